/*
 * Template with a single field for "id", resolved against raw JSON into a HideTooltipAction whose
 * id is a string expression. Both resolving and writing fetch their helpers lazily from the shared
 * built-in parser component. Writing goes through the static HideTooltipTemplateParser.toJson with
 * the built-in parsing context.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.json.ParsingEnvironment;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class IdTemplate implements JSONSerializable, JsonTemplate {
    /**
     * Unresolved source for the "id" key, read by resolve and written by writeToJSON.
     */
    public final Field field;

    public IdTemplate(Field field) {
        this.field = field;
    }

    @Override // com.yandex.div.json.JsonTemplate
    public final JSONSerializable resolve(ParsingEnvironment env, JSONObject rawData) {
        ((HideTooltipTemplateResolver) BuiltInParserKt.getBuiltInParserComponent().t0.getValue()).getClass();
        // Resolves "id" as a string expression from env and rawData.
        return new HideTooltipAction(JsonFieldResolver.resolveExpression(env, this.field, rawData, "id", TypeHelpersKt.TYPE_HELPER_STRING));
    }

    @Override
    public final JSONObject writeToJSON() {
        HideTooltipTemplateParser parser = (HideTooltipTemplateParser) BuiltInParserKt.getBuiltInParserComponent().s0.getValue();
        ParsingContext parsingContext = BuiltInParserKt.getBuiltInParsingContext();
        parser.getClass();
        return HideTooltipTemplateParser.toJson(parsingContext, this);
    }
}
