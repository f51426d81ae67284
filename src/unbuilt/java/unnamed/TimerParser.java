/*
 * Converts timer action objects to and from JSON. The action is an expression converted from and
 * to strings by TimerActionConverters, and id is a string expression. Output also carries the
 * fixed type timer.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.Parser;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class TimerParser implements Parser {
    public static TimerTemplate parse(ParsingContext context, JSONObject json) {
        Expression action = JsonExpressionParser.readExpression(context, json, "action", TimerParserHelpers.TYPE_HELPER, TimerActionConverters.FROM_STRING);
        // The id expression goes into the variable called name, which becomes TimerTemplate's
        // second constructor argument; toJson reads it back as value.id.
        Expression name = JsonExpressionParser.readExpression(context, json, "id", TypeHelpersKt.TYPE_HELPER_STRING);
        return new TimerTemplate(action, name);
    }

    public static JSONObject toJson(ParsingContext context, TimerTemplate value) {
        JSONObject json = new JSONObject();
        // Writing uses TO_STRING where reading used FROM_STRING, so the two converters must agree
        // for output to parse back.
        JsonExpressionParser.writeExpression(context, json, "action", value.action, TimerActionConverters.TO_STRING);
        JsonExpressionParser.writeExpression(context, json, "id", value.id);
        // The type tag is added on output only; parse never reads it.
        JsonPropertyParser.write(context, json, "type", "timer");
        return json;
    }

    @Override
    public final Object deserialize(ParsingContext context, Object data) {
        ParsingContext parsingContext = context;
        JSONObject json = (JSONObject)data;
        return parse(parsingContext, json);
    }

    @Override
    public final Object serialize(ParsingContext context, Object data) {
        ParsingContext parsingContext = context;
        TimerTemplate template = (TimerTemplate)data;
        return toJson(parsingContext, template);
    }
}
