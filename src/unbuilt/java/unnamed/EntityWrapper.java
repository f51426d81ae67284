/*
 * Base for wrappers that each carry one typed value, exposed uniformly by getValue. JSON writing
 * and resolution go to the serializer and resolver of the built-in parser component, using the
 * built-in parsing context.
 */
package unnamed;

import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.json.ParsingEnvironment;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public abstract class EntityWrapper implements JSONSerializable, JsonTemplate {
    /**
     * Subclasses are tested in a fixed order and the first match returns its value field; a
     * subclass outside these eight reaches ErrorThrower.throwUnsupported, and the null return
     * follows only if that call returns.
     */
    public final Object getValue() {
        if (this instanceof StringWrapper) {
            return ((StringWrapper) this).value;
        }
        if (this instanceof IntegerWrapper) {
            return ((IntegerWrapper) this).value;
        }
        if (this instanceof NumberWrapper) {
            return ((NumberWrapper) this).value;
        }
        if (this instanceof ColorWrapper) {
            return ((ColorWrapper) this).value;
        }
        if (this instanceof BooleanWrapper) {
            return ((BooleanWrapper) this).value;
        }
        if (this instanceof UrlWrapper) {
            return ((UrlWrapper) this).value;
        }
        if (this instanceof DictWrapper) {
            return ((DictWrapper) this).value;
        }
        if (this instanceof ArrayWrapper) {
            return ((ArrayWrapper) this).value;
        }
        ErrorThrower.throwUnsupported();
        return null;
    }

    @Override
    public final JSONObject writeToJSON() {
        return ((EntityWrapperSerializer) BuiltInParserKt.getBuiltInParserComponent().j9.getValue()).serialize(BuiltInParserKt.getBuiltInParsingContext(), this);
    }

    @Override
    public final JSONSerializable resolve(ParsingEnvironment parsingEnvironment, JSONObject json) {
        // The resolver receives this wrapper together with the environment and the JSON.
        return ((EntityWrapperResolver) BuiltInParserKt.getBuiltInParserComponent().k9.getValue()).resolve(parsingEnvironment, this, json);
    }
}
