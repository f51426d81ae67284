/*
 * Converts between JSON and SizeValue. deserialize reads "type": the names "default" and "stretch"
 * go to their own parsers and are wrapped in the matching variant. Any other name is looked up as
 * a template, and it must be a SizeTemplate. serialize picks the parser from the variant it is
 * given.
 */
package unnamed

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Parser
import com.yandex.div.serialization.ParsingContext

import org.json.JSONObject

class FlexibleSizeParser(private val component: ComponentHolder) : Parser<JSONObject, SizeValue> {
    override fun deserialize(
        context: ParsingContext,
        data: JSONObject
    ): SizeValue {
        val type = JsonPropertyParser.readString(context, data, "type")
        return when (type) {
            "default" -> SizeValue.DefaultSize((component.defaultSizeParser.value as DefaultSizeTemplateParser).fromJson(context, data))
            "stretch" -> SizeValue.StretchSize((component.stretchSizeParser.value as StretchSizeTemplateParser).fromJson(context, data))
            else -> {
                // A name other than the two built-ins is treated as a key into context.templates.
                val template = context.templates.getOrThrow(type, data)
                // Only a SizeTemplate is accepted; it is parsed together with data. Any other
                // template kind raises typeMismatch on the "type" field.
                when (template) {
                    is SizeTemplate -> (component.sizeParser.value as SizeTemplateParser).fromJson(context, template, data)
                    else -> throw typeMismatch(data, "type", type)
                }
            }
        }
    }

    /**
     * Handles only the two variants, so a new SizeValue subtype needs a branch here and in
     * deserialize.
     */
    override fun serialize(
        context: ParsingContext,
        value: SizeValue
    ) = when (value) {
        is SizeValue.DefaultSize -> (component.defaultSizeParser.value as DefaultSizeTemplateParser).toJson(context, value.value)
        is SizeValue.StretchSize -> (component.stretchSizeParser.value as StretchSizeTemplateParser).toJson(context, value.value)
    }
}
