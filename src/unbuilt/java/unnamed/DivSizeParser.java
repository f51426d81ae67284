/*
 * Reads and writes size specifications as JSON objects in three built-in forms (percentage, fixed
 * and wrap-content) and also through named templates. Reading dispatches on the string under the
 * "type" key and hands the object to the matching sub-parser fetched from the shared component
 * holder. Writing dispatches on the runtime subclass instead. A type name that matches no built-in
 * form is resolved as a size template, and anything else ends in a type-mismatch error.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.json.ParsingExceptionKt;
import com.yandex.div.serialization.Parser;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class DivSizeParser implements Parser {
    /**
     * Supplies the per-form sub-parsers and the template resolver through getValue calls made at
     * the point of use.
     */
    public final ComponentHolder dependencies;

    public DivSizeParser(ComponentHolder componentHolder) {
        this.dependencies = componentHolder;
    }

    /**
     * Wrap-content carries no fields, so its output is only {"type": "wrap_content"}; the other
     * two forms let their sub-parser write the whole object from the held value.
     */
    public final JSONObject serializeValue(ParsingContext parsingContext, SizeSpec sizeSpec) {
        boolean isPercentage = sizeSpec instanceof PercentageSizeSpec;
        ComponentHolder componentHolder = this.dependencies;
        if (isPercentage) {
            return ((DivPercentageJsonParser) componentHolder.percentageSizeParser.getValue()).writePercentage(parsingContext, ((PercentageSizeSpec) sizeSpec).value);
        }
        if (sizeSpec instanceof FixedSizeSpec) {
            return ((DivFixedSizeJsonParser) componentHolder.fixedSizeParser.getValue()).writeFixedSize(parsingContext, ((FixedSizeSpec) sizeSpec).value);
        }
        if (sizeSpec instanceof WrapContentSizeSpec) {
            ((DivWrapContentSizeJsonParser) componentHolder.wrapContentSizeParser.getValue()).getClass();
            JSONObject jSONObject = new JSONObject();
            JsonPropertyParser.write(parsingContext, jSONObject, "type", "wrap_content");
            return jSONObject;
        }
        // Reached only by a SizeSpec subclass other than the three handled above.
        Unreachable.fail();
        return null;
    }

    @Override
    public final Object deserialize(ParsingContext parsingContext, Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        String strReadString = JsonPropertyParser.readString(parsingContext, jSONObject, "type");
        ComponentHolder componentHolder = this.dependencies;
        // Matches on the hash first and confirms with equals, so a name whose hash collides with a
        // built-in one still falls through to the template lookup below.
        int iHashCode = strReadString.hashCode();
        if (iHashCode != -921832806) {
            if (iHashCode != 97445748) {
                if (iHashCode == 343327108) {
                    if (strReadString.equals("wrap_content")) {
                        ((DivWrapContentSizeJsonParser) componentHolder.wrapContentSizeParser.getValue()).getClass();
                        return new WrapContentSizeSpec(new WrapContentSize());
                    }
                }
            } else if (strReadString.equals("fixed")) {
                return new FixedSizeSpec(((DivFixedSizeJsonParser) componentHolder.fixedSizeParser.getValue()).parseFixedSize(parsingContext, jSONObject));
            }
        } else if (strReadString.equals("percentage")) {
            return new PercentageSizeSpec(((DivPercentageJsonParser) componentHolder.percentageSizeParser.getValue()).parsePercentage(parsingContext, jSONObject));
        }
        // Every unmatched name, including a colliding one, is looked up among the context's
        // templates under that same name.
        EntityTemplate entityTemplate = parsingContext.getTemplates().getOrThrow(strReadString, jSONObject);
        // A template registered for some other entity kind counts as absent and leads to the
        // mismatch error.
        SizeSpecTemplate template = entityTemplate instanceof SizeSpecTemplate ? (SizeSpecTemplate) entityTemplate : null;
        if (template != null) {
            return ((SizeSpecTemplateResolver) componentHolder.sizeTemplateResolver.getValue()).resolve(parsingContext, template, jSONObject);
        }
        throw ParsingExceptionKt.typeMismatch(jSONObject, "type", strReadString);
    }

    @Override
    public final Object serialize(ParsingContext parsingContext, Object obj) {
        // Passing anything that is not a SizeSpec fails at this cast with ClassCastException.
        return serializeValue(parsingContext, (SizeSpec) obj);
    }
}
