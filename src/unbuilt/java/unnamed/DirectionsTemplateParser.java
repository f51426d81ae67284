/*
 * Converts a DirectionsTemplate to and from JSON through its five optional string fields down,
 * forward, left, right and up, each of which may hold an expression. deserialize builds a new
 * template by reading each key from the JSON object, falling back to the matching field of a
 * parent template when one is given. serialize hands the cast value to writeDirectionsJson, which
 * writes the same five keys.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.TemplateParser;

import org.json.JSONObject;

public final class DirectionsTemplateParser implements TemplateParser {
    /**
     * The keys written here must match the keys read in deserialize so that a round trip keeps
     * every field.
     */
    public static JSONObject writeDirectionsJson(ParsingContext context, DirectionsTemplate value) {
        JSONObject json = new JSONObject();
        JsonFieldParser.writeExpressionField(context, json, "down", value.down);
        JsonFieldParser.writeExpressionField(context, json, "forward", value.forward);
        JsonFieldParser.writeExpressionField(context, json, "left", value.left);
        JsonFieldParser.writeExpressionField(context, json, "right", value.right);
        JsonFieldParser.writeExpressionField(context, json, "up", value.up);
        return json;
    }

    @Override
    public final EntityTemplate deserialize(ParsingContext parsingContext, EntityTemplate template, Object data) {
        // The flag is read from the caller's context before restrictPropertyOverride derives ctx,
        // so each field read receives the caller's original setting as its allowOverride argument.
        boolean allowOverride = parsingContext.getAllowPropertyOverride();
        ParsingContext ctx = ParsingContextKt.restrictPropertyOverride(parsingContext);
        JSONObject o = (JSONObject) data;
        // template may be null, in which case every field read gets null as its fallback.
        DirectionsTemplate t = (DirectionsTemplate) template;
        return new DirectionsTemplate(
                JsonFieldParser.readOptionalFieldWithExpression(ctx, o, "down", TypeHelpersKt.TYPE_HELPER_STRING, allowOverride, t != null ? t.down : null),
                JsonFieldParser.readOptionalFieldWithExpression(ctx, o, "forward", TypeHelpersKt.TYPE_HELPER_STRING, allowOverride, t != null ? t.forward : null),
                JsonFieldParser.readOptionalFieldWithExpression(ctx, o, "left", TypeHelpersKt.TYPE_HELPER_STRING, allowOverride, t != null ? t.left : null),
                JsonFieldParser.readOptionalFieldWithExpression(ctx, o, "right", TypeHelpersKt.TYPE_HELPER_STRING, allowOverride, t != null ? t.right : null),
                JsonFieldParser.readOptionalFieldWithExpression(ctx, o, "up", TypeHelpersKt.TYPE_HELPER_STRING, allowOverride, t != null ? t.up : null));
    }

    @Override
    public final Object serialize(ParsingContext context, Object value) {
        return writeDirectionsJson(context, (DirectionsTemplate) value);
    }
}
