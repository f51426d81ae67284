/*
 * Wraps one Field so it can be resolved and written like other templates. Both operations are
 * delegated to static handler methods after the matching handler is fetched from the built-in
 * parser component.
 */
package unnamed;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.json.ParsingEnvironment;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class FieldJsonTemplate implements JSONSerializable, JsonTemplate {
    /**
     * The wrapped field is fixed at construction and reaches the resolver and writer through this
     * wrapper.
     */
    public final Field field;

    public FieldJsonTemplate(Field field) {
        this.field = field;
    }


    @Override
    public final JSONSerializable resolve(ParsingEnvironment environment, JSONObject origin) {
        ((FieldTemplateResolver) BuiltInParserKt.getBuiltInParserComponent().K1.getValue()).getClass();
        // The handler fetched above is only null-checked. Resolution itself goes through the
        // static method, which receives this wrapper and the origin JSON.
        return FieldTemplateResolver.resolve(environment, this, origin);
    }

    @Override
    public final JSONObject writeToJSON() {
        FieldTemplateWriter value = (FieldTemplateWriter) BuiltInParserKt.getBuiltInParserComponent().J1.getValue();
        ParsingContext builtInParsingContext = BuiltInParserKt.getBuiltInParsingContext();
        
        // Null check on the fetched writer. Serialization then uses the static method with the
        // global built-in parsing context.
        value.getClass();
        return FieldTemplateWriter.serialize(builtInParsingContext, this);
    }
}
