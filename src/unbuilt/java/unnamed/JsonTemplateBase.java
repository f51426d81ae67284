/*
 * Base for templates that delegates template resolution and JSON output to objects taken from the
 * shared built-in parser component; both methods are final, so subclasses inherit them unchanged.
 */
package unnamed;

import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.json.ParsingEnvironment;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public abstract class JsonTemplateBase implements JSONSerializable, JsonTemplate {
    @Override
    public final JSONSerializable resolve(ParsingEnvironment parsingEnvironment, JSONObject jSONObject) {
        TemplateResolver templateResolver = (TemplateResolver) BuiltInParserKt.getBuiltInParserComponent().k6.getValue();
        return templateResolver.resolve(parsingEnvironment, this, jSONObject);
    }

    @Override
    public final JSONObject writeToJSON() {
        // Serialization uses the shared built-in parsing context and passes this template as the
        // value.
        return ((TemplateSerializer) BuiltInParserKt.getBuiltInParserComponent().j6.getValue()).serializeVariant(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
