/*
 * Turns a name/value template plus JSON into a concrete NamedValue. The name is resolved as a
 * plain field and the value as a string expression. The interface resolve casts its untyped
 * arguments and delegates to resolveItem.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class ItemResolver implements TemplateResolver {
    public static NamedValue resolveItem(ParsingContext context, NamedValueTemplate template, JSONObject json) {
        String name = (String) JsonFieldResolver.resolve(context, template.name, json, "name");
        Expression value = JsonFieldResolver.resolveExpression(context, template.value, json, "value", TypeHelpersKt.TYPE_HELPER_STRING);
        // NamedValue takes the value first and the name second, the reverse of the order they are
        // resolved in.
        return new NamedValue(value, name);
    }

    @Override
    public final Object resolve(ParsingContext pc, EntityTemplate entityTemplate, Object data) {
        ParsingContext context = pc;
        NamedValueTemplate template = (NamedValueTemplate)entityTemplate;
        JSONObject json = (JSONObject)data;
        return resolveItem(context, template, json);
    }
}
