/*
 * Maps transitions between JSON and Transition by the "type" field. "slide" and "overlap" go to
 * their parsers in components and are wrapped in value classes. Any other key is looked up as a
 * template, which must be a BuiltInTemplate and is passed to the custom template resolver.
 * serialize sends the two wrapper types back through the same parsers.
 */
package unnamed

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Parser
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

class TransitionParser(
    val components: ComponentHolder
) : Parser<JSONObject, Transition> {

    override fun deserialize(context: ParsingContext, json: JSONObject): Transition {
        val key = JsonPropertyParser.readString(context, json, "type")

        return when (key) {
            "slide" -> {
                val slideTransition = components.slideTransitionParser.value.parse(context, json)
                SlideTransitionValue(slideTransition)
            }
            "overlap" -> {
                val overlapTransition = components.overlapTransitionParser.value.parse(context, json)
                OverlapTransitionValue(overlapTransition)
            }
            else -> {
                // Any other type string is treated as a template name; for example, "fade" is
                // looked up among the context's templates.
                val currentTemplate = context.templates.getOrThrow(key, json)

                // A template of any other kind is reported as a type mismatch on the "type" field.
                val customTemplate = (currentTemplate as? BuiltInTemplate)
                    ?: throw typeMismatch(json, "type", key)

                components.customTemplateResolver.value.resolve(context, customTemplate, json)
            }
        }
    }

    override fun serialize(context: ParsingContext, value: Transition): JSONObject {
        return when (value) {
            is SlideTransitionValue -> {
                // Serializing goes through the same parser that reads "slide", so one parser owns
                // both directions of the format.
                components.slideTransitionParser.value.serialize(
                    context,
                    value.value
                )
            }
            is OverlapTransitionValue -> {
                components.overlapTransitionParser.value.serialize(
                    context,
                    value.value
                )
            }
        }
    }
}
