/*
 * Converts a set transition, which is a list of nested transition items, between JSON and
 * SetTransitionData. Reading takes the "items" list through the registry's items parser and checks
 * it with itemsValidator. Writing emits the list with the same parser plus a fixed "set" type tag.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.Parser;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class SetTemplateParser implements Parser {

    public final ParserRegistry templateHelper;

    public SetTemplateParser(ParserRegistry setTemplate) {
        this.templateHelper = setTemplate;
    }

    public final SetTransitionData parseSet(ParsingContext parsingContext, JSONObject jSONObject) {
        // Each item goes through the shared items parser, so an entry can be any transition that
        // parser accepts. itemsValidator is handed to readList.
        return new SetTransitionData(JsonPropertyParser.readList(parsingContext, jSONObject, "items", this.templateHelper.itemsParser, ServiceBinder2.itemsValidator));
    }

    public final JSONObject writeSet(ParsingContext parsingContext, SetTransitionData transition) {
        JSONObject jSONObject = new JSONObject();
        JsonPropertyParser.writeList(parsingContext, jSONObject, "items", transition.items, this.templateHelper.itemsParser);
        JsonPropertyParser.write(parsingContext, jSONObject, "type", "set");
        return jSONObject;
    }

    @Override
    public final Object deserialize(ParsingContext parsingContext, Object obj) {
        return parseSet(parsingContext, (JSONObject) obj);
    }

    @Override
    public final Object serialize(ParsingContext parsingContext, Object obj) {
        return writeSet(parsingContext, (SetTransitionData) obj);
    }
}
