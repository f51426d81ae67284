/*
 * Converts MutationAction values to and from JSON. Writing picks the delegate parser by subtype;
 * reading picks it by the object's "type" string and wraps the parsed result in the matching
 * variant.
 */
package unnamed

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Parser
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

class MutationActionParser(
    @JvmField val component: ComponentHolder
) : Parser<JSONObject, MutationAction> {

    override fun serialize(context: ParsingContext, value: MutationAction): JSONObject {
        return when (value) {
            is SetMutation -> component.setActionParser.value.serializeSet(context, value.value)
            is ChangeBoundsMutation -> component.changeBoundsActionParser.value.writeChangeBounds(context, value.value)
        }
    }

    override fun deserialize(context: ParsingContext, value: JSONObject): MutationAction {
        val type = JsonPropertyParser.readString(context, value, "type")
        return when (type) {
            "set" -> SetMutation(component.setActionParser.value.deserializeSet(context, value))
            "change_bounds" -> ChangeBoundsMutation(component.changeBoundsActionParser.value.parseChangeBounds(context, value))
            else -> {
                // Any other type name is looked up as a template in context; one that is not a
                // MutationActionTemplate raises a type mismatch on the "type" field, and a
                // matching one is resolved against the same JSON.
                val template = context.templates.getOrThrow(type, value)
                val mutationTemplate = template as? MutationActionTemplate ?: throw typeMismatch(value, "type", type)
                component.mutationActionTemplateResolver.value.resolve(context, mutationTemplate, value)
            }
        }
    }
}
