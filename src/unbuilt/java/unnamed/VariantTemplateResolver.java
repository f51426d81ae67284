/*
 * Turns a variant template plus its JSON into the matching resolved variant. resolveTemplate tests
 * the template against nine subclasses in order, resolves the wrapped templateDefinition with a
 * resolver taken from componentHolder, and wraps the result in the corresponding variant class.
 * resolve adapts the generic TemplateResolver call to it.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class VariantTemplateResolver implements TemplateResolver {
    /**
     * Supplies one resolver holder per variant; each holder is read through getValue() at
     * resolution time rather than stored here.
     */
    public final ComponentHolder componentHolder;

    public VariantTemplateResolver(ComponentHolder componentHolder) {
        this.componentHolder = componentHolder;
    }

    /**
     * The first matching instanceof check wins and returns immediately; for example, a
     * ThirdVariantTemplate goes to parserComponent's getGPRSCashData and comes back as a
     * ThirdVariant. Templates outside the nine types reach ErrorThrower.throwUnsupported.
     */
    public final Variant resolveTemplate(ParsingContext parsingContext, VariantTemplate variantTemplate, JSONObject jSONObject) {
        ComponentHolder componentHolder = this.componentHolder;
        if (variantTemplate instanceof FirstVariantTemplate) {
            // Not every branch calls resolve: the first, third and fifth use getCompoundCashData,
            // getGPRSCashData and getFastPaymentChooseResponseModel, so a new variant needs its
            // own branch calling its resolver's method.
            return new FirstVariant(((ItemResolver) componentHolder.itemResolver.getValue()).getCompoundCashData(parsingContext, ((FirstVariantTemplate) variantTemplate).templateDefinition, jSONObject));
        }
        if (variantTemplate instanceof SecondVariantTemplate) {
            return new SecondVariant(((SecondVariantResolver) componentHolder.secondVariantResolver.getValue()).resolve(parsingContext, ((SecondVariantTemplate) variantTemplate).templateDefinition, jSONObject));
        }
        if (variantTemplate instanceof ThirdVariantTemplate) {
            return new ThirdVariant(((ParserComponent) componentHolder.parserComponent.getValue()).getGPRSCashData(parsingContext, ((ThirdVariantTemplate) variantTemplate).templateDefinition, jSONObject));
        }
        if (variantTemplate instanceof FourthVariantTemplate) {
            return new FourthVariant(((FourthVariantResolver) componentHolder.fourthVariantResolver.getValue()).resolve(parsingContext, ((FourthVariantTemplate) variantTemplate).templateDefinition, jSONObject));
        }
        if (variantTemplate instanceof FifthVariantTemplate) {
            return new FifthVariant(((FifthVariantResolver) componentHolder.fifthVariantResolver.getValue()).getFastPaymentChooseResponseModel(parsingContext, ((FifthVariantTemplate) variantTemplate).templateDefinition, jSONObject));
        }
        if (variantTemplate instanceof SixthVariantTemplate) {
            return new SixthVariant(((SixthVariantResolver) componentHolder.sixthVariantResolver.getValue()).resolve(parsingContext, ((SixthVariantTemplate) variantTemplate).templateDefinition, jSONObject));
        }
        if (variantTemplate instanceof SeventhVariantTemplate) {
            return new SeventhVariant(((SeventhVariantResolver) componentHolder.seventhVariantResolver.getValue()).resolve(parsingContext, ((SeventhVariantTemplate) variantTemplate).templateDefinition, jSONObject));
        }
        if (variantTemplate instanceof EighthVariantTemplate) {
            return new EighthVariant(((EighthVariantResolver) componentHolder.eighthVariantResolver.getValue()).resolve(parsingContext, ((EighthVariantTemplate) variantTemplate).templateDefinition, jSONObject));
        }
        if (variantTemplate instanceof NinthVariantTemplate) {
            return new NinthVariant(((NinthVariantResolver) componentHolder.ninthVariantResolver.getValue()).resolve(parsingContext, ((NinthVariantTemplate) variantTemplate).templateDefinition, jSONObject));
        }
        ErrorThrower.throwUnsupported();
        return null;
    }

    @Override
    public final Object resolve(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj) {
        // Casts both arguments, so a template that is not a VariantTemplate, or data that is not a
        // JSONObject, throws ClassCastException before any resolver runs.
        return resolveTemplate(parsingContext, (VariantTemplate) entityTemplate, (JSONObject) obj);
    }
}
