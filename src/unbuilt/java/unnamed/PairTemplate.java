package unnamed;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.json.ParsingEnvironment;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

/**
 * JSON template holding key and value fields. resolve and writeToJSON both fetch a lazy entry from
 * the built-in parser component and then delegate to a static method on that entry's type.
 */
public final class PairTemplate implements JSONSerializable, JsonTemplate {
    public final Field keyField;
    public final Field valueField;

    public PairTemplate(Field keyField, Field valueField) {
        this.keyField = keyField;
        this.valueField = valueField;
    }

    @Override
    public final JSONSerializable resolve(ParsingEnvironment environment, JSONObject json) {
        ((PairTemplateResolver) BuiltInParserKt.getBuiltInParserComponent().l.getValue()).getClass();
        // The lookup above only fetches and null-checks the resolver; the resolution itself runs
        // through the static call.
        return PairTemplateResolver.resolveTemplate(environment, this, json);
    }

    @Override
    public final JSONObject writeToJSON() {
        // Writing uses the built-in parsing context, not one passed by the caller.
        PairTemplateSerializer value = (PairTemplateSerializer) BuiltInParserKt.getBuiltInParserComponent().k.getValue();
        ParsingContext builtInParsingContext = BuiltInParserKt.getBuiltInParsingContext();

        value.getClass();
        return PairTemplateSerializer.serializeTemplate(builtInParsingContext, this);
    }
}
