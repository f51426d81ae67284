/*
 * Converts between JSON and ArrayRemoveValue for the div serialization framework. parse reads an
 * int index expression and a string variable_name expression, and toJson writes both back along
 * with a fixed type tag. The Parser interface methods cast their untyped arguments and delegate to
 * these static helpers, so an argument of the wrong type fails with ClassCastException.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.Parser;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class ArrayRemoveValueParser implements Parser {
    public static ArrayRemoveValue parse(ParsingContext context, JSONObject json) {
        // index values pass through NUMBER_TO_INT to turn JSON numbers into ints, while
        // variable_name needs no converter.
        return new ArrayRemoveValue(JsonExpressionParser.readExpression(context, json, "index", TypeHelpersKt.TYPE_HELPER_INT, ParsingConvertersKt.NUMBER_TO_INT), JsonExpressionParser.readExpression(context, json, "variable_name", TypeHelpersKt.TYPE_HELPER_STRING));
    }

    public static JSONObject toJson(ParsingContext context, ArrayRemoveValue value) {
        JSONObject json = new JSONObject();
        JsonExpressionParser.writeExpression(context, json, "index", value.index);
        // The type discriminator is written on output only; parse neither reads nor checks it.
        JsonPropertyParser.write(context, json, "type", "array_remove_value");
        JsonExpressionParser.writeExpression(context, json, "variable_name", value.variableName);
        return json;
    }

    @Override
    public final Object deserialize(ParsingContext pc, Object obj) {
    	ParsingContext parsingContext = pc;
        JSONObject json = (JSONObject) obj;
        return parse(parsingContext, json);
    }

    @Override
    public final Object serialize(ParsingContext pc, Object obj) {
        ParsingContext parsingContext = pc;
        ArrayRemoveValue value = (ArrayRemoveValue) obj;
        return toJson(parsingContext, value);
    }
}
