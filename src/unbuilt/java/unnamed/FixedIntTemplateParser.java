/*
 * Reads and writes a template holding one integer field, value, which may be an expression, and
 * tags written JSON with type fixed. Deserialization reads value with an integer type helper, a
 * number-to-int converter and VALUE_VALIDATOR, passing along the parent template's value when
 * there is one.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.TemplateParser;

import org.json.JSONObject;

public final class FixedIntTemplateParser implements TemplateParser {
    public static FixedIntTemplate deserializeTemplate(ParsingContext context, FixedIntTemplate template, JSONObject data) {
        // The override flag is read before the context is restricted, so this field uses the
        // caller's setting while the restricted context is what gets passed on.
        boolean topLevel = context.getAllowPropertyOverride();
        context = ParsingContextKt.restrictPropertyOverride(context);

        return new FixedIntTemplate(JsonFieldParser.readFieldWithExpression(context, data, "value", TypeHelpersKt.TYPE_HELPER_INT, topLevel,
                template != null ? template.value : null, ParsingConvertersKt.NUMBER_TO_INT, StringUtils.VALUE_VALIDATOR));
    }

    public static JSONObject serializeTemplate(ParsingContext context, FixedIntTemplate value) {
        // The type discriminator is written first, then the value expression is added to the same
        // object.
        JSONObject result = JsonHelper.createWithField(context, "type", "fixed");
        JsonFieldParser.writeExpressionField(context, result, "value", value.value);
        return result;
    }

    @Override
    public EntityTemplate deserialize(ParsingContext context, EntityTemplate template, Object data) {
        return deserializeTemplate(context, (FixedIntTemplate) template, (JSONObject) data);
    }

    @Override
    public Object serialize(ParsingContext context, Object value) {
        return serializeTemplate(context, (FixedIntTemplate) value);
    }
}
