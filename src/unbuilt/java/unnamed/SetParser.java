/*
 * Converts SetActionData to and from a JSON object holding an items list and the type "set". The
 * items go through the component's setItemParser in both directions.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.Parser;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class SetParser implements Parser {
    public final ComponentHolder component;

    public SetParser(ComponentHolder component) {
        this.component = component;
    }

    public final SetActionData deserializeSet(ParsingContext context, JSONObject jsonObject) {
        // Reads only items, passing SessionUtils.nodeCache as readList's last argument. The type
        // key is never checked on input.
        return new SetActionData(JsonPropertyParser.readList(context, jsonObject, "items", component.setItemParser, SessionUtils.nodeCache));
    }

    public final JSONObject serializeSet(ParsingContext context, SetActionData test) {
        JSONObject writter = new JSONObject();
        JsonPropertyParser.writeList(context, writter, "items", test.items, component.setItemParser);
        // Type is always written as "set" after the items, giving output such as {"items": [...],
        // "type": "set"}.
        JsonPropertyParser.write(context, writter, "type", "set");
        return writter;
    }

    @Override
    public final Object deserialize(ParsingContext context, Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        // The cast to JSONObject fails with ClassCastException for any other input.
        return deserializeSet(context, jSONObject);
    }

    @Override
    public final Object serialize(ParsingContext context, Object obj) {
        SetActionData setActionData = (SetActionData) obj;
        // Passing anything other than SetActionData fails the cast before serialization starts.
        return serializeSet(context, setActionData);
    }
}
