/*
 * Models a clear-focus action that carries no data of its own. Its JSON form is only a "type" of
 * "clear_focus", and its hash depends on the class alone and is cached after the first call.
 */
package unnamed;

import com.yandex.div.data.Hashable;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class ClearFocusAction implements JSONSerializable, Hashable {

    public Integer cachedHash;

    @Override
    public final int hash() {
        // Only the class is hashed, so every instance returns the same value, and the cache just
        // avoids recomputing it. Access is unsynchronized, so two threads may both compute it, and
        // they get equal results.
        Integer num = this.cachedHash;
        if (num != null) {
            return num.intValue();
        }
        int iHashCode = ReflectionUtil.createKClass(ClearFocusAction.class).hashCode();
        this.cachedHash = Integer.valueOf(iHashCode);
        return iHashCode;
    }

    @Override
    public final JSONObject writeToJSON() {
        ClearFocusJsonParser clearFocusJsonParser = (ClearFocusJsonParser) BuiltInParserKt.getBuiltInParserComponent().Z.getValue();
        ParsingContext builtInParsingContext = BuiltInParserKt.getBuiltInParsingContext();
        clearFocusJsonParser.getClass();
        JSONObject jSONObject = new JSONObject();
        JsonPropertyParser.write(builtInParsingContext, jSONObject, "type", "clear_focus");
        return jSONObject;
    }
}
