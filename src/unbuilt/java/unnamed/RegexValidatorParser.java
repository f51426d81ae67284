/*
 * Reads and writes the regex validator template as JSON. readTemplate builds each of its four
 * fields from the JSON, falling back to the matching field of a parent template when one is given.
 * writeJson emits the fields again with a fixed type tag. deserialize and serialize only cast and
 * delegate to these two.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.internal.template.Field;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.TemplateParser;

import org.json.JSONObject;

public final class RegexValidatorParser implements TemplateParser {
    public static RegexValidatorTemplate readTemplate(ParsingContext context, RegexValidatorTemplate template, JSONObject json) {
        // The override flag is read from the caller's context before restrictPropertyOverride
        // yields the context used for the field reads.
        boolean allowProps = context.getAllowPropertyOverride();
        ParsingContext restrictedContext = ParsingContextKt.restrictPropertyOverride(context);

        Field allowEmpty;
        Field labelId;
        Field pattern;
        Field variable;

        // allow_empty is the only field read with the optional form, using ANY_TO_BOOLEAN to
        // convert raw values. A null template leaves every field without a fallback.
        allowEmpty = JsonFieldParser.readOptionalFieldWithExpression(
                restrictedContext, json, "allow_empty",
                TypeHelpersKt.TYPE_HELPER_BOOLEAN,
                allowProps,
                template != null ? template.allowEmpty : null,
                ParsingConvertersKt.ANY_TO_BOOLEAN
        );

        labelId = JsonFieldParser.readFieldWithExpression(
                restrictedContext, json, "label_id",
                TypeHelpersKt.TYPE_HELPER_STRING,
                allowProps,
                template != null ? template.labelId : null
        );

        pattern = JsonFieldParser.readFieldWithExpression(
                restrictedContext, json, "pattern",
                TypeHelpersKt.TYPE_HELPER_STRING,
                allowProps,
                template != null ? template.pattern : null
        );

        // variable uses readField rather than the expression form, so no type helper or converter
        // applies here.
        variable = JsonFieldParser.readField(
                restrictedContext, json, "variable",
                allowProps,
                template != null ? template.variable : null
        );

        return new RegexValidatorTemplate(allowEmpty, labelId, pattern, variable);
    }

    public static JSONObject writeJson(ParsingContext context, RegexValidatorTemplate value) {
        JSONObject json = new JSONObject();
        JsonFieldParser.writeExpressionField(context, json, "allow_empty", value.allowEmpty);
        JsonFieldParser.writeExpressionField(context, json, "label_id", value.labelId);
        JsonFieldParser.writeExpressionField(context, json, "pattern", value.pattern);
        // "type" is written as the constant "regex", but readTemplate never reads it back; output
        // looks like {"allow_empty":…, "label_id":…, "pattern":…, "type":"regex", "variable":…}.
        JsonPropertyParser.write(context, json, "type", "regex");
        JsonFieldParser.writeField(context, json, "variable", value.variable);
        return json;
    }

    @Override
    public final EntityTemplate deserialize(ParsingContext context, EntityTemplate template, Object jsonObj) {
        // The casts throw ClassCastException for templates or JSON of any other type.
        return readTemplate(context, (RegexValidatorTemplate) template, (JSONObject) jsonObj);
    }

    @Override
    public final Object serialize(ParsingContext context, Object templateObj) {
        return writeJson(context, (RegexValidatorTemplate) templateObj);
    }
}
