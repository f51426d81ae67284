/*
 * Converts between JSON and ug. Serialization writes a "type" field set to "boolean" and writes
 * the expression under "value". Deserialization builds a ug from the expression it reads under
 * "value".
 */
package unnamed;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.Parser;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class BooleanParser implements Parser {
    public static JSONObject toJson(ParsingContext context, ug booleanValue) {
        JSONObject json = JsonBuilder.typedObject(context, "type", "boolean");
        JsonExpressionParser.writeExpression(context, json, "value", booleanValue.value);
        return json;
    }

    @Override
    public final Object deserialize(ParsingContext context, Object data) {
        JSONObject jSONObject = (JSONObject) data;
        // Only "value" is read here, not "type". It is parsed with the boolean type helper and the
        // any-to-boolean converter.
        return new ug(JsonExpressionParser.readExpression(context, jSONObject, "value", TypeHelpersKt.TYPE_HELPER_BOOLEAN, ParsingConvertersKt.ANY_TO_BOOLEAN));
    }

    @Override
    public final Object serialize(ParsingContext context, Object obj) {
        return toJson(context, (ug) obj);
    }
}
