/*
 * Maps between JSON objects and the Shape wrapper types. serialize unwraps a RoundedRectangleShape
 * or CircleShape and delegates to that shape's parser. deserialize reads "type" and builds the
 * matching wrapper, falling back to a template registered under that name. All parsers are
 * obtained through value from the shared ComponentHolder.
 */
package unnamed

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Parser
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

// Reads and writes shapes, choosing the concrete parser by the "type" field.
class ShapeParser(private val components: ComponentHolder) : Parser<JSONObject, Shape> {

    override fun serialize(context: ParsingContext, shape: Shape): JSONObject {
        return when (shape) {
            is RoundedRectangleShape ->
                components.roundedRectangleParser.value.serialize(context, shape.value)
            is CircleShape ->
                components.circleParser.value.serialize(context, shape.value)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun deserialize(context: ParsingContext, json: JSONObject): Shape {
        // The type name selects the branch, but the whole json, including "type", is passed to the
        // chosen parser.
        val type: String = JsonPropertyParser.readString(context, json, "type")
        return when (type) {
            "rounded_rectangle" -> RoundedRectangleShape(components.roundedRectangleParser.value.deserialize(context, json))
            "circle" -> CircleShape(components.circleParser.value.deserialize(context, json))
            else -> {
                // An unknown type name is looked up in context.templates. If the entry found is
                // not a ShapeTemplate, a type mismatch error is raised for "type".
                val template = context.templates.getOrThrow(type, json) as? ShapeTemplate
                    ?: throw typeMismatch(json, "type", type)
                // The template is resolved into a shape against the same json.
                components.shapeTemplateResolver.value.resolve(context, template, json)
            }
        }
    }

}
