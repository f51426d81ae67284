/*
 * Builds a DivSizeProperties from a template and JSON data by resolving five optional fields:
 * background color, corner radius, item height, item width and stroke. Each field is read from its
 * template field and its JSON key. Nested pairs and the stroke are resolved through the template
 * resolvers and parsers held in the ComponentHolder.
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

public final class ShapeTemplateResolver implements TemplateResolver {
    public final ComponentHolder component;

    public ShapeTemplateResolver(ComponentHolder component) {
        this.component = component;
    }

    @Override
    public Object resolve(ParsingContext context, EntityTemplate template, Object data) {
        // Template and data are cast without checks, so other types fail with ClassCastException.
        return resolveShape(context, (FiveFieldTemplate) template, (JSONObject) data);
    }

    public final DivSizeProperties resolveShape(ParsingContext parsingContext, FiveFieldTemplate template, JSONObject data) {
        // Color strings are converted to int by STRING_TO_COLOR_INT and validated by
        // TYPE_HELPER_COLOR; the result stays null when the key is absent.
        Expression backgroundColor = JsonFieldResolver.resolveOptionalExpression(parsingContext, template.firstField, data, "background_color", TypeHelpersKt.TYPE_HELPER_COLOR, ParsingConvertersKt.STRING_TO_COLOR_INT);
        ExpressionPair cornerRadius = (ExpressionPair) JsonFieldResolver.resolveOptional(parsingContext, template.secondField, data, "corner_radius", component.expressionPairTemplateResolver, component.expressionPairParser);
        // Missing corner radius, item height and item width fall back to ShapeDefaults values,
        // while background color and stroke may stay null.
        if (cornerRadius == null) {
            cornerRadius = ShapeDefaults.DEFAULT_CORNER_RADIUS;
        }
        ExpressionPair itemHeight = (ExpressionPair) JsonFieldResolver.resolveOptional(parsingContext, template.thirdField, data, "item_height", component.expressionPairTemplateResolver, component.expressionPairParser);
        if (itemHeight == null) {
            itemHeight = ShapeDefaults.DEFAULT_ITEM_HEIGHT;
        }
        // Read from the item_width key and passed fourth to the DivSizeProperties constructor.
        ExpressionPair itemMinWidth = (ExpressionPair) JsonFieldResolver.resolveOptional(parsingContext, template.fourthField, data, "item_width", component.expressionPairTemplateResolver, component.expressionPairParser);
        if (itemMinWidth == null) {
            itemMinWidth = ShapeDefaults.DEFAULT_ITEM_WIDTH;
        }
        EdgeData stroke= (EdgeData) JsonFieldResolver.resolveOptional(parsingContext, template.fifthField, data, "stroke", component.edgeDataTemplateResolver, component.edgeDataParser);
        DivSizeProperties divShape=new DivSizeProperties(backgroundColor,cornerRadius,itemHeight,itemMinWidth,stroke);
        return divShape;
    }
}
