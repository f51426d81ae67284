/*
 * Converts set templates between JSON and SetTemplate objects. The only field, items, is a list
 * parsed and written with the setItemsParser of the ComponentHolder given at construction, and the
 * interface methods cast their arguments and delegate.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.TemplateParser;

import org.json.JSONObject;

public final class SetTemplateParser2 implements TemplateParser {
    public final ComponentHolder itemsParser;

    public SetTemplateParser2(ComponentHolder componentHolder) {
        this.itemsParser = componentHolder;
    }

    public final SetTemplate deserializeTemplate(ParsingContext context, SetTemplate parent, JSONObject json) {
        boolean allowPropertyOverride = context.getAllowPropertyOverride();
        // The original override flag goes to readListField, while nested reads use the restricted
        // context.
        ParsingContext restrictedContext = ParsingContextKt.restrictPropertyOverride(context);
        // Without a parent nothing is inherited; the list is checked with
        // ServiceBinder2.itemsValidator.
        return new SetTemplate(JsonFieldParser.readListField(restrictedContext, json, "items", allowPropertyOverride, parent != null ? parent.items : null, this.itemsParser.setItemsParser, ServiceBinder2.itemsValidator));
    }

    public final JSONObject serializeTemplate(ParsingContext context, SetTemplate value) {
        JSONObject json = new JSONObject();
        JsonFieldParser.writeListField(context, json, "items", value.items, this.itemsParser.setItemsParser);
        // Every serialized set carries the fixed type value set, written after its items.
        JsonPropertyParser.write(context, json, "type", "set");
        return json;
    }

    @Override
    public final Object serialize(ParsingContext context, Object obj) {
        return serializeTemplate(context, (SetTemplate) obj);
    }

    @Override
    public final EntityTemplate deserialize(ParsingContext context, EntityTemplate template, Object obj) {
        return deserializeTemplate(context, (SetTemplate) template, (JSONObject) obj);
    }
}
