/*
 * Template for a transition holding eight unresolved fields, from duration and timing through
 * alpha, scale, translation, pivot and rotation. It keeps no logic of its own: writeToJSON and
 * resolve both fetch their worker from the built-in parser component. The first uses the built-in
 * parsing context, and the second uses the caller's environment and JSON.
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

class TransitionTemplate(
    @JvmField val duration: Field<*>,
    @JvmField val interpolator: Field<*>,
    @JvmField val startDelay: Field<*>,
    @JvmField val alpha: Field<*>,
    @JvmField val scale: Field<*>,
    @JvmField val translation: Field<*>,
    @JvmField val pivot: Field<*>,
    @JvmField val rotation: Field<*>
) : JSONSerializable, JsonTemplate<JSONSerializable> {

    override fun writeToJSON(): JSONObject {
        return getBuiltInParserComponent().transitionTemplateSerializer.value.serialize(getBuiltInParsingContext(), this)
    }

    override fun resolve(environment: ParsingEnvironment, json: JSONObject): JSONSerializable {
        // Returns whatever transitionTemplateResolver builds from this template and json.
        return getBuiltInParserComponent().transitionTemplateResolver.value.resolve(environment, this, json)
    }

    companion object {
        init {
            Expression.constant(300L)
            Expression.constant(EasingType.SPRING)
            Expression.constant(0L)
        }
    }
}
