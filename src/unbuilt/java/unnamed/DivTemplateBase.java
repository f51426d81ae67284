/*
 * Base for templates that hand both resolving and JSON writing to components of the div built-in
 * parser. Both methods fetch their resolver or serializer through getValue() on each call and pass
 * this template along.
 */
package unnamed;

import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.json.ParsingEnvironment;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public abstract class DivTemplateBase implements JSONSerializable, JsonTemplate {
    @Override // com.yandex.div.json.JsonTemplate
    public final JSONSerializable resolve(ParsingEnvironment parsingEnvironment, JSONObject jSONObject) {
        // Casts the component's resolver to DivTemplateResolver and resolves this template against
        // the given JSON and environment.
        return ((DivTemplateResolver) BuiltInParserKt.getBuiltInParserComponent().templateResolver.getValue()).resolveTemplate(parsingEnvironment, this, jSONObject);
    }

    @Override
    public final JSONObject writeToJSON() {
        // Serializes with the shared built-in parsing context rather than one supplied by the
        // caller.
        return ((DivTemplateSerializer) BuiltInParserKt.getBuiltInParserComponent().templateSerializer.getValue()).serialize(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
