/*
 * Converts change-bounds animation templates between JSON and ChangeBoundsTemplate objects.
 * Reading treats duration, interpolator and start_delay as optional expression fields, each able
 * to fall back to the parent template's value. serializeTemplate writes the same three fields plus
 * a type tag, and the interface methods only cast their arguments and delegate.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.TemplateParser;

import org.json.JSONObject;

public final class ChangeBoundsTemplateParser implements TemplateParser {
    public static ChangeBoundsTemplate deserializeTemplate(ParsingContext context, ChangeBoundsTemplate parent, JSONObject json) {
        // The override flag is taken from the caller's context before that context is restricted,
        // then passed to each field read explicitly while the nested reads get the restricted
        // context.
        boolean allowPropertyOverride = context.getAllowPropertyOverride();
        ParsingContext restrictedContext = ParsingContextKt.restrictPropertyOverride(context);
        // A null parent means nothing is inherited; both integer fields are converted with
        // NUMBER_TO_INT and checked by their AnimationDefaults validators, while the interpolator
        // string is mapped through EasingType.
        return new ChangeBoundsTemplate(JsonFieldParser.readOptionalFieldWithExpression(restrictedContext, json, "duration", TypeHelpersKt.TYPE_HELPER_INT, allowPropertyOverride, parent != null ? parent.duration : null, ParsingConvertersKt.NUMBER_TO_INT, AnimationDefaults.durationValidator), JsonFieldParser.readOptionalFieldWithExpression(restrictedContext, json, "interpolator", AnimationDefaults.easingTypeHelper, allowPropertyOverride, parent != null ? parent.interpolator : null, EasingType.fromStringConverter), JsonFieldParser.readOptionalFieldWithExpression(restrictedContext, json, "start_delay", TypeHelpersKt.TYPE_HELPER_INT, allowPropertyOverride, parent != null ? parent.startDelay : null, ParsingConvertersKt.NUMBER_TO_INT, AnimationDefaults.startDelayValidator));
    }

    public static JSONObject serializeTemplate(ParsingContext context, ChangeBoundsTemplate value) {
        JSONObject json = new JSONObject();
        JsonFieldParser.writeExpressionField(context, json, "duration", value.duration);
        JsonFieldParser.writeExpressionField(context, json, "interpolator", value.interpolator, EasingType.toStringConverter);
        JsonFieldParser.writeExpressionField(context, json, "start_delay", value.startDelay);
        JsonPropertyParser.write(context, json, "type", "change_bounds");
        return json;
    }

    @Override
    public final Object serialize(ParsingContext context, Object obj) {
        return serializeTemplate(context, (ChangeBoundsTemplate) obj);
    }

    @Override
    public final EntityTemplate deserialize(ParsingContext context, EntityTemplate template, Object obj) {
        return deserializeTemplate(context, (ChangeBoundsTemplate) template, (JSONObject) obj);
    }
}
