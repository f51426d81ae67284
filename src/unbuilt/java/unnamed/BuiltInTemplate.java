/*
 * Base for built-in templates whose resolving and JSON writing are routed to objects taken from
 * the shared built-in parser component; both methods are final, so subclasses cannot change this
 * routing.
 */
package unnamed;

import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.json.ParsingEnvironment;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

/**
 * Base template class for a built-in component.
 */
public abstract class BuiltInTemplate implements JSONSerializable, JsonTemplate {
    @Override
    final public JSONSerializable resolve(ParsingEnvironment env, JSONObject json) {
        // Passes itself, the environment and the raw JSON to the resolver, which returns the
        // resolved object.
        return ((BuiltInTemplateResolver) BuiltInParserKt.getBuiltInParserComponent().x5.getValue()).resolve(env, this, json);
    }

    @Override
    final public JSONObject writeToJSON() {
        // Writing uses the global built-in parsing context, not any per-call state.
        return ((BuiltInTemplateSerializer) BuiltInParserKt.getBuiltInParserComponent().w5.getValue())
                .serialize(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
