/*
 * Converts a slider range between JSON and object form. All five fields are optional on reading
 * and none gets a default. margins and both track styles are delegated to nested parsers from the
 * shared component.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.Parser;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class SliderParser implements Parser {

    /**
     * Provides marginsParser for margins and drawableParser, which both track style fields share.
     */
    public final ParserComponent component;

    public SliderParser(ParserComponent component) {
        this.component = component;
    }

    /**
     * Writes end, margins, start, track_active_style and track_inactive_style, so a range read by
     * deserialize writes back under the same five keys.
     */
    public final JSONObject toJson(ParsingContext parsingContext, SliderRange range) {
        JSONObject jSONObject = new JSONObject();
        JsonExpressionParser.writeExpression(parsingContext, jSONObject, "end", range.end);
        JsonPropertyParser.write(parsingContext, jSONObject, "margins", range.margins, this.component.marginsParser);
        JsonExpressionParser.writeExpression(parsingContext, jSONObject, "start", range.start);
        JsonPropertyParser.write(parsingContext, jSONObject, "track_active_style", range.trackActiveStyle, this.component.drawableParser);
        JsonPropertyParser.write(parsingContext, jSONObject, "track_inactive_style", range.trackInactiveStyle, this.component.drawableParser);
        return jSONObject;
    }

    @Override
    public final Object deserialize(ParsingContext parsingContext, Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        // Arguments are passed in the order end, margins, start, active style, inactive style. No
        // default is given for any key, so whatever the readers return for an absent key, null
        // included, is stored as is. For example, JSON with only "start" yields a range whose
        // other four fields are whatever the readers return for missing keys.
        return new SliderRange(JsonExpressionParser.readOptionalExpression(parsingContext, jSONObject, "end", TypeHelpersKt.TYPE_HELPER_INT, ParsingConvertersKt.NUMBER_TO_INT), (EdgeInsetsValues) JsonPropertyParser.readOptional(parsingContext, jSONObject, "margins", this.component.marginsParser), JsonExpressionParser.readOptionalExpression(parsingContext, jSONObject, "start", TypeHelpersKt.TYPE_HELPER_INT, ParsingConvertersKt.NUMBER_TO_INT), (DrawableStyle) JsonPropertyParser.readOptional(parsingContext, jSONObject, "track_active_style", this.component.drawableParser), (DrawableStyle) JsonPropertyParser.readOptional(parsingContext, jSONObject, "track_inactive_style", this.component.drawableParser));
    }

    /**
     * Casts obj to SliderRange, so passing any other type throws ClassCastException.
     */
    @Override
    public final Object serialize(ParsingContext parsingContext, Object obj) {
        return toJson(parsingContext, (SliderRange) obj);
    }
}
