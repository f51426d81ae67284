/*
 * Resolves a template's double-valued field from JSON into an ExpressionHolder2, with the static
 * resolveValue doing the work behind the TemplateResolver entry point.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class DoubleValueTemplateResolver implements TemplateResolver {
    /**
     * Reads the "value" key as a double-typed expression, falling back on the template's field,
     * with numbers converted by NUMBER_TO_DOUBLE, and wraps the result.
     */
    public static ExpressionHolder2 resolveValue(ParsingContext parsingContext, FieldTemplate2 fieldTemplate, JSONObject jSONObject) {
        return new ExpressionHolder2(JsonFieldResolver.resolveExpression(parsingContext, fieldTemplate.field, jSONObject, "value", TypeHelpersKt.TYPE_HELPER_DOUBLE, ParsingConvertersKt.NUMBER_TO_DOUBLE));
    }

    @Override // com.yandex.div.serialization.TemplateResolver
    public final Object resolve(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj) {
        // A template that is not a FieldTemplate2, or input that is not a JSONObject, throws
        // ClassCastException here.
        return resolveValue(parsingContext, (FieldTemplate2) entityTemplate, (JSONObject) obj);
    }
}
