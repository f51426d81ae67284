/*
 * Resolves wrapper templates into entity wrappers by their concrete type, using lazily obtained
 * resolvers from a ComponentHolder. SourceWrapper2 goes to the source resolver and ValueWrapper to
 * the value resolver.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class ParsingTemplateResolver implements TemplateResolver {
    public final ComponentHolder components;

    public ParsingTemplateResolver(ComponentHolder divParsingEnvironmentParams) {
        this.components = divParsingEnvironmentParams;
    }

    /**
     * Each branch resolves the wrapped template against the JSON and wraps the result in the
     * matching entity type.
     */
    public final EntityWrapper resolveEntity(ParsingContext parsingContext, WrapperBase wrapperBase, JSONObject jSONObject) {
        boolean z = wrapperBase instanceof SourceWrapper2;
        ComponentHolder divParsingEnvironmentParams = this.components;
        if (z) {
            // The resolver is fetched through getValue() each time rather than being cached in
            // this class.
            return new SourceEntityWrapper(((SourceTemplateResolver) divParsingEnvironmentParams.sourceTemplateResolver.getValue()).resolveTemplate(parsingContext, ((SourceWrapper2) wrapperBase).source, jSONObject));
        }
        if (wrapperBase instanceof ValueWrapper) {
            return new ValueEntityWrapper(((ValueTemplateResolver) divParsingEnvironmentParams.valueTemplateResolver.getValue()).resolveTemplate(parsingContext, ((ValueWrapper) wrapperBase).value, jSONObject));
        }
        // Any other wrapper type goes to ErrorThrower.throwUnsupported; the null return is reached
        // only if that call returns normally.
        ErrorThrower.throwUnsupported();
        return null;
    }

    @Override // com.yandex.div.serialization.TemplateResolver
    public final Object resolve(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj) {
        // Inputs of the wrong type throw ClassCastException before any resolving starts.
        return resolveEntity(parsingContext, (WrapperBase) entityTemplate, (JSONObject) obj);
    }
}
