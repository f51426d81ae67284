/*
 * Resolves a size template against JSON by checking its concrete type, and returns the unit,
 * relative or constrained size value it produces. Each branch takes its resolver from the shared
 * component through getValue.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class TemplateResolverImpl2 implements TemplateResolver {

    public final ParserComponent component;

    public TemplateResolverImpl2(ParserComponent component) {
        this.component = component;
    }

    /**
     * The instanceof checks run in the order unit, relative, constrained, and the first match
     * returns.
     */
    public final SizeValue resolveSize(ParsingContext parsingContext, SizeTemplate template, JSONObject jSONObject) {
        boolean z = template instanceof UnitSizeTemplate;
        ParserComponent component = this.component;
        if (z) {
            UnitValueResolver unitValueResolver = (UnitValueResolver) component.unitValueResolver.getValue();
            UnitValueTemplate value = ((UnitSizeTemplate) template).value;
            // This is a null check on the resolver only, since resolve is then called statically
            // on UnitValueResolver.
            unitValueResolver.getClass();
            UnitValue unitValue = UnitValueResolver.resolve(parsingContext, value, jSONObject);
            return new UnitSize(unitValue);
        }
        if (template instanceof RelativeSizeTemplate) {
            RelativeSizeValue relativeSizeValue = ((RelativeSizeResolver) component.relativeSizeResolver.getValue()).resolve(parsingContext, ((RelativeSizeTemplate) template).value, jSONObject);
            return new RelativeSize(relativeSizeValue);
        }
        if (template instanceof ConstrainedSizeTemplate) {
            SizeConstraints sizeConstraints = ((SizeConstraintResolver) component.sizeConstraintResolver.getValue()).resolveConstraints(parsingContext, ((ConstrainedSizeTemplate) template).value, jSONObject);
            return new ConstrainedSize(sizeConstraints);
        }
        // Any other template type, null included, reaches throwUnsupported, and the null return is
        // reached only if that call returns normally.
        ErrorThrower.throwUnsupported();
        return null;
    }

    /**
     * The casts mean an entity that is not a SizeTemplate, or an obj that is not a JSONObject,
     * throws ClassCastException.
     */
    @Override
    public final Object resolve(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj) {
        return resolveSize(parsingContext, (SizeTemplate) entityTemplate, (JSONObject) obj);
    }
}
