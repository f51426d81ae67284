/*
 * Converts a download action between its JSON form and DownloadAction, acting as a Parser whose
 * generic deserialize and serialize methods cast and then delegate. In both directions, the nested
 * on_fail_actions and on_success_actions lists go through the same lazily resolved action parser
 * taken from the template holder. The url travels as an expression: it is read with the URI type
 * helper and converter, and written back with the URI-to-string converter.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.Parser;
import com.yandex.div.serialization.ParsingContext;

import java.util.List;

import org.json.JSONObject;

public final class DownloadActionParser implements Parser {
    /**
     * Its actionParser lazy supplies the element parser for both nested action lists, in parsing
     * and in serializing.
     */
    public final ComponentHolder template;

    public DownloadActionParser(ComponentHolder template) {
        this.template = template;
    }

    public final DownloadAction parseDownload(ParsingContext parsingContext, JSONObject jSONObject) {
        SynchronizedLazy synchronizedLazy = this.template.actionParser;
        // The same lazy action parser reads each element of both lists. The url is read through
        // the expression reader with TYPE_HELPER_URI and ANY_TO_URI, so its value is handled as an
        // expression and not as a plain string.
        return new DownloadAction(JsonPropertyParser.readOptionalList(parsingContext, jSONObject, "on_fail_actions", synchronizedLazy), JsonPropertyParser.readOptionalList(parsingContext, jSONObject, "on_success_actions", synchronizedLazy), JsonExpressionParser.readExpression(parsingContext, jSONObject, "url", TypeHelpersKt.TYPE_HELPER_URI, ParsingConvertersKt.ANY_TO_URI));
    }

    public final JSONObject serializeDownload(ParsingContext parsingContext, DownloadAction downloadAction) {
        JSONObject jSONObject = new JSONObject();
        List list = downloadAction.onFailActions;
        SynchronizedLazy synchronizedLazy = this.template.actionParser;
        JsonPropertyParser.writeList(parsingContext, jSONObject, "on_fail_actions", list, synchronizedLazy);
        JsonPropertyParser.writeList(parsingContext, jSONObject, "on_success_actions", downloadAction.onSuccessActions, synchronizedLazy);
        // The "download" type key is written only here; parseDownload never reads it, so the
        // caller must pick this parser before calling deserialize.
        JsonPropertyParser.write(parsingContext, jSONObject, "type", "download");
        JsonExpressionParser.writeExpression(parsingContext, jSONObject, "url", downloadAction.url, ParsingConvertersKt.URI_TO_STRING);
        return jSONObject;
    }

    @Override // com.yandex.div.serialization.Parser
    public final Object deserialize(ParsingContext parsingContext, Object obj) {
        // The unchecked cast throws ClassCastException when obj is not a JSONObject; serialize
        // below does the same for DownloadAction.
        return parseDownload(parsingContext, (JSONObject) obj);
    }

    @Override // com.yandex.div.serialization.Parser
    public final Object serialize(ParsingContext parsingContext, Object obj) {
        return serializeDownload(parsingContext, (DownloadAction) obj);
    }
}
