/*
 * Holds the expression-backed parameters of a scale animation. writeToJSON sends the object
 * through the scale animation serializer from the shared parser component. hash() adds up the
 * class hash and each expression's hash code on the first call, then caches the total.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

class ScaleAnimation (
    val duration: Expression<Long>,
    val interpolator: Expression<EasingType>,
    val pivotX: Expression<Double>,
    val pivotY: Expression<Double>,
    val alpha: Expression<Double>,
    val startDelay: Expression<Long>
) : JSONSerializable, Hashable {

    /**
     * Set on the first hash() call and returned unchanged after that.
     */
    private var cachedHash: Int? = null

    override fun writeToJSON(): JSONObject {
        return (builtInParserComponent.scaleAnimationSerializer.value as ScaleAnimationSerializer).toJson(
            builtInParsingContext,
            this
        )
    }

    override fun hash(): Int {
        val cachedHash = cachedHash
        if (cachedHash != null) {
            return cachedHash
        }
        // Addition ignores order, so swapping pivotX and pivotY, or duration and startDelay,
        // leaves the sum the same.
        val result = ScaleAnimation::class.hashCode() +
                duration.hashCode() + interpolator.hashCode() +
                pivotX.hashCode() + pivotY.hashCode() +
                alpha.hashCode() +
                startDelay.hashCode()
        this.cachedHash = result
        return result
    }

    /**
     * Defaults: duration 200, EASE_IN_OUT easing, pivot (0.5, 0.5), alpha 0.0 and start delay 0.
     */
    companion object {
        private val DURATION_DEFAULT_VALUE = Expression.constant(200L)

        private val EASING_DEFAULT_VALUE = Expression.constant(EasingType.EASE_IN_OUT)

        private val PIVOT_X_DEFAULT_VALUE: Expression<Double> = Expression.constant(0.5)

        private val PIVOT_Y_DEFAULT_VALUE: Expression<Double> = Expression.constant(0.5)

        private val ALPHA_DEFAULT_VALUE = Expression.constant(0.0)

        private val START_DELAY_DEFAULT_VALUE = Expression.constant(0L)
    }
}
