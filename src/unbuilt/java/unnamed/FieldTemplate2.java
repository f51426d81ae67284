/*
 * Template wrapping one Field. resolve turns it into a concrete value through the built-in
 * DoubleValueTemplateResolver, and writeToJSON serializes it through DoubleValueTemplateParser
 * with the built-in parsing context.
 */
package unnamed;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.json.ParsingEnvironment;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class FieldTemplate2 implements JSONSerializable, JsonTemplate {
    public final Field field;

    public FieldTemplate2(Field field) {
        this.field = field;
    }

    @Override
    public final JSONSerializable resolve(ParsingEnvironment environment, JSONObject json) {
        ((DoubleValueTemplateResolver) BuiltInParserKt.getBuiltInParserComponent().doubleValueTemplateResolver.getValue()).getClass();
        // Resolution is static; the lazy resolver fetched just above is only checked for null.
        return DoubleValueTemplateResolver.resolveValue(environment, this, json);
    }

    @Override
    public final JSONObject writeToJSON() {
        DoubleValueTemplateParser parser = (DoubleValueTemplateParser) BuiltInParserKt.getBuiltInParserComponent().doubleValueTemplateParser.getValue();
        ParsingContext builtInParsingContext = BuiltInParserKt.getBuiltInParsingContext();
        // Same pattern: the parser instance is null-checked, then the static toJson does the work.
        parser.getClass();
        return DoubleValueTemplateParser.toJson(builtInParsingContext, this);
    }
}
