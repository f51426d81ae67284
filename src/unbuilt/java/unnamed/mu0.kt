/*
 * DivAnimationJsonParserComponents builds the animation parsing defaults once, when the object is
 * first initialised. The interpolator defaults to a constant ease-in-out expression, and the
 * pivots, scale and alpha default to constant 1.0 expressions.
 */
package unnamed

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

object DivAnimationJsonParserComponents {
    @JvmField public final val DEFAULT_INTERPOLATOR: Expression<EasingType>
    @JvmField public final val DEFAULT_PIVOT_X: Expression<Double>
    @JvmField public final val DEFAULT_PIVOT_Y: Expression<Double>
    @JvmField public final val DEFAULT_SCALE: Expression<Double>
    @JvmField public final val DEFAULT_ALPHA: Expression<Double>
    @JvmField public final val INTERPOLATOR_TYPE_HELPER: TypeHelper<EasingType>
    @JvmField public final val DURATION_VALIDATOR: RangeValidator
    @JvmField public final val START_DELAY_VALIDATOR: RangeValidator
    @JvmField public final val ALPHA_VALIDATOR: RangeValidator
    @JvmField public final val SCALE_VALIDATOR: RangeValidator

    init {
        DEFAULT_INTERPOLATOR = Expression.constant(EasingType.EASE_IN_OUT)
        DEFAULT_PIVOT_X = Expression.constant(1.0)
        DEFAULT_PIVOT_Y = Expression.constant(1.0)
        DEFAULT_SCALE = Expression.constant(1.0)
        DEFAULT_ALPHA = Expression.constant(1.0)
        // The type helper uses ease-in-out as its default and accepts any EasingType value.
        val interpolatorTypeHelper = TypeHelper.Companion.from<EasingType>(
            EasingType.EASE_IN_OUT
        ) { it is EasingType }
        INTERPOLATOR_TYPE_HELPER = interpolatorTypeHelper
        // The four validators differ only in the integer passed to RangeValidator.
        DURATION_VALIDATOR = RangeValidator(20)
        START_DELAY_VALIDATOR = RangeValidator(21)
        ALPHA_VALIDATOR = RangeValidator(22)
        SCALE_VALIDATOR = RangeValidator(23)
    }
}
