/*
 * Reads and writes the template form of a solid color fill. read takes "color" as an expression,
 * turning strings into color ints, and can fall back to the parent template's color. write emits
 * that field through the reverse converter, plus a fixed "type" of "solid". deserialize and
 * serialize only cast and delegate.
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

public final class SolidColorTemplateParser implements TemplateParser {

    public static SolidColorData read(ParsingContext parsingContext, SolidColorData parent, JSONObject jSONObject) {
        // The caller's override permission is captured first and passed explicitly for the color
        // field, while the read itself runs on a derived context with property override
        // restricted.
        boolean allowPropertyOverride = parsingContext.getAllowPropertyOverride();
        ParsingContext restrictPropertyOverride = ParsingContextKt.restrictPropertyOverride(parsingContext);
        // With no parent template, null is passed as the fallback, so only the JSON can supply the
        // color.
        return new SolidColorData(JsonFieldParser.readFieldWithExpression(restrictPropertyOverride, jSONObject, "color", TypeHelpersKt.TYPE_HELPER_COLOR, allowPropertyOverride, parent != null ? parent.color : null, ParsingConvertersKt.STRING_TO_COLOR_INT));
    }

    public static JSONObject write(ParsingContext parsingContext, SolidColorData solidColorData) {
        JSONObject jSONObject = new JSONObject();
        JsonFieldParser.writeExpressionField(parsingContext, jSONObject, "color", solidColorData.color, ParsingConvertersKt.COLOR_INT_TO_STRING);
        JsonPropertyParser.write(parsingContext, jSONObject, "type", "solid");
        return jSONObject;
    }

    @Override
    public final EntityTemplate deserialize(ParsingContext parsingContext, EntityTemplate template, Object obj) {
        return read(parsingContext, (SolidColorData) template, (JSONObject) obj);
    }

    @Override
    public final Object serialize(ParsingContext parsingContext, Object obj) {
        return write(parsingContext, (SolidColorData) obj);
    }
}
