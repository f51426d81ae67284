/*
 * Converts ValueSetData to and from a JSON object with the keys data, data_element_name and
 * prototypes. The prototype list goes through the component's prototypeParser in both directions,
 * and data is read as an expression of JSON array type.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.Parser;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class ForEachParser implements Parser {
    public final ComponentHolder component;

    public ForEachParser(ComponentHolder component) {
        this.component = component;
    }

    /**
     * Writes all three keys, including the name even when it is the default "it".
     */
    public final JSONObject serializeData(ParsingContext context, ValueSetData data) {
        JSONObject jsonObject = new JSONObject();
        JsonExpressionParser.writeExpression(context, jsonObject, "data", data.expression);
        JsonPropertyParser.write(context, jsonObject, "data_element_name", data.name);
        JsonPropertyParser.writeList(context, jsonObject, "prototypes", data.items, this.component.prototypeParser);
        return jsonObject;
    }

    @Override
    public final Object deserialize(ParsingContext context, Object obj) {
        JSONObject jsonObject = (JSONObject) obj;
        Expression expression = JsonExpressionParser.readExpression(context, jsonObject, "data", TypeHelpersKt.TYPE_HELPER_JSON_ARRAY);
        // readOptional yields null when the key is absent, and the element name then defaults to
        // "it". For example, {"data": [...]} deserializes with the name "it".
        String str = (String) JsonPropertyParser.readOptional(context, jsonObject, "data_element_name");
        return new ValueSetData(expression, str == null ? "it" : str, JsonPropertyParser.readList(context, jsonObject, "prototypes", this.component.prototypeParser, PlatformUtils.lock));
    }

    @Override
    public final Object serialize(ParsingContext context, Object obj) {
        // Any object other than ValueSetData fails the cast with ClassCastException.
        return serializeData(context, (ValueSetData) obj);
    }
}
