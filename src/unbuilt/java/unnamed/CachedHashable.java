/*
 * Holds one name string as a serializable, hashable value. The hash is computed on first use and
 * then reused. The JSON form comes from the static writer of a parser fetched from the built-in
 * parser component.
 */
package unnamed;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class CachedHashable implements JSONSerializable, Hashable {

    public final String name;
    /**
     * Null until hash() first runs; after that it holds the result, so later calls return it
     * without recomputing.
     */
    public Integer cachedHash;

    public CachedHashable(String name) {
        this.name = name;
    }

    @Override
    public final int hash() {
        Integer num = this.cachedHash;
        if (num != null) {
            return num.intValue();
        }
        // Adds the Kotlin class hash to the name's hash, so two instances with equal names always
        // produce equal hashes.
        int hashCode = ReflectionUtil.createKClass(CachedHashable.class).hashCode() + this.name.hashCode();
        this.cachedHash = hashCode;
        return hashCode;
    }

    @Override
    public final JSONObject writeToJSON() {
        // getValue() yields the parser from the built-in component; the getClass() call below only
        // null-checks it before the static writer does the work.
        AnimatorStopParser parser = (AnimatorStopParser) BuiltInParserKt.getBuiltInParserComponent().N.getValue();
        ParsingContext context = BuiltInParserKt.getBuiltInParsingContext();
        parser.getClass();
        return AnimatorStopParser.writeAnimatorStop(context, this);
    }
}
