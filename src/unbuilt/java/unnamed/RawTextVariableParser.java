/*
 * Converts a phone input mask to and from JSON. Reading takes only the raw_text_variable string.
 * Writing emits that string plus a fixed type of phone, so written output is always tagged as
 * phone whatever was read.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.Parser;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class RawTextVariableParser implements Parser {
    /**
     * Static so the JSON can be built without a parser instance; serialize delegates here.
     */
    public static JSONObject serializeRawText(ParsingContext context, PhoneInputMask rawText) {
        JSONObject json = new JSONObject();
        JsonPropertyParser.write(context, json, "raw_text_variable", rawText.rawText);
        JsonPropertyParser.write(context, json, "type", "phone");
        return json;
    }

    @Override
    public final Object deserialize(ParsingContext parsingContext, Object data) {
        JSONObject jsonObject = (JSONObject) data;
        // Any type key in the input is ignored; only the raw text is kept.
        String rawText = (String) JsonPropertyParser.read(parsingContext, jsonObject, "raw_text_variable");
        return new PhoneInputMask(rawText);
    }

    @Override
    public final Object serialize(ParsingContext parsingContext, Object data) {
        return serializeRawText(parsingContext, (PhoneInputMask) data);
    }
}
