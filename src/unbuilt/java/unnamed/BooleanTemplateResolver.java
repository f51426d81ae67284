/*
 * Turns a boolean template and its JSON data into a BooleanValue. It resolves the template's value
 * field as an expression under the key "value", type-checked as boolean and converted with
 * ANY_TO_BOOLEAN.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class BooleanTemplateResolver implements TemplateResolver {

    public static BooleanValue resolveBoolean(ParsingContext parsingContext, BooleanValueTemplate template, JSONObject jSONObject) {
        return new BooleanValue(JsonFieldResolver.resolveExpression(parsingContext, template.value, jSONObject, "value", TypeHelpersKt.TYPE_HELPER_BOOLEAN, ParsingConvertersKt.ANY_TO_BOOLEAN));
    }

    @Override
    public final Object resolve(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj) {
        return resolveBoolean(parsingContext, (BooleanValueTemplate) entityTemplate, (JSONObject) obj);
    }
}
