/*
 * Holds the unresolved properties of an animation div template, each as a Field of an Expression,
 * and hands all parsing and writing to shared components. resolve passes the environment, this
 * template and the concrete JSON to the animation template parser, which builds the finished
 * object. writeToJSON sends the template through the animation template writer with the built-in
 * parsing context. The class has no logic beyond holding its fields, so changing how a property is
 * read or written means changing those components.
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

/**
 * Implementing JsonTemplate<JSONSerializable> makes resolve return the general JSONSerializable
 * type, not a specific animation class.
 */
class AnimationTemplate3 : JSONSerializable, JsonTemplate<JSONSerializable> {

    val alpha: Field<Expression<Double>>
    val duration: Field<Expression<Long>>
    val easing: Field<Expression<EasingType>>
    val startDelay: Field<Expression<Long>>
    val endValue: Field<Expression<Double>>
    val startValue: Field<Expression<Double>>
    val interpolator: Field<Expression<EasingType>>
    val repeatCount: Field<Expression<Long>>
    val scale: Field<Expression<Double>>
    val pivot: Field<Expression<Double>>
    val rotation: Field<Expression<Double>>

    /**
     * Stores each Field exactly as passed, with no checks or defaults applied here.
     */
    constructor(
        alpha: Field<Expression<Double>>,
        duration: Field<Expression<Long>>,
        easing: Field<Expression<EasingType>>,
        startDelay: Field<Expression<Long>>,
        endValue: Field<Expression<Double>>,
        startValue: Field<Expression<Double>>,
        interpolator: Field<Expression<EasingType>>,
        repeatCount: Field<Expression<Long>>,
        scale: Field<Expression<Double>>,
        pivot: Field<Expression<Double>>,
        rotation: Field<Expression<Double>>,
    ) {
        this.alpha = alpha
        this.duration = duration
        this.easing = easing
        this.startDelay = startDelay
        this.endValue = endValue
        this.startValue = startValue
        this.interpolator = interpolator
        this.repeatCount = repeatCount
        this.scale = scale
        this.pivot = pivot
        this.rotation = rotation
    }

    override fun resolve(
        environment: ParsingEnvironment,
        `json`: JSONObject,
    ): JSONSerializable {
        // The parser is looked up from the global builtInParserComponent on each call rather than
        // kept in the template.
        val animationTemplateParser = builtInParserComponent.animationTemplateParser.value
        return animationTemplateParser.resolve(environment, this, `json`)
    }

    override fun writeToJSON(): JSONObject {
        val animationTemplateWriter = builtInParserComponent.animationTemplateWriter.value
        // Writing uses the global builtInParsingContext, not the environment given to resolve, so
        // output does not depend on any earlier resolve call.
        return animationTemplateWriter.serialize(builtInParsingContext, this)
    }

    companion object {

        init {
            Expression.constant(PlaybackDirection.NORMAL)
            Expression.constant(EasingType.LINEAR)
            Expression.constant(1L)
            Expression.constant(0L)
        }
    }
}
