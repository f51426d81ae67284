/*
 * Reads and writes the JSON form of a slider range template with end, start, margins and the
 * active and inactive track styles. toJson writes each field and delegates margins and both track
 * styles to lazily held parsers from the shared ComponentHolder. deserialize reads the same five
 * keys, passing the matching field of an optional earlier template as each fallback, and builds a
 * new SliderRangeTemplate from the results.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelper;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.internal.template.Field;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.TemplateParser;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class SliderTemplateParser implements TemplateParser {
    public final ComponentHolder parsers;

    public SliderTemplateParser(ComponentHolder parsers) {
        this.parsers = parsers;
    }

    public final JSONObject toJson(ParsingContext context, SliderRangeTemplate slider) {
        JSONObject object = new JSONObject();
        JsonFieldParser.writeExpressionField(context, object, "end", slider.end);
        Field margins = slider.margins;
        ComponentHolder holder = this.parsers;
        // Margins are written through the holder's marginsParser, the same parser that deserialize
        // reads them with.
        JsonFieldParser.writeField(context, object, "margins", margins, holder.marginsParser);
        JsonFieldParser.writeExpressionField(context, object, "start", slider.start);
        Field trackActive = slider.trackActiveStyle;
        SynchronizedLazy trackStyle = holder.trackStyleParser;
        // Both track style keys share one trackStyleParser, so active and inactive styles use the
        // same JSON form.
        JsonFieldParser.writeField(context, object, "track_active_style", trackActive, trackStyle);
        JsonFieldParser.writeField(context, object, "track_inactive_style", slider.trackInactiveStyle, trackStyle);
        return object;
    }

    @Override
    public final EntityTemplate deserialize(ParsingContext context, EntityTemplate template, Object o) {
        SliderRangeTemplate slider = (SliderRangeTemplate) template;
        JSONObject object = (JSONObject) o;
        // The override flag comes from the caller's context before the restricted context used for
        // all five reads is derived.
        boolean allowPropertyOverride = context.getAllowPropertyOverride();
        ParsingContext restrictedContext = ParsingContextKt.restrictPropertyOverride(context);
        // End and start share this int type helper and the NUMBER_TO_INT converter, and neither
        // has a validator.
        TypeHelper helper = TypeHelpersKt.TYPE_HELPER_INT;
        // A null template leaves every fallback null.
        Field previousEnd = slider != null ? slider.end : null;
        Function1 converter = ParsingConvertersKt.NUMBER_TO_INT;
        Field end = JsonFieldParser.readOptionalFieldWithExpression(restrictedContext, object, "end", helper,
                allowPropertyOverride, previousEnd, converter);
        Field previousMargins = slider != null ? slider.margins : null;
        ComponentHolder holder = this.parsers;
        SynchronizedLazy marginsHelper = holder.marginsParser;
        SynchronizedLazy trackStyle = holder.trackStyleParser;
        Field margins = JsonFieldParser.readOptionalField(restrictedContext, object, "margins", allowPropertyOverride, previousMargins, marginsHelper);
        Field start = JsonFieldParser.readOptionalFieldWithExpression(restrictedContext, object, "start", helper,
                allowPropertyOverride, slider != null ? slider.start : null, converter);
        Field trackActive = JsonFieldParser.readOptionalField(restrictedContext, object, "track_active_style", allowPropertyOverride,
                slider != null ? slider.trackActiveStyle : null, trackStyle);
        Field trackInactive = JsonFieldParser.readOptionalField(restrictedContext, object, "track_inactive_style",
                allowPropertyOverride, slider != null ? slider.trackInactiveStyle : null, trackStyle);
        // Arguments must follow the constructor order end, margins, start, active, inactive.
        // Swapping start and end would still compile, because both are Field values.
        return new SliderRangeTemplate(end, margins, start, trackActive, trackInactive);
    }

    @Override
    public final Object serialize(ParsingContext context, Object o) {
        // Casts to SliderRangeTemplate, so any other object throws ClassCastException.
        return toJson(context, (SliderRangeTemplate) o);
    }
}
