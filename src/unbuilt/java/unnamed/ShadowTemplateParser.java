/*
 * Reads and writes shadow templates as JSON with alpha, blur, color and offset keys. deserialize
 * can build over an earlier ShadowTemplate: each field of that template is passed as the fallback
 * for its key, and a null template passes no fallbacks. The offset value is handled by the offset
 * parser held in the shared ComponentHolder, in both directions.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.TemplateParser;

import org.json.JSONObject;

public final class ShadowTemplateParser implements TemplateParser {
    public final ComponentHolder parsers;

    public ShadowTemplateParser(ComponentHolder parsers) {
        this.parsers = parsers;
    }

    public final JSONObject toJson(ParsingContext context, ShadowTemplate shadow) {
        JSONObject object = new JSONObject();
        JsonFieldParser.writeExpressionField(context, object, "alpha", shadow.alpha);
        JsonFieldParser.writeExpressionField(context, object, "blur", shadow.blur);
        // Color is held as an int and written as a string through COLOR_INT_TO_STRING. deserialize
        // pairs this with STRING_TO_COLOR_INT when reading.
        JsonFieldParser.writeExpressionField(context, object, "color", shadow.color, ParsingConvertersKt.COLOR_INT_TO_STRING);
        JsonFieldParser.writeField(context, object, "offset", shadow.offset, parsers.offsetParser);
        return object;
    }

    @Override
    public final EntityTemplate deserialize(ParsingContext context, EntityTemplate template, Object o) {
        ShadowTemplate shadow = (ShadowTemplate) template;
        JSONObject object = (JSONObject) o;
        // The override flag is taken from the caller's context before restrictPropertyOverride
        // derives the context that every field read below uses.
        boolean allowPropertyOverride = context.getAllowPropertyOverride();
        ParsingContext restrictedContext = ParsingContextKt.restrictPropertyOverride(context);
        // Alpha is read as a double and blur as an int, each checked by its own validator from
        // ShadowTemplateRules. Color has no validator, and offset uses readField rather than an
        // optional-field reader.
        return new ShadowTemplate(JsonFieldParser.readOptionalFieldWithExpression(restrictedContext, object, "alpha",
                TypeHelpersKt.TYPE_HELPER_DOUBLE, allowPropertyOverride, shadow != null ? shadow.alpha : null,
                ParsingConvertersKt.NUMBER_TO_DOUBLE, ShadowTemplateRules.alphaValidator),
                JsonFieldParser.readOptionalFieldWithExpression(restrictedContext, object, "blur", TypeHelpersKt.TYPE_HELPER_INT,
                allowPropertyOverride, shadow != null ? shadow.blur : null, ParsingConvertersKt.NUMBER_TO_INT, ShadowTemplateRules.blurValidator),
                JsonFieldParser.readOptionalFieldWithExpression(restrictedContext, object, "color",
                TypeHelpersKt.TYPE_HELPER_COLOR, allowPropertyOverride, shadow != null ? shadow.color : null,
                ParsingConvertersKt.STRING_TO_COLOR_INT),
                JsonFieldParser.readField(restrictedContext, object, "offset", allowPropertyOverride, shadow != null ? shadow.offset : null,
                parsers.offsetParser));
    }

    @Override
    public final Object serialize(ParsingContext context, Object o) {
        // Casts to ShadowTemplate, so any other object throws ClassCastException.
        return toJson(context, (ShadowTemplate) o);
    }
}
