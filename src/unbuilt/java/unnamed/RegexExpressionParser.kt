/*
 * Reads and writes validator templates of two kinds, regex and expression, as JSON. deserialize
 * takes the type string, and when it names a template registered in the context, the template's
 * class decides the kind and its field becomes the parent for the pattern or condition being read.
 * serialize hands each kind to its own lazily created component parser.
 */
package unnamed

import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.parser.ANY_TO_BOOLEAN
import com.yandex.div.internal.parser.TYPE_HELPER_BOOLEAN
import com.yandex.div.internal.parser.TYPE_HELPER_STRING
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Parser
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.restrictPropertyOverride
import org.json.JSONObject

class RegexExpressionParser(
    val components: ComponentHolder,
) : Parser<JSONObject, ValidatorTemplate> {

    override fun deserialize(context: ParsingContext, data: JSONObject): ValidatorTemplate {
        var type = JsonPropertyParser.readString(context, data, "type")
        val template = context.templates[type] as? ValidatorTemplate

        // A template found for the type decides the actual kind
        if (template != null) {
            // A type naming a registered RegexValidatorTemplate becomes regex, so the regex branch
            // only sees a regex template or none and the cast to RegexTemplate below holds; the
            // same goes for expression.
            type = when (template) {
                is RegexValidatorTemplate -> "regex"
                is ExpressionValidatorTemplate -> "expression"
                else -> ErrorThrower.throwUnsupported()
            }
        }

        if (type == "regex") {
            // Initializes the lazily created parser
            components.regexTemplateParser.value
            val parentValue: Any? = when (template) {
                null -> null
                is RegexValidatorTemplate -> template.value
                is ExpressionValidatorTemplate -> template.value
                else -> ErrorThrower.throwUnsupported()
            }
            val parent = parentValue as RegexTemplate?
            val allowPropertyOverride = context.allowPropertyOverride
            // The override flag is read from the original context before restrictPropertyOverride
            // gives the narrowed one, and the parent's pattern is passed along with it.
            val field = JsonFieldParser.readFieldWithExpression(
                context.restrictPropertyOverride(),
                data,
                "pattern",
                TYPE_HELPER_STRING,
                allowPropertyOverride,
                parent?.pattern
            )
            return RegexValidatorTemplate(RegexTemplate(field))
        }

        // A type that is neither regex nor expression, nor a registered template of either kind,
        // throws typeMismatch here.
        if (type != "expression") {
            throw typeMismatch(data, "type", type)
        }
        // Initializes the lazily created parser
        components.expressionTemplateParser.value
        val parentValue: Any? = when (template) {
            null -> null
            is RegexValidatorTemplate -> template.value
            is ExpressionValidatorTemplate -> template.value
            else -> ErrorThrower.throwUnsupported()
        }
        val parent = parentValue as ExpressionTemplate?
        val allowPropertyOverride = context.allowPropertyOverride
        // Same as the regex path, but condition values are converted with ANY_TO_BOOLEAN.
        val field = JsonFieldParser.readFieldWithExpression(
            context.restrictPropertyOverride(),
            data,
            "condition",
            TYPE_HELPER_BOOLEAN,
            allowPropertyOverride,
            parent?.condition,
            ANY_TO_BOOLEAN
        )
        return ExpressionValidatorTemplate(ExpressionTemplate(field))
    }

    override fun serialize(context: ParsingContext, value: ValidatorTemplate): JSONObject {
        return toJson(context, value)
    }
    
    /**
     * Dispatches on the subclass to the matching component parser, which serializes the wrapped
     * value.
     */
    fun toJson(context: ParsingContext, v: ValidatorTemplate): JSONObject {
        when (v) {
            is RegexValidatorTemplate -> return components.regexTemplateParser.value.toJson(
                context,
                v.value
            )
            
            is ExpressionValidatorTemplate -> return components.expressionTemplateParser.value.toJson(
                context,
                v.value
            )
            
            else -> ErrorThrower.throwUnsupported()
        }
    }
}
