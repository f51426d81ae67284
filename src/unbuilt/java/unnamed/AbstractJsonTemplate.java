/*
 * Base for JSON templates whose resolve and writeToJSON are final and hand this template to shared
 * handlers taken from the built-in parser component.
 */
package unnamed;

import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.json.ParsingEnvironment;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public abstract class AbstractJsonTemplate implements JSONSerializable, JsonTemplate {

    @Override
    public final JSONSerializable resolve(ParsingEnvironment environment, JSONObject origin) {
        // The fetched value is cast to BaseTemplateResolver, so a component value of any other
        // type throws ClassCastException here.
        return ((BaseTemplateResolver) BuiltInParserKt.getBuiltInParserComponent().W1.getValue()).resolve(environment, this, origin);
    }

    @Override
    public final JSONObject writeToJSON() {
        // Always serializes with the global built-in parsing context, never one supplied by the
        // caller.
        return ((BaseTemplateWriter) BuiltInParserKt.getBuiltInParserComponent().V1.getValue()).serialize(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
