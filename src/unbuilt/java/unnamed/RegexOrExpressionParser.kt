/*
 * Converts between JSON and ValueTemplate. deserialize reads "type": "regex" and "expression" go
 * to their own parsers and are wrapped in RegexValue2 or ExpressionValue2. Any other name is
 * looked up in context.templates and must be a ValueEntity. serialize chooses the parser from the
 * runtime class of the value.
 */
package unnamed

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Parser
import com.yandex.div.serialization.ParsingContext

import org.json.JSONObject

class RegexOrExpressionParser(private val component: ComponentHolder) : Parser<JSONObject, ValueTemplate> {
    override fun deserialize(
        context: ParsingContext,
        data: JSONObject
    ): ValueTemplate {
        val type = JsonPropertyParser.readString(context, data, "type")
        return when (type) {
            "regex" -> RegexValue2((component.regexParser.value as RegexTemplateParser).fromJson(context, data))
            "expression" -> ExpressionValue2((component.expressionParser.value as ExpressionTemplateParser).fromJson(context, data))
            else -> {
                // A name other than the two built-ins is used as a key into context.templates.
                val template = context.templates.getOrThrow(type, data)
                // Only a ValueEntity template is parsed, together with data, by
                // valueTemplateParser. Any other kind raises typeMismatch on "type".
                when (template) {
                    is ValueEntity -> (component.valueTemplateParser.value as ValueTemplateParser).fromJson(context, template, data)
                    else -> throw typeMismatch(data, "type", type)
                }
            }
        }
    }

    /**
     * Only the two wrapper classes are handled here. A value of a new kind needs a branch here and
     * in deserialize.
     */
    override fun serialize(
        context: ParsingContext,
        value: ValueTemplate
    ) = when (value) {
        is RegexValue2 -> (component.regexParser.value as RegexTemplateParser).toJson(context, value.value)
        is ExpressionValue2 -> (component.expressionParser.value as ExpressionTemplateParser).toJson(context, value.value)
    }
}
