/*
 * Converts cloud templates between JSON and CloudTemplate objects, with color, corner_radius and
 * paddings each able to inherit the parent template's value. Paddings are read and written through
 * the paddingsParser of the ComponentHolder given at construction. The interface methods cast
 * their arguments and delegate.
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

public final class CloudTemplateParser2 implements TemplateParser {
    public final ComponentHolder parsers;

    public CloudTemplateParser2(ComponentHolder componentHolder) {
        this.parsers = componentHolder;
    }

    public final CloudTemplate deserializeTemplate(ParsingContext context, CloudTemplate parent, JSONObject json) {
        boolean allowPropertyOverride = context.getAllowPropertyOverride();
        ParsingContext restrictedContext = ParsingContextKt.restrictPropertyOverride(context);
        // color and corner_radius use readFieldWithExpression, unlike the optional read for
        // paddings; color strings become color ints via STRING_TO_COLOR_INT, and corner_radius
        // goes through NUMBER_TO_INT and CommonUtils2.fallbackMapper.
        return new CloudTemplate(JsonFieldParser.readFieldWithExpression(restrictedContext, json, "color", TypeHelpersKt.TYPE_HELPER_COLOR, allowPropertyOverride, parent != null ? parent.color : null, ParsingConvertersKt.STRING_TO_COLOR_INT), JsonFieldParser.readFieldWithExpression(restrictedContext, json, "corner_radius", TypeHelpersKt.TYPE_HELPER_INT, allowPropertyOverride, parent != null ? parent.cornerRadius : null, ParsingConvertersKt.NUMBER_TO_INT, CommonUtils2.fallbackMapper), JsonFieldParser.readOptionalField(restrictedContext, json, "paddings", allowPropertyOverride, parent != null ? parent.paddings : null, this.parsers.paddingsParser));
    }

    public final JSONObject serializeTemplate(ParsingContext context, CloudTemplate value) {
        JSONObject json = new JSONObject();
        // Color is written through COLOR_INT_TO_STRING, matching the STRING_TO_COLOR_INT used when
        // reading.
        JsonFieldParser.writeExpressionField(context, json, "color", value.color, ParsingConvertersKt.COLOR_INT_TO_STRING);
        JsonFieldParser.writeExpressionField(context, json, "corner_radius", value.cornerRadius);
        JsonFieldParser.writeField(context, json, "paddings", value.paddings, this.parsers.paddingsParser);
        JsonPropertyParser.write(context, json, "type", "cloud");
        return json;
    }

    @Override
    public final Object serialize(ParsingContext context, Object obj) {
        return serializeTemplate(context, (CloudTemplate) obj);
    }

    @Override
    public final EntityTemplate deserialize(ParsingContext context, EntityTemplate template, Object obj) {
        // A null template gives no inherited values; an input that is not a JSONObject fails with
        // ClassCastException.
        return deserializeTemplate(context, (CloudTemplate) template, (JSONObject) obj);
    }
}
