/*
 * Template for a solid background whose only serialized field is its type: resolving ignores the
 * JSON and environment and yields a new SolidBackgroundDiv, and writing produces a JSON object
 * whose type is solid.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.json.ParsingEnvironment;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class SolidBackgroundTemplate implements JSONSerializable, JsonTemplate {
    @Override // com.yandex.div.json.JsonTemplate
    public final JSONSerializable resolve(ParsingEnvironment parsingEnvironment, JSONObject jSONObject) {
        ((BuiltInComponentHolder) BuiltInParserKt.getBuiltInParserComponent().H7.getValue()).getClass();
        return new SolidBackgroundDiv();
    }

    @Override // com.yandex.div.json.JSONSerializable
    public final JSONObject writeToJSON() {
        BuiltInTemplateHolder value = (BuiltInTemplateHolder) BuiltInParserKt.getBuiltInParserComponent().G7.getValue();
        ParsingContext builtInParsingContext = BuiltInParserKt.getBuiltInParsingContext();
        value.getClass();
        // The written object holds the single type property and nothing else, matching the
        // template having no other fields.
        JSONObject jSONObject = new JSONObject();
        JsonPropertyParser.write(builtInParsingContext, jSONObject, "type", "solid");
        return jSONObject;
    }
}
