/*
 * Converts validator JSON objects to ParsedValue variants and back, choosing the variant from the
 * object's type string. The regex and expression types are read directly from the pattern and
 * condition fields. Any other type name is looked up as a template and passed to the resolver.
 * Serialization writes regex and expression values through their lazily held parsers and rejects
 * every other variant.
 */
package unnamed

import com.yandex.div.internal.parser.ANY_TO_BOOLEAN
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.parser.TYPE_HELPER_BOOLEAN
import com.yandex.div.internal.parser.TYPE_HELPER_STRING
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Parser
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

class ValidatorParser(
    val components: ComponentHolder
) : Parser<JSONObject, ParsedValue> {

    /**
     * Only the regex and expression variants can be written. Any other ParsedValue goes to
     * ErrorThrower.throwUnsupported.
     */
    fun serializeValue(
        context: ParsingContext,
        validator: ParsedValue
    ): JSONObject {
        return when (validator) {
            is RegexValue -> {
                val value =
                    components.regexParser.value
                value.writeRegex(context, validator.value)
            }

            is ExpressionValue -> {
                val value =
                    components.expressionParser.value
                value.writeExpression(context, validator.value)
            }

            else -> ErrorThrower.throwUnsupported()
        }
    }

    override fun deserialize(
        context: ParsingContext,
        data: JSONObject
    ): ParsedValue {
        // The required type field is read first, and its value selects a branch below.
        val typeName =
            JsonPropertyParser.readString(context, data, "type")

        return when (typeName) {
            "regex" -> {
                // Reading the lazy value initializes the parser.
                components.regexParser.value
                val expression =
                    JsonExpressionParser.readExpression(
                        context,
                        data,
                        "pattern",
                        TYPE_HELPER_STRING
                    )
                RegexValue(
                    RegexCondition(expression)
                )
            }

            "expression" -> {
                // Reading the lazy value initializes the parser.
                components.expressionParser.value
                // condition is read as a boolean expression, with raw values converted through
                // ANY_TO_BOOLEAN.
                val expression =
                    JsonExpressionParser.readExpression(
                        context,
                        data,
                        "condition",
                        TYPE_HELPER_BOOLEAN,
                        ANY_TO_BOOLEAN
                    )
                ExpressionValue(
                    ExpressionCondition(expression)
                )
            }

            else -> {
                // An unknown type name is looked up in the context's templates. A template that is
                // not a ValidatorTemplate fails with a type mismatch that names the type.
                val template =
                    context.templates.getOrThrow(
                        typeName,
                        data
                    ) as? ValidatorTemplate
                        ?: throw typeMismatch(data, "type", typeName)

                // The resolver builds the value from the template together with the same data
                // object.
                components.resolver.value.deserialize(
                    context,
                    template,
                    data
                )
            }
        }
    }

    /**
     * Delegates to serializeValue, so the same rule against unsupported variants applies.
     */
    override fun serialize(
        context: ParsingContext,
        value: ParsedValue
    ): JSONObject = serializeValue(context, value)
}
