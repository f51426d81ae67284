/*
 * Holds shared defaults for parsing an animation: a constant duration of 200, ease-in-out easing
 * and a zero start delay, plus a type helper that checks easing values and validators for the
 * duration and the start delay.
 */
package unnamed

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

abstract class AnimationDefaults {
    companion object {
        @JvmField
        val DEFAULT_DURATION: Expression<Long> = Expression.constant(200L)

        @JvmField
        val DEFAULT_EASING: Expression<EasingType> = Expression.constant(EasingType.EASE_IN_OUT)

        @JvmField
        val DEFAULT_START_DELAY: Expression<Long> = Expression.constant(0L)

        @JvmField
        val TYPE_HELPER_EASING: TypeHelper<EasingType> =
            TypeHelper.Companion.from(EasingType.EASE_IN_OUT, EasingConverter.IS_EASING)

        @JvmField
        val DURATION_VALIDATOR: AnimationValidator = AnimationValidator(4)

        @JvmField
        val START_DELAY_VALIDATOR: AnimationValidator = AnimationValidator(5)
    }
}
