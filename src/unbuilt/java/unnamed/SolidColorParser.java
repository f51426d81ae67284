/*
 * Converts between JSON objects and SolidColor values. Reading parses the "color" field as an
 * expression with the colour type helper and the string-to-colour converter. Writing emits that
 * field with the reverse converter and adds a "type" field of "solid". The Parser interface
 * methods cast their untyped input and delegate to these two static methods.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.Parser;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class SolidColorParser implements Parser {

    public static SolidColor parseSolidColor(ParsingContext context, JSONObject json) {
        // The colour is read as an expression, so the value may be a literal or an expression that
        // is evaluated later; string values are turned into colour ints by STRING_TO_COLOR_INT.
        return new SolidColor(JsonExpressionParser.readExpression(context, json, "color", TypeHelpersKt.TYPE_HELPER_COLOR, ParsingConvertersKt.STRING_TO_COLOR_INT));
    }

    public static JSONObject writeSolidColor(ParsingContext context, SolidColor value) {
        JSONObject json = new JSONObject();
        JsonExpressionParser.writeExpression(context, json, "color", value.color, ParsingConvertersKt.COLOR_INT_TO_STRING);
        // "type" is always written as "solid", but parseSolidColor never reads it back.
        JsonPropertyParser.write(context, json, "type", "solid");
        return json;
    }

    @Override
    public final Object deserialize(ParsingContext context, Object input) {
        // The input must be a JSONObject; any other type throws ClassCastException at the cast.
        return parseSolidColor(context, (JSONObject) input);
    }

    @Override
    public final Object serialize(ParsingContext context, Object input) {
        return writeSolidColor(context, (SolidColor) input);
    }
}
