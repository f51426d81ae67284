/*
 * Base template that resolves itself and writes itself to JSON by delegating to a resolver and a
 * serializer taken lazily from the built-in parser component.
 */
package unnamed;

import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.json.ParsingEnvironment;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public abstract class ResolvableTemplate implements JSONSerializable, JsonTemplate {
    @Override
    public final JSONSerializable resolve(ParsingEnvironment environment, JSONObject json) {
        // The environment and json arguments are ignored; the resolver works from this template
        // alone.
        return (JSONSerializable) ((ResolvableTemplateResolver) BuiltInParserKt.getBuiltInParserComponent().Y8.getValue()).resolve(this);
    }

    @Override
    public final JSONObject writeToJSON() {
        return ((ResolvableTemplateSerializer) BuiltInParserKt.getBuiltInParserComponent().X8.getValue()).serialize(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
