/*
 * Converts pivot values between JSON and the two WrapperBase variants, fixed and percentage.
 * Serialization picks the template from the wrapper's class. Deserialization reads the type field,
 * which defaults to pivot-fixed, and a WrapperBase template stored in the context under that name
 * overrides the type and supplies parent values. Fixed values are parsed by the fixed template,
 * while percentage values are read here from the value field with property override restricted.
 */
package unnamed

import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.parser.NUMBER_TO_DOUBLE
import com.yandex.div.internal.parser.TYPE_HELPER_DOUBLE
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Parser
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.restrictPropertyOverride
import org.json.JSONObject

class PivotTemplateParser(
    @JvmField val providers: ReferenceHolder
) : Parser<JSONObject, WrapperBase> {

    override fun serialize(context: ParsingContext, value: WrapperBase): JSONObject {
        return toJson(context, value)
    }

    /**
     * Any WrapperBase other than the two variants throws NoWhenBranchMatchedException.
     */
    fun toJson(context: ParsingContext, value: WrapperBase): JSONObject {
        if (value is SourceWrapper2) {
            val template = providers.pivotFixedTemplate.value as PivotFixedTemplate
            return template.toJson(context, value.source)
        }

        if (value is PercentageWrapper) {
            val template = providers.pivotPercentageTemplate.value as PivotPercentageTemplate
            return template.toJson(context, value.source)
        }

        throw NoWhenBranchMatchedException()
    }

    override fun deserialize(context: ParsingContext, data: JSONObject): WrapperBase {
        // The type string is also the key used to look up a template below.
        var templateType = JsonPropertyParser.readOptionalString(context, data, "type") ?: "pivot-fixed"
        // Null when nothing is stored under that name or the stored object is not a WrapperBase.
        val item = context.templates.get(templateType) as? WrapperBase
        if (item != null) {
            // A known template decides the type
            templateType = when (item) {
                is SourceWrapper2 -> "pivot-fixed"
                is PercentageWrapper -> "pivot-percentage"
                else -> throw NoWhenBranchMatchedException()
            }
        }

        if (templateType == "pivot-fixed") {
            val template = providers.pivotFixedTemplate.value as PivotFixedTemplate
            // Without a template the source is null and the fixed template parses data alone.
            val source = item?.let {
                when (it) {
                    is SourceWrapper2 -> it.source
                    is PercentageWrapper -> it.source
                    else -> throw NoWhenBranchMatchedException()
                }
            } as PivotFixedValue?
            return SourceWrapper2(template.parseValue(context, source, data))
        }

        if (templateType != "pivot-percentage") {
            // Any other type string, such as "pivot-grid", raises a type mismatch on the type
            // field.
            throw typeMismatch(data, "type", templateType)
        }

        providers.pivotPercentageTemplate.value as PivotPercentageTemplate
        val source = item?.let {
            when (it) {
                is SourceWrapper2 -> it.source
                is PercentageWrapper -> it.source
                else -> throw NoWhenBranchMatchedException()
            }
        } as PivotPercentageValue?
        val allowPropertyOverride = context.allowPropertyOverride
        // The override permission was read from the original context before this restriction and
        // is passed to the field read separately.
        val restrictedContext = context.restrictPropertyOverride()
        // The template's value, if any, is passed to the read as its fallback, and numbers are
        // converted to double.
        return PercentageWrapper(
            PivotPercentageValue(
                JsonFieldParser.readFieldWithExpression(
                    restrictedContext, data, "value",
                    TYPE_HELPER_DOUBLE,
                    allowPropertyOverride,
                    source?.value, NUMBER_TO_DOUBLE
                )
            )
        )
    }
}
