/*
 * Converts size templates to and from JSON by the "type" key, which is "infinity" or "fixed".
 * serialize writes only the type for an infinite size and leaves a fixed size to the fixed-int
 * template parser. deserialize reads the type; if context.templates holds a SizeTemplate under
 * that name, the template's kind replaces the type and, for a fixed size, its value becomes the
 * parent the fixed-int parser builds on. Any other type ends in a type mismatch error.
 */
package unnamed

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Parser
import com.yandex.div.serialization.ParsingContext

import org.json.JSONObject

class SizeParser2(
    val components: ComponentHolder,
) : Parser<JSONObject, SizeTemplate> {

    override fun serialize(
        context: ParsingContext,
        value: SizeTemplate,
    ): JSONObject {
        return when (value) {
            is InfiniteSize -> {
                components.infinityTemplateParser.value
                val json = JSONObject()
                JsonPropertyParser.write(context, json, "type", "infinity")
                json
            }

            is FixedSize -> {
                val fixedIntTemplateParser = components.fixedIntTemplateParser.value
                val template = value.value
                fixedIntTemplateParser.toJson(context, template)
            }
        }
    }

    override fun deserialize(
        context: ParsingContext,
        value: JSONObject,
    ): SizeTemplate {
        var type: String = JsonPropertyParser.readString(context, value, "type")
        // The type string is also a template name: e.g. type "myFixed" naming a stored FixedSize
        // becomes "fixed", with that template as parent.
        val item = context.templates.get(type)
        val template = if (item is SizeTemplate) item else null
        if (template != null) {
            type = when (template) {
                is InfiniteSize -> "infinity"
                is FixedSize -> "fixed"
            }
        }
        // Because type was rewritten from the template's kind, the parent cast in each branch
        // matches the template that reached it.
        return when {
            type == "infinity" -> {
                components.infinityTemplateParser.value
                // The parent template plays no part in building an infinite size.
                val parent = template?.let {
                    when (it) {
                        is InfiniteSize -> it.value
                        is FixedSize -> it.value
                    }
                } as InfiniteSizeTemplate?
                InfiniteSize(InfiniteSizeTemplate())
            }

            type == "fixed" -> {
                val fixedIntTemplateParser = components.fixedIntTemplateParser.value
                // parent is null when no stored template was found, so the fixed-int parser works
                // from the JSON alone.
                val parent = template?.let {
                    when (it) {
                        is InfiniteSize -> it.value
                        is FixedSize -> it.value
                    }
                } as FixedIntTemplate?
                FixedSize(
                    fixedIntTemplateParser.fromJson(
                        context,
                        parent,
                        value,
                    )
                )
            }

            else -> throw typeMismatch(value, "type", type)
        }
    }
}
