/*
 * Converts between JSON objects tagged with type "relative" and ExpressionHolder2 values whose
 * expression yields a double.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.Parser;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class RelativeValueParser implements Parser {
    public static JSONObject toJson(ParsingContext context, ExpressionHolder2 holder) {
        // The object starts with its type tag and then receives the expression under "value", the
        // same key that deserialize reads.
        JSONObject object = JsonHelper.newTypedObject(context, "type", "relative");
        JsonExpressionParser.writeExpression(context, object, "value", holder.expression);
        return object;
    }

    @Override
    public final Object deserialize(ParsingContext context, Object o) {
        JSONObject object = (JSONObject) o;
        // Only the "value" key is read, and numbers are converted to double. The type tag is not
        // checked here.
        return new ExpressionHolder2(JsonExpressionParser.readExpression(context, object, "value", TypeHelpersKt.TYPE_HELPER_DOUBLE,
                ParsingConvertersKt.NUMBER_TO_DOUBLE));
    }

    @Override
    public final Object serialize(ParsingContext context, Object o) {
        return toJson(context, (ExpressionHolder2) o);
    }
}
