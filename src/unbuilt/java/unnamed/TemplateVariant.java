/*
 * Base for a four-way template choice whose getValue unwraps whichever subclass this is. JSON
 * writing and resolution are handed to writer and resolver objects from the built-in parser
 * component.
 */
package unnamed;

import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.json.ParsingEnvironment;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public abstract class TemplateVariant implements JSONSerializable, JsonTemplate {

    public final Object getValue() {
        // Only the four known subclasses have a value; any other subclass reaches
        // ErrorThrower.throwUnsupported.
        if (this instanceof FirstTemplateOption) {
            return ((FirstTemplateOption) this).value;
        }
        if (this instanceof SecondTemplateOption) {
            return ((SecondTemplateOption) this).value;
        }
        if (this instanceof ThirdTemplateOption) {
            return ((ThirdTemplateOption) this).value;
        }
        if (this instanceof FourthTemplateOption) {
            return ((FourthTemplateOption) this).value;
        }
        ErrorThrower.throwUnsupported();
        return null;
    }

    @Override // com.yandex.div.json.JSONSerializable
    public final JSONObject writeToJSON() {
        // The writer is fetched from the component on each call and is given the built-in parsing
        // context plus this object.
        return ((TemplateVariantWriter) BuiltInParserKt.getBuiltInParserComponent().templateVariantWriter.getValue())
                .serialize(BuiltInParserKt.getBuiltInParsingContext(), this);
    }

    @Override // com.yandex.div.json.JsonTemplate
    public final JSONSerializable resolve(ParsingEnvironment parsingEnvironment, JSONObject jSONObject) {
        return ((TemplateVariantResolver) BuiltInParserKt.getBuiltInParserComponent().templateVariantResolver.getValue())
                .resolve(parsingEnvironment, this, jSONObject);
    }
}
