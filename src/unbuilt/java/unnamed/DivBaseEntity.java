/*
 * Abstract base for a div entity that must be a PrimaryDivEntity or a SecondaryDivEntity. It adds
 * lazily cached hash and properties hash values, and JSON output through a shared serializer. Each
 * hash is the Kotlin class's hashCode plus the wrapped value's matching hash. It is computed on
 * the first call and stored in a nullable Integer. Nothing here resets either cache, so a value
 * computed once is returned on every later call.
 */
package unnamed;

import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public abstract class DivBaseEntity implements JSONSerializable, Hashable {
    public Integer propertiesHashCache;
    public Integer hashCache;

    @Override
    public final int hash() {
        Integer value = hashCache;
        if (value != null) {
            return value;
        }
        int result = ReflectionUtil.createKClass(getClass()).hashCode();
        if (this instanceof PrimaryDivEntity) {
            result += ((PrimaryDivEntity)this).value.hash();
        } else if (this instanceof SecondaryDivEntity) {
            result += ((SecondaryDivEntity)this).value.hash();
        } else {
            // Any other subclass goes to Assert.throwUnsupported; if that returns, 0 is returned
            // and nothing is cached.
            Assert.throwUnsupported();
            return 0;
        }

        hashCache = result;
        return result;
    }

    @Override
    public final int propertiesHash() {
        Integer value = propertiesHashCache;
        if (value != null) {
            return value;
        }
        int result = ReflectionUtil.createKClass(getClass()).hashCode();
        if (this instanceof PrimaryDivEntity) {
            result += ((PrimaryDivEntity)this).value.propertiesHash();
        } else if (this instanceof SecondaryDivEntity) {
            result += ((SecondaryDivEntity)this).value.propertiesHash();
        } else {
            Assert.throwUnsupported();
            return 0;
        }

        propertiesHashCache = result;
        return result;
    }

    @Override
    public final JSONObject writeToJSON() {
        // Serialization is delegated to the DivBaseEntitySerializer held by the built-in parser
        // component, using the built-in parsing context.
        DivBaseEntitySerializer self = (DivBaseEntitySerializer) BuiltInParserKt.getBuiltInParserComponent().i6.getValue();
        ParsingContext context = BuiltInParserKt.getBuiltInParsingContext();
        return self.serialize(context, this);
    }
}
