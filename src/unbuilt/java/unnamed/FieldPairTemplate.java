/*
 * Template of two Field values that can resolve itself into a concrete JSONSerializable and can
 * write itself to JSON. Both operations fetch a component from the built-in parser component,
 * null-check it, and pass this template to a static method on that component's class. No state is
 * kept beyond the two fields.
 */
package unnamed;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.json.ParsingEnvironment;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class FieldPairTemplate implements JSONSerializable, JsonTemplate {

    public final Field firstField;
    public final Field secondField;

    public FieldPairTemplate(Field firstField, Field secondField) {
        this.firstField = firstField;
        this.secondField = secondField;
    }

    @Override
    public final JSONSerializable resolve(ParsingEnvironment environment, JSONObject template) {
        ((ParserComponent) BuiltInParserKt.getBuiltInParserComponent().R9.getValue()).getClass();
        // Resolution is done by the static ParserComponent.resolve, which receives the
        // environment, this template and the raw JSON; the getClass() call above only null-checks
        // the fetched component.
        return ParserComponent.resolve(environment, this, template);
    }

    @Override
    public final JSONObject writeToJSON() {
        SerializerComponent serializer = (SerializerComponent) BuiltInParserKt.getBuiltInParserComponent().Q9.getValue();
        ParsingContext context = BuiltInParserKt.getBuiltInParsingContext();
        // Same pattern as resolve: the serializer instance is only null-checked, and the static
        // serialize call builds the JSON using the built-in parsing context.
        serializer.getClass();
        return SerializerComponent.serialize(context, this);
    }
}
