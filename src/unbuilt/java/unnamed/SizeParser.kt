/*
 * Converts Size values to and from JSON by their type field. Infinity is written and read here,
 * fixed sizes go to the fixed-length parser, and any other type name is looked up as a template
 * and resolved. Each parser is taken from the component holder when it is needed.
 */
package unnamed

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Parser
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

internal class SizeParser(private val component: ComponentHolder) : Parser<JSONObject, Size> {

    override fun serialize(context: ParsingContext, value: Size): JSONObject {
        // The when has no else branch, so Size must be sealed and a new subtype fails to compile
        // until it is handled here.
        return when (value) {
            is InfinityDistance -> {
                component.infinityParser.value as InfinityParser
                val data = JSONObject()
                JsonPropertyParser.write(context, data, "type", "infinity")
                data
            }
            is FixedDistance -> (component.fixedLengthParser.value as FixedLengthParser).serialize(context, value.value)
        }
    }

    override fun deserialize(context: ParsingContext, data: JSONObject): Size {
        return when (val type: String = JsonPropertyParser.readString(context, data, "type")) {
            "infinity" -> {
                component.infinityParser.value as InfinityParser
                InfinityDistance(InfinityValue())
            }
            "fixed" -> FixedDistance((component.fixedLengthParser.value as FixedLengthParser).deserialize(context, data))
            else -> {
                // Unrecognised type names are looked up among the registered templates, and a
                // template that is not a SizeTemplate raises a type mismatch on the type field.
                val template = context.templates.getOrThrow(type, data) as? SizeTemplate
                    ?: throw typeMismatch(data, "type", type)
                (component.sizeTemplateParser.value as SizeTemplateParser).resolve(context, template, data)
            }
        }
    }
}
