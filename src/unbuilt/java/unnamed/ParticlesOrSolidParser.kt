/*
 * Reads and writes ParticlesOrSolid as JSON. serialize unwraps either variant and hands its value
 * to the particles or solid parser from component, while deserialize chooses by the "type" string
 * and wraps the result.
 */
package unnamed

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Parser
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

class ParticlesOrSolidParser(@JvmField val component: ComponentHolder) : Parser<JSONObject, ParticlesOrSolid> {

    override fun serialize(context: ParsingContext, value: ParticlesOrSolid): JSONObject {
        return when (value) {
            is ParticlesOption -> component.particlesParser.value.serialize(context, value.value)
            is SolidOption -> component.solidParser.value.serialize(context, value.value)
        }
    }

    override fun deserialize(context: ParsingContext, data: JSONObject): ParticlesOrSolid {
        val type = JsonPropertyParser.readString(context, data, "type")
        return when (type) {
            "particles" -> ParticlesOption(component.particlesParser.value.deserialize(context, data))
            "solid" -> SolidOption(component.solidParser.value.deserialize(context, data))
            else -> {
                // Other type strings are looked up as template names in context; a template of the
                // wrong class becomes a type mismatch, and a ParticlesOrSolidTemplate is resolved
                // with data.
                val template = context.templates.getOrThrow(type, data)
                val particlesOrSolidTemplate = template as? ParticlesOrSolidTemplate
                    ?: throw typeMismatch(data, "type", type)
                component.particlesOrSolidTemplateResolver.value.resolveTemplate(context, particlesOrSolidTemplate, data)
            }
        }
    }
}
