/*
 * Resolves a progress template against a JSON object into a GradientValue. The angle is read as an
 * optional int expression, checked by a validator and given a default. color_map is resolved as a
 * list of color points through the template resolver and parser from templateProvider. colors is
 * read as a list of color expressions converted from strings. resolve is the generic entry point:
 * it casts its arguments and delegates to resolveGradient.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class GradientTemplateResolver implements TemplateResolver {
    public final ParserComponent templateProvider;

    public GradientTemplateResolver(ParserComponent provider) {
        templateProvider = provider;
    }

    public final GradientValue resolveGradient(ParsingContext parsingContext, ProgressTemplate progressTemplate,
                                   JSONObject jSONObject) {
        Expression defaultAngle;
        // The default is also passed into the resolver; if the call still returns null, the
        // default expression is used instead.
        Expression angle = JsonFieldResolver.resolveOptionalExpression(
                parsingContext, progressTemplate.angle, jSONObject, "angle",
                TypeHelpersKt.TYPE_HELPER_INT, ParsingConvertersKt.NUMBER_TO_INT,
                DefaultValues4.ANGLE_VALIDATOR, defaultAngle = DefaultValues4.ANGLE_DEFAULT_VALUE);

        // The arguments follow GradientValue's constructor order: angle, color map, colors.
        return new GradientValue(
                angle != null ? angle : defaultAngle,
                JsonFieldResolver.resolveOptionalList(
                        parsingContext, progressTemplate.colorMap, jSONObject, "color_map",
                        templateProvider.colorPointTemplateResolver, templateProvider.colorPointParser,
                        DefaultValues4.COLOR_MAP_VALIDATOR),
                JsonFieldResolver.resolveOptionalExpressionList(
                        parsingContext, progressTemplate.colors, jSONObject, "colors", TypeHelpersKt.TYPE_HELPER_COLOR,
                        ParsingConvertersKt.STRING_TO_COLOR_INT, DefaultValues4.COLORS_VALIDATOR)
        );
    }

    @Override
    public final Object resolve(ParsingContext context, EntityTemplate template, Object data) {
        // A template other than ProgressTemplate, or data other than JSONObject, throws
        // ClassCastException here.
        return this.resolveGradient(context, (ProgressTemplate) template, (JSONObject) data);
    }
}
