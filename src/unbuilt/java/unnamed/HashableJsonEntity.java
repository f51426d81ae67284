/*
 * Base for JSON-serializable entities whose hashes add the runtime Kotlin class hash to the hash
 * of wrapped content, computed once and cached in nullable fields. Only ContentHolder and
 * AlternateContentHolder subclasses supply content; any other subclass goes to
 * ErrorThrower.throwUnsupported. Serialization uses a lazily obtained parser from the shared
 * built-in parser component.
 */
package unnamed;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public abstract class HashableJsonEntity implements JSONSerializable, Hashable {
    /**
     * Null until propertiesHash first runs, then holds its result and is never reset.
     */
    public Integer cachedPropertiesHash;
    /**
     * Null until hash first runs, then holds its result; it is never reset, so later content
     * changes are not reflected.
     */
    public Integer cachedHash;

    @Override // com.yandex.div.data.Hashable
    public final int hash() {
        Number cachedHash = this.cachedHash;
        if (cachedHash != null) {
            return cachedHash.intValue();
        }
        // Example: a class hash of 100 plus a content hash of 7 gives 107; int addition wraps on
        // overflow.
        int hashCode = ReflectionUtil.createKClass(getClass()).hashCode();
        int contentHash;
        if (this instanceof ContentHolder) {
            contentHash = ((ContentHolder) this).content.hash();
        } else {
            if (!(this instanceof AlternateContentHolder)) {
                ErrorThrower.throwUnsupported();
                return 0;
            }
            contentHash = ((AlternateContentHolder) this).content.hash();
        }
        int i = hashCode + contentHash;
        this.cachedHash = i;
        return i;
    }

    @Override // com.yandex.div.data.Hashable
    public final int propertiesHash() {
        Number cachedPropertiesHash = this.cachedPropertiesHash;
        if (cachedPropertiesHash != null) {
            return cachedPropertiesHash.intValue();
        }
        // Same scheme as hash, but it uses the content's propertiesHash and caches the sum
        // separately.
        int hashCode = ReflectionUtil.createKClass(getClass()).hashCode();
        int num;
        if (this instanceof ContentHolder) {
            num = ((ContentHolder) this).content.propertiesHash();
        } else {
            if (!(this instanceof AlternateContentHolder)) {
                ErrorThrower.throwUnsupported();
                return 0;
            }
            num = ((AlternateContentHolder) this).content.propertiesHash();
        }
        int intValue = hashCode + num;
        this.cachedPropertiesHash = Integer.valueOf(intValue);
        return intValue;
    }

    @Override
    public final JSONObject writeToJSON() {
        return ((HashableEntityJsonParser) BuiltInParserKt.getBuiltInParserComponent().d8.getValue()).toJson(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
