/*
 * Converts a DpadTemplate to and from JSON as five string expressions, one per direction: down,
 * forward, left, right and up. deserialize reads each key as an optional expression with the
 * string type helper. serialize delegates to serializeValue, which writes the same five keys with
 * writeExpression, so both directions share one set of key names.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.Parser;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class DpadTemplateParser implements Parser {
    public static JSONObject serializeValue(ParsingContext context, DpadTemplate value) {
        JSONObject result = new JSONObject();
        JsonExpressionParser.writeExpression(context, result, "down", value.down);
        JsonExpressionParser.writeExpression(context, result, "forward", value.forward);
        JsonExpressionParser.writeExpression(context, result, "left", value.left);
        JsonExpressionParser.writeExpression(context, result, "right", value.right);
        JsonExpressionParser.writeExpression(context, result, "up", value.up);
        return result;
    }

    @Override
    public Object deserialize(ParsingContext context, Object data) {
        // data must be a JSONObject; any other type makes the cast throw ClassCastException.
        JSONObject json = (JSONObject) data;
        return new DpadTemplate(
                JsonExpressionParser.readOptionalExpression(context, json, "down", TypeHelpersKt.TYPE_HELPER_STRING),
                JsonExpressionParser.readOptionalExpression(context, json, "forward", TypeHelpersKt.TYPE_HELPER_STRING),
                JsonExpressionParser.readOptionalExpression(context, json, "left", TypeHelpersKt.TYPE_HELPER_STRING),
                JsonExpressionParser.readOptionalExpression(context, json, "right", TypeHelpersKt.TYPE_HELPER_STRING),
                JsonExpressionParser.readOptionalExpression(context, json, "up", TypeHelpersKt.TYPE_HELPER_STRING)
        );
    }

    @Override
    public Object serialize(ParsingContext context, Object value) {
        return serializeValue(context, (DpadTemplate) value);
    }
}
