/*
 * An abstract base for variable templates of each value type. getValue unwraps the value field
 * from whichever known subclass this is, checked in a fixed order from string through property. A
 * subclass not in that list reaches ErrorThrower.throwUnsupported. Resolving and writing are
 * delegated to the built-in parser component's shared resolver and serializer, and writing also
 * uses the built-in parsing context.
 */
package unnamed;

import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.json.ParsingEnvironment;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public abstract class TemplateValue implements JSONSerializable, JsonTemplate {

    /**
     * The first matching instanceof wins, so the order matters only if one of these subtypes
     * extends another.
     */
    public final Object getValue() {
        if (this instanceof StringVariableTemplate) {
            return ((StringVariableTemplate) this).value;
        }
        if (this instanceof NumberVariableTemplate) {
            return ((NumberVariableTemplate) this).value;
        }
        if (this instanceof IntegerVariableTemplate) {
            return ((IntegerVariableTemplate) this).value;
        }
        if (this instanceof BooleanVariableTemplate) {
            return ((BooleanVariableTemplate) this).value;
        }
        if (this instanceof ColorVariableTemplate) {
            return ((ColorVariableTemplate) this).value;
        }
        if (this instanceof UrlVariableTemplate) {
            return ((UrlVariableTemplate) this).value;
        }
        if (this instanceof DictVariableTemplate) {
            return ((DictVariableTemplate) this).value;
        }
        if (this instanceof ArrayVariableTemplate) {
            return ((ArrayVariableTemplate) this).value;
        }
        if (this instanceof PropertyVariableTemplate) {
            return ((PropertyVariableTemplate) this).value;
        }

        ErrorThrower.throwUnsupported();
        return null;
    }

    @Override
    public final JSONSerializable resolve(ParsingEnvironment parsingEnvironment, JSONObject jSONObject) {
        // The resolver is fetched from the component on every call rather than being kept in a
        // field.
        return ((VariantTemplateResolver) BuiltInParserKt.getBuiltInParserComponent().n9.getValue())
                .resolveTemplate(parsingEnvironment, this, jSONObject);
    }

    @Override
    public final JSONObject writeToJSON() {
        return ((VariantTemplateSerializer) BuiltInParserKt.getBuiltInParserComponent().m9.getValue())
                .writeTemplate(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
