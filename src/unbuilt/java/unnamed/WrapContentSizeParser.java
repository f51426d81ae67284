/*
 * Parser for the wrap-content size variant. deserialize ignores the JSON content and returns a new
 * ResolvedValue. serialize ignores the value and writes an object whose type field is
 * "wrap_content".
 */
package unnamed;

import com.yandex.div.serialization.Parser;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class WrapContentSizeParser implements Parser {
    @Override
    public final Object deserialize(ParsingContext context, Object data) {
        // The cast still rejects non-JSONObject input with ClassCastException, even though no
        // field is read.
        JSONObject jSONObject = (JSONObject) data;
        return new ResolvedValue();
    }

    @Override
    public final Object serialize(ParsingContext context, Object data) {
        ResolvedValue resolvedValue = (ResolvedValue) data;
        return JsonHelper.jsonWith(context, "type", "wrap_content");
    }
}
