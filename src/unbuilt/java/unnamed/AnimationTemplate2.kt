/*
 * Animation template whose properties are each wrapped in Field. resolve produces an
 * AnimationEntity from the template and a data object. writeToJSON writes the template back out.
 * Both calls go to singletons taken from builtInParserComponent and cast to the concrete resolver
 * or serializer type.
 */
package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

class AnimationTemplate2 (
    val duration: Field<Expression<Long>>,
    val isEnabled: Field<Expression<Boolean>>,
    val repeatCount: Field<Expression<Long>>,
    val startDelay: Field<Expression<Long>>,
    val interpolator: Field<Expression<TransitionInterpolator4>>,
    val name: Field<Expression<TransitionAnimation4>>,
    val fromValue: Field<Expression<Double>>,
    val toValue: Field<Expression<Double>>,
    val pivot: Field<PivotTemplate>,
    val scale: Field<PivotTemplate?>,
    val translation: Field<PivotTemplate?>
) : JSONSerializable, JsonTemplate<AnimationEntity> {

    /**
     * Fallback values for absent fields: duration 800, enabled true, repeat count 1, start delay
     * 0.
     */
    companion object {
        private val DURATION_DEFAULT_VALUE = Expression.constant(800L)

        private val IS_ENABLED_DEFAULT_VALUE = Expression.constant(true)

        private val REPEAT_COUNT_DEFAULT_VALUE = Expression.constant(1L)

        private val START_DELAY_DEFAULT_VALUE = Expression.constant(0L)

    }

    /**
     * The template and its data are passed together to the resolver, so fields the template leaves
     * open can be filled from data. A component value of another type fails the cast.
     */
    override fun resolve(env: ParsingEnvironment, data: JSONObject): AnimationEntity {
        return (builtInParserComponent.animationTemplateResolver.value as AnimationTemplateResolver).resolve(
            env,
            this,
            data
        )
    }

    /**
     * The same kind of cast as in resolve, but aimed at the template serializer.
     */
    override fun writeToJSON(): JSONObject {
        return (builtInParserComponent.animationTemplateSerializer.value as AnimationTemplateSerializer).toJson(
            builtInParsingContext,
            this
        )
    }

}
