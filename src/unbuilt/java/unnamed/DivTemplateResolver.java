/*
 * Turns a parsed Div template and its JSON data into a resolved result, choosing the resolver by
 * the template's runtime type. ExpressionHolder3 templates go through the value resolver and come
 * back wrapped in ResolvedValue. FieldTemplate2 templates go through the double-value resolver and
 * come back wrapped in ResolvedExpression. Each resolver is fetched from the shared
 * ComponentHolder on every call, so the holder decides whether it is created once or each time.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class DivTemplateResolver implements TemplateResolver {

    public final ComponentHolder viewModels;

    public DivTemplateResolver(ComponentHolder componentHolder) {
        this.viewModels = componentHolder;
    }

    public final ResolvedTemplate resolveTemplate(ParsingContext parsingContext, DivTemplateBase divTemplateBase, JSONObject jSONObject) {
        boolean isValue = divTemplateBase instanceof ExpressionHolder3;
        ComponentHolder viewModels = this.viewModels;
        if (isValue) {
            ValueResolver valueResolver = (ValueResolver) viewModels.valueResolver.getValue();
            ValueDefinition value = ((ExpressionHolder3) divTemplateBase).value;
            // Null-check only; resolve is static, so the fetched instance is not otherwise used.
            valueResolver.getClass();
            ValueData valueData = ValueResolver.resolve(parsingContext, value, jSONObject);
            return new ResolvedValue(valueData);
        }
        if (divTemplateBase instanceof FieldTemplate2) {
            DoubleValueTemplateResolver valueResolver2 = (DoubleValueTemplateResolver) viewModels.doubleValueResolver.getValue();
            DoubleValueTemplate value2 = ((FieldTemplate2) divTemplateBase).field;
            valueResolver2.getClass();
            // The result is cast to ExpressionHolder2, so a resolver returning another type throws
            // ClassCastException here.
            ExpressionHolder2 expressionHolder = (ExpressionHolder2) valueResolver2.resolve(parsingContext, value2, jSONObject);
            return new ResolvedExpression(expressionHolder);
        }
        // Every other template type reaches throwUnsupported; null comes back only if that call
        // returns normally.
        ErrorThrower.throwUnsupported();
        return null;
    }

    @Override // com.yandex.div.serialization.TemplateResolver
    public final Object resolve(ParsingContext parsingContext, EntityTemplate template, Object data) {
        return resolveTemplate(parsingContext, (DivTemplateBase) template, (JSONObject) data);
    }
}
