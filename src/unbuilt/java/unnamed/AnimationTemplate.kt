/*
 * Holds the still-unresolved fields of an animation template, each typed as a Field of unknown
 * content. Parsing and writing are both handed to objects taken from the built-in parser
 * component. resolve turns the template plus a JSON object into a finished JSONSerializable, and
 * writeToJSON turns the template back into a JSONObject.
 */
package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.getBuiltInParserComponent
import com.yandex.div.serialization.getBuiltInParsingContext

import org.json.JSONObject

class AnimationTemplate(
    @JvmField val duration: Field<*>,
    @JvmField val direction: Field<*>,
    @JvmField val interpolator: Field<*>,
    @JvmField val startDelay: Field<*>,
    @JvmField val alpha: Field<*>
) : JSONSerializable, JsonTemplate<JSONSerializable> {
    companion object {
        private val DEFAULT_DURATION = Expression.constant(200L)
        private val DEFAULT_DIRECTION = Expression.constant(SlideEdge.BOTTOM)
        private val DEFAULT_INTERPOLATOR = Expression.constant(AnimationInterpolator.EASE_IN_OUT)
        private val DEFAULT_START_DELAY = Expression.constant(0L)
    }

    /**
     * Casts the value held by the parser component's g7 to AnimationTemplateResolver and passes it
     * this template. A different type there throws ClassCastException.
     */
    override fun resolve(environment: ParsingEnvironment, json: JSONObject): JSONSerializable {
        return (getBuiltInParserComponent().g7.value as AnimationTemplateResolver).resolve(environment, this, json)
    }

    /**
     * Does the same with f7 and AnimationTemplateWriter, using the built-in parsing context.
     */
    override fun writeToJSON(): JSONObject {
        return (getBuiltInParserComponent().f7.value as AnimationTemplateWriter)
            .serialize(getBuiltInParsingContext(), this)
    }
}
