/*
 * Converts between JSON and a value with two variants, fixed and relative, choosing the variant
 * from the "type" property. Serializing hands each variant's wrapped template to that variant's
 * template parser. Deserializing first checks whether "type" names a stored template; if it does,
 * that template fixes the variant and supplies parent values. The fixed template parser parses a
 * fixed variant entirely, while a relative variant has only its "value" field read here.
 */
package unnamed

import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Parser
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.restrictPropertyOverride
import org.json.JSONObject

class FixedOrRelativeParser(
    @JvmField val componentProvider: ParserComponent
) : Parser<JSONObject, FixedOrRelative> {
    override fun serialize(context: ParsingContext, value: FixedOrRelative): JSONObject {
        return when (value) {
            is FixedVariant -> {
                componentProvider.fixedTemplateParser.value
                FixedTemplateParser.serialize(context, value.value)
            }
            is RelativeVariant -> {
                componentProvider.relativeTemplateParser.value
                RelativeTemplateParser.serialize(context, value.value)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun deserialize(context: ParsingContext, json: JSONObject): FixedOrRelative {
        // The "type" key can hold either a variant name or the name of a stored template, so the
        // value may be replaced below.
        var type = JsonPropertyParser.readString(context, json, "type")

        // A matching stored template decides the variant. For example, a template stored under
        // "box" that is a RelativeVariant turns type into "relative".
        val component = context.templates.get(type) as? FixedOrRelative
        if (component != null) {
            type = when (component) {
                is FixedVariant -> "fixed"
                is RelativeVariant -> "relative"
                else -> throw NoWhenBranchMatchedException()
            }
        }

        if (type == "fixed") {
            componentProvider.fixedTemplateParser.value
            val parent: Any? = when (component) {
                null -> null
                is FixedVariant -> component.value
                is RelativeVariant -> component.value
                else -> throw NoWhenBranchMatchedException()
            }
            // parent is null when no stored template matched, so the fixed parser then inherits
            // nothing.
            return FixedVariant(FixedTemplateParser.deserialize(context, parent as FixedTemplate?, json))
        }
        // A name that is neither a variant nor a stored template, such as "absolute", fails here
        // with a type mismatch on "type".
        if (type != "relative") {
            throw typeMismatch(json, "type", type)
        }
        componentProvider.relativeTemplateParser.value
        val parent: Any? = when (component) {
            null -> null
            is FixedVariant -> component.value
            is RelativeVariant -> component.value
            else -> throw NoWhenBranchMatchedException()
        }
        val relativeTemplate = parent as RelativeTemplate?
        val allowPropertyOverride = context.allowPropertyOverride
        // Reads "value" with a context that restricts property overrides, but passes the original
        // override flag. It also passes the stored template's value field as the parent field, or
        // null when no template matched.
        val field = JsonFieldParser.readFieldWithExpression(
            context.restrictPropertyOverride(),
            json,
            "value",
            RelativeTemplateConstants.TYPE_HELPER_VALUE,
            allowPropertyOverride,
            relativeTemplate?.value,
            RelativeValueParsers.VALUE_CONVERTER
        )
        return RelativeVariant(RelativeTemplate(field))
    }
}
