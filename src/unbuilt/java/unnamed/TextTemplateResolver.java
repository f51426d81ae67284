/*
 * Resolves a string-value template against a JSON object. The "value" field is read as a string
 * expression and the result is wrapped in a StringValue. Unlike the optional resolvers,
 * resolveExpression is used here, so the field is treated as required.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class TextTemplateResolver implements TemplateResolver {
    @Override
    public final Object resolve(ParsingContext context, EntityTemplate template, Object data) {
        // The casts throw ClassCastException if the template or data has any other type.
        StringValueTemplate textTemplate = (StringValueTemplate) template;
        JSONObject jSONObject = (JSONObject) data;
        Expression resolveExpression = JsonFieldResolver.resolveExpression(context, textTemplate.value, jSONObject, "value", TypeHelpersKt.TYPE_HELPER_STRING);
        return new StringValue(resolveExpression);
    }
}
