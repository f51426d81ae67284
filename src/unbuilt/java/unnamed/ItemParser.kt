/*
 * Converts between JSON objects and TypedValue, with the "type" field choosing the kind.
 * Serializing hands each subtype to its own parser from components. Deserializing builds text and
 * url values directly from the "value" field, and sends any other type name through the context's
 * templates and the template resolver.
 */
package unnamed

import com.yandex.div.internal.parser.ANY_TO_URI
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.parser.TYPE_HELPER_STRING
import com.yandex.div.internal.parser.TYPE_HELPER_URI
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Parser
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

class ItemParser(val components: ComponentHolder) : Parser<JSONObject, TypedValue> {

    override fun serialize(context: ParsingContext, value: TypedValue): JSONObject {
        return serializeItem(context, value)
    }

    fun serializeItem(context: ParsingContext, item: TypedValue): JSONObject =
        when (item) {
            is TextTypedValue -> components.textValueParser.value.serialize(context, item.value)
            is UrlTypedValue -> components.urlValueParser.value.serialize(context, item.value)
            else -> WhenBranches.noneMatched()
        }

    /**
     * A missing or non-string "type" fails inside readString before any branch runs.
     */
    override fun deserialize(context: ParsingContext, data: JSONObject): TypedValue =
        when (val type = JsonPropertyParser.readString(context, data, "type")) {
            "text" -> {
                // Initializes the lazily created parser.
                components.textValueParser.value
                // "value" is read as an Expression of String, so it may be a literal or an
                // expression to evaluate later, not a plain string.
                TextTypedValue(
                    TextValue(
                        JsonExpressionParser.readExpression(
                            context,
                            data,
                            "value",
                            TYPE_HELPER_STRING
                        )
                    )
                )
            }

            "url" -> {
                // Initializes the lazily created parser.
                components.urlValueParser.value
                // The URI expression is read with ANY_TO_URI, which converts the raw JSON value
                // into a URI.
                UrlTypedValue(
                    UrlValue(
                        JsonExpressionParser.readExpression(
                            context,
                            data,
                            "value",
                            TYPE_HELPER_URI, ANY_TO_URI
                        )
                    )
                )
            }

            else -> {
                // Any other type is taken as a template name. If getOrThrow finds an entry that is
                // not a TypedValueTemplate, the error reports a mismatch on the "type" field.
                val parsed =
                    context.templates.getOrThrow(type, data) as? TypedValueTemplate
                        ?: throw typeMismatch(data, "type", type)

                // The final value is built from the found template together with the same JSON
                // object.
                components.templateResolver.value.resolve(
                    context,
                    parsed,
                    data
                )
            }
        }
}
