/*
 * Describes a slide transition as an optional dimension pair plus duration, direction, easing and
 * start-delay expressions, each defaulting to a constant. hash() combines all five fields once and
 * caches the result. writeToJSON delegates to the slide transition parser using the shared parsing
 * context.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

// Class representing the slide transition.
class SlideTransition(val transitionItem: DimensionPair? = null,
                      val duration: Expression<Long> = DEFAULT_DURATION,
                      val direction: Expression<SlideDirection> = DEFAULT_DIRECTION,
                      val interpolation: Expression<EasingType> = DEFAULT_INTERPOLATION,
                      val startDelay: Expression<Long> = DEFAULT_START_DELAY
) : JSONSerializable, Hashable {

    /**
     * Null until the first hash() call; afterwards it holds the sum returned every time.
     */
    private var _hash: Int? = null
    override fun hash(): Int {
        _hash?.let { return it }

        val result = ReflectionUtil.createKClass(SlideTransition::class.java).hashCode()

        // A missing transitionItem adds 0, the same as an item whose hash() is 0. For example, a
        // null item and an item hashing to 0 give equal totals when the other fields match.
        _hash = result + (transitionItem?.hash() ?: 0) + duration.hashCode() + direction.hashCode() + interpolation.hashCode() + startDelay.hashCode()

        return _hash!!
    }

    override fun writeToJSON(): JSONObject {
        return builtInParserComponent.slideTransitionParser.value.serialize(builtInParsingContext, this)
    }

    companion object {
        /**
         * The defaults are duration 200, direction BOTTOM, easing EASE_IN_OUT and start delay 0.
         * Each is wrapped as a constant Expression, so these fields are never null.
         */
        private val DEFAULT_DURATION = Expression.constant(200L)
        private val DEFAULT_DIRECTION = Expression.constant(SlideDirection.BOTTOM)
        private val DEFAULT_INTERPOLATION = Expression.constant(EasingType.EASE_IN_OUT)
        private val DEFAULT_START_DELAY = Expression.constant(0L)
    }
}
