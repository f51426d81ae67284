/*
 * Resolves a SizeConstraintTemplate against JSON data into ShapeParams. All three fields are
 * optional: constrained is resolved as a boolean expression, and max_size and min_size go through
 * the component's sizeTemplateResolver and sizeParser.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.internal.template.Field;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class SizeConstraintResolver implements TemplateResolver {
    public final ComponentHolder component;

    public SizeConstraintResolver(ComponentHolder component) {
        this.component = component;
    }

    public final ShapeParams resolveConstraints(ParsingContext context, SizeConstraintTemplate template, JSONObject data) {
        // ANY_TO_BOOLEAN converts raw values for the boolean type helper; when the key is absent,
        // the result is the optional default rather than an error.
        Expression exp = JsonFieldResolver.resolveOptionalExpression(context, template.constrained, data, "constrained", TypeHelpersKt.TYPE_HELPER_BOOLEAN, ParsingConvertersKt.ANY_TO_BOOLEAN);
        Field maxSizeField = template.maxSize;
        SizeValue size = (SizeValue) JsonFieldResolver.resolveOptional(context, maxSizeField, data, "max_size", this.component.sizeTemplateResolver, this.component.sizeParser);
        SizeValue size2 = (SizeValue) JsonFieldResolver.resolveOptional(context, template.minSize, data, "min_size", this.component.sizeTemplateResolver, this.component.sizeParser);
        // The constructor order is max, min, expression, which differs from the order of the JSON
        // keys; keep it when editing.
        return new ShapeParams(size, size2, exp);
    }

    @Override
    public final Object resolve(ParsingContext context, EntityTemplate template, Object data) {
        // Casts both arguments, so the wrong template or data type fails with ClassCastException.
        SizeConstraintTemplate template2 = (SizeConstraintTemplate) template;
        JSONObject data2 = (JSONObject) data;
        return resolveConstraints(context, template2, data2);
    }
}
