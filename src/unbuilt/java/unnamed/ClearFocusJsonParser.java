/*
 * Maps the clear-focus action to and from JSON. The action carries no data, so deserializing
 * ignores the input fields, and serializing writes only a type property set to "clear_focus".
 */
package unnamed;

import com.yandex.div.serialization.Parser;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class ClearFocusJsonParser implements Parser {
    @Override // com.yandex.div.serialization.Parser
    public final Object deserialize(ParsingContext parsingContext, Object obj) {
        // The cast still runs, so input that is not a JSONObject fails with ClassCastException.
        JSONObject data = (JSONObject) obj;
        return new ClearFocusAction();
    }

    @Override // com.yandex.div.serialization.Parser
    public final Object serialize(ParsingContext context, Object obj) {
        ClearFocusAction value = (ClearFocusAction) obj;
        return JsonHelper.objectWithProperty(context, "type", "clear_focus");
    }
}
