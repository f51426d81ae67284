/*
 * Converts between a JSONObject and a ListTemplate holding an "id" string and an "items" list. The
 * component's itemsParser handles the list elements in both directions, and deserialize reads the
 * same keys that serialize writes.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.Parser;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class IdItemsParser implements Parser {
    public final ComponentHolder component;

    public IdItemsParser(ComponentHolder component) {
        this.component = component;
    }

    @Override
    public final Object deserialize(ParsingContext context, Object data) {
        // data must be a JSONObject; any other type fails the cast with ClassCastException.
        JSONObject object = (JSONObject) data;
        return new ListTemplate((String) JsonPropertyParser.read(context, object, "id"), JsonPropertyParser.readOptionalList(context, object, "items", this.component.itemsParser));
    }

    @Override
    public final Object serialize(ParsingContext context, Object value) {
        ListTemplate template = (ListTemplate) value;
        JSONObject jSONObject = new JSONObject();
        JsonPropertyParser.write(context, jSONObject, "id", template.id);
        JsonPropertyParser.writeList(context, jSONObject, "items", template.items, this.component.itemsParser);
        return jSONObject;
    }
}
