/*
 * Holder of five template fields that hands both resolving into a parsed value and writing back to
 * JSON to helpers taken from the global built-in parser component.
 */
package unnamed;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.json.ParsingEnvironment;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public final class TemplateHolder2 implements JSONSerializable, JsonTemplate {
    public final Field firstField;
    public final Field fifthField;
    public final Field fourthField;
    public final Field secondField;
    public final Field thirdField;

    public TemplateHolder2(Field firstField, Field secondField, Field thirdField, Field fourthField, Field fifthField) {
        this.firstField = firstField;
        this.secondField = secondField;
        this.thirdField = thirdField;
        this.fourthField = fourthField;
        this.fifthField = fifthField;
    }

    @Override
    public final JSONSerializable resolve(ParsingEnvironment parsingEnvironment, JSONObject jSONObject) {
        // The helper receives this template and the raw JSON and builds the result; the holder
        // itself does no parsing.
        return ((ResolverHelper) BuiltInParserKt.getBuiltInParserComponent().C3.getValue()).resolve(parsingEnvironment, this, jSONObject);
    }

    @Override
    public final JSONObject writeToJSON() {
        // Serializes with the shared built-in parsing context rather than with an environment
        // passed in by the caller.
        return ((WriterHelper) BuiltInParserKt.getBuiltInParserComponent().B3.getValue()).serialize(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
