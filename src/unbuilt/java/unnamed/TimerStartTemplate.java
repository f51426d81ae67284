/*
 * Timer start action with no fields. Its hash depends only on the class and is cached after the
 * first call, and its JSON holds nothing but type start.
 */
package unnamed;

import com.yandex.div.data.Hashable;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class TimerStartTemplate implements JSONSerializable, Hashable {
    /**
     * Not synchronized, so concurrent first calls may each compute the hash, but they store the
     * same value.
     */
    public Integer cachedHash;

    @Override
    public final int hash() {
        Integer cached = this.cachedHash;
        if (cached != null) {
            return cached.intValue();
        } else {
            // Uses the Kotlin class object's hash, so every instance hashes equally.
            int hashCode = ReflectionUtil.createKClass(TimerStartTemplate.class).hashCode();
            this.cachedHash = hashCode;
            return hashCode;
        }
    }

    @Override
    public final JSONObject writeToJSON() {
        // The parser is created lazily even though only the type is written
        BuiltInParserKt.getBuiltInParserComponent().ea.getValue();
        ParsingContext context = BuiltInParserKt.getBuiltInParsingContext();
        JSONObject json = new JSONObject();
        JsonPropertyParser.write(context, json, "type", "start");
        return json;
    }
}
