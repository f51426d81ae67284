/*
 * Converts a cloud background between JSON and CloudBackground. Color and corner radius are
 * expressions read with no default, and paddings is an optional nested object handled by the
 * paddings parser from the injected registry. Reading and writing use the same keys, and writing
 * adds a fixed "cloud" type tag. The color converters are paired, STRING_TO_COLOR_INT for reading
 * and COLOR_INT_TO_STRING for writing, so a color round-trips.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.Parser;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class CloudTemplateParser implements Parser {

    /**
     * A shared registry that supplies the nested paddings parser. The same instance serves both
     * reading and writing.
     */
    public final ParserRegistry templateHelper;

    public CloudTemplateParser(ParserRegistry cloudTemplate) {
        this.templateHelper = cloudTemplate;
    }

    public final CloudBackground parseCloud(ParsingContext parsingContext, JSONObject jSONObject) {
        // Color is parsed from a string to a color int. corner_radius is converted to an int, with
        // CommonUtils2.fallbackMapper passed after the converter. Paddings is read with
        // readOptional, unlike the two expressions.
        return new CloudBackground(
                JsonExpressionParser.readExpression(parsingContext, jSONObject, "color", TypeHelpersKt.TYPE_HELPER_COLOR, ParsingConvertersKt.STRING_TO_COLOR_INT),
                JsonExpressionParser.readExpression(parsingContext, jSONObject, "corner_radius", TypeHelpersKt.TYPE_HELPER_INT, ParsingConvertersKt.NUMBER_TO_INT, CommonUtils2.fallbackMapper),
                (EdgeInsetsValues) JsonPropertyParser.readOptional(parsingContext, jSONObject, "paddings", this.templateHelper.paddingsParser));
    }

    public final JSONObject writeCloud(ParsingContext parsingContext, CloudBackground cloud) {
        JSONObject jSONObject = new JSONObject();
        JsonExpressionParser.writeExpression(parsingContext, jSONObject, "color", cloud.color, ParsingConvertersKt.COLOR_INT_TO_STRING);
        JsonExpressionParser.writeExpression(parsingContext, jSONObject, "corner_radius", cloud.cornerRadius);
        // Paddings are written with the same registry parser that reads them, so the nested output
        // has the shape parseCloud accepts.
        JsonPropertyParser.write(parsingContext, jSONObject, "paddings", cloud.paddings, this.templateHelper.paddingsParser);
        JsonPropertyParser.write(parsingContext, jSONObject, "type", "cloud");
        return jSONObject;
    }

    @Override
    public final Object deserialize(ParsingContext parsingContext, Object obj) {
        return parseCloud(parsingContext, (JSONObject) obj);
    }

    @Override
    public final Object serialize(ParsingContext parsingContext, Object obj) {
        return writeCloud(parsingContext, (CloudBackground) obj);
    }
}
