/*
 * Converts an animator-stop action between JSON and a CachedHashable holding the animator id.
 * deserialize reads the "animator_id" string, and serialize writes that id back together with a
 * fixed "type" of "animator_stop".
 */
package unnamed;

import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.Parser;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class AnimatorStopParser implements Parser {

    public static JSONObject write(ParsingContext parsingContext, CachedHashable value) {
        JSONObject jSONObject = new JSONObject();
        JsonPropertyParser.write(parsingContext, jSONObject, "animator_id", value.name);
        JsonPropertyParser.write(parsingContext, jSONObject, "type", "animator_stop");
        return jSONObject;
    }

    @Override
    public final Object deserialize(ParsingContext parsingContext, Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        // The "type" field is not read or checked here; only animator_id feeds the result.
        return new CachedHashable((String) JsonPropertyParser.read(parsingContext, jSONObject, "animator_id"));
    }

    @Override
    public final Object serialize(ParsingContext parsingContext, Object obj) {
        return write(parsingContext, (CachedHashable) obj);
    }
}
