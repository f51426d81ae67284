/*
 * Reads and writes show-tooltip templates as JSON. parse builds a ShowTooltipTemplate from "id",
 * read as a string expression, and "multiple", read as an optional boolean expression. toJson
 * writes both fields plus a fixed type tag. The interface methods cast their untyped arguments and
 * delegate to these static methods, so the arguments must be a ShowTooltipTemplate and, for
 * parsing, a JSONObject.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.TemplateParser;

import org.json.JSONObject;

public final class TooltipTemplateParser implements TemplateParser {
    public static ShowTooltipTemplate parse(ParsingContext context, ShowTooltipTemplate template, JSONObject jSONObject) {
        // The flag is read from the caller's context before the restricted context is derived, so
        // both field reads get the caller's setting while parsing with the restricted context.
        boolean allowPropertyOverride = context.getAllowPropertyOverride();
        ParsingContext changePropertyOverridable = ParsingContextKt.restrictPropertyOverride(context);
        // With a null parent template, both readers get null parent fields.
        return new ShowTooltipTemplate(JsonFieldParser.readFieldWithExpression(changePropertyOverridable, jSONObject, "id", TypeHelpersKt.TYPE_HELPER_STRING, allowPropertyOverride, template != null ? template.id : null), JsonFieldParser.readOptionalFieldWithExpression(changePropertyOverridable, jSONObject, "multiple", TypeHelpersKt.TYPE_HELPER_BOOLEAN, allowPropertyOverride, template != null ? template.multiple : null, ParsingConvertersKt.ANY_TO_BOOLEAN));
    }

    public static JSONObject toJson(ParsingContext context, ShowTooltipTemplate value) {
        JSONObject jSONObject = new JSONObject();
        JsonFieldParser.writeExpressionField(context, jSONObject, "id", value.id);
        JsonFieldParser.writeExpressionField(context, jSONObject, "multiple", value.multiple);
        // Writes the literal "show_tooltip" under "type" after id and multiple.
        JsonPropertyParser.write(context, jSONObject, "type", "show_tooltip");
        return jSONObject;
    }

    @Override
    public final EntityTemplate deserialize(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj) {
        return parse(parsingContext, (ShowTooltipTemplate) entityTemplate, (JSONObject) obj);
    }

    @Override
    public final Object serialize(ParsingContext parsingContext, Object obj) {
        return toJson(parsingContext, (ShowTooltipTemplate) obj);
    }
}
