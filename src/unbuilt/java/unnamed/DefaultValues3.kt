/*
 * Playback defaults in a companion object: normal direction, linear easing, repeat count 1 and
 * zero start delay. It also holds type helpers whose fallbacks are those same constants, and two
 * validators.
 */
package unnamed

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

abstract class DefaultValues3 {
    companion object {
        val normalMode = Expression.constant(PlaybackDirection.NORMAL)

        val linearInterpolator = Expression.constant(EasingType.LINEAR)

        val repeat: RepeatValue =
            RepeatValue(RepeatCountValue(Expression.constant(1L)))

        val defaultStartDelay: Expression<Long> = Expression.constant(0L)

        val modeTypeHelper: TypeHelper<PlaybackDirection> =
            TypeHelper.from(PlaybackDirection.NORMAL, TypeMatcherLambda.playbackDirectionMatcher)

        val interpolatorTypeHelper: TypeHelper<EasingType> =
            TypeHelper.from(EasingType.LINEAR, TypeMatcherLambda.easingMatcher)

        /**
         * Accepts 0 and any positive value; negative values fail.
         */
        val modeValidator: Validator<Long> =
            Validator { value: Long -> value >= 0 }

        /**
         * Rejects only the empty string; " " passes.
         */
        val interpolatorValidator: Validator<String> =
            Validator { value: String -> value.isNotEmpty() }
    }
}
