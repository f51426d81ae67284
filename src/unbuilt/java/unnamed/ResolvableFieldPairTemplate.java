/*
 * A template holding two fields that resolves and writes itself through shared objects. resolve
 * fetches FieldPairTemplateResolver from the built-in parser component and passes it this template
 * with the data. writeToJSON fetches FieldPairTemplateSerializer and the built-in parsing context.
 * The template keeps no state of its own beyond the two fields.
 */
package unnamed;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.json.ParsingEnvironment;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class ResolvableFieldPairTemplate implements JSONSerializable, JsonTemplate {

    public final Field firstField;

    public final Field secondField;

    public ResolvableFieldPairTemplate(Field field, Field field2) {
        this.firstField = field;
        this.secondField = field2;
    }

    @Override // com.yandex.div.json.JsonTemplate
    public final JSONSerializable resolve(ParsingEnvironment parsingEnvironment, JSONObject jSONObject) {
        ((FieldPairTemplateResolver) BuiltInParserKt.getBuiltInParserComponent().j1.getValue()).getClass();
        return FieldPairTemplateResolver.resolveTemplate(parsingEnvironment, this, jSONObject);
    }

    @Override // com.yandex.div.json.JSONSerializable
    public final JSONObject writeToJSON() {
        FieldPairTemplateSerializer serializer = (FieldPairTemplateSerializer) BuiltInParserKt.getBuiltInParserComponent().i1.getValue();
        ParsingContext parsingContext = BuiltInParserKt.getBuiltInParsingContext();
        serializer.getClass();
        return FieldPairTemplateSerializer.writeTemplate(parsingContext, this);
    }
}
