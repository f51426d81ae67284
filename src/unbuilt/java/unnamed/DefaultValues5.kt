/*
 * Gathers constant default expressions, enum type helpers and validators in one object, so each is
 * created once, when DefaultValues5 is first accessed, and then shared by every reader.
 */
package unnamed

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

internal object DefaultValues5 {

    val defaultMode: Expression<PlaybackDirection> = Expression.constant(PlaybackDirection.NORMAL)

    val defaultDirection: Expression<EasingType> = Expression.constant(EasingType.LINEAR)

    /**
     * The base value defaults to a fixed distance whose length is the constant expression 1.
     */
    val defaultBaseValue: FixedDistance = FixedDistance(FixedLength(Expression.constant(1L)))

    val defaultStartDelay: Expression<Long> = Expression.constant(0L)

    /**
     * Each TypeHelper pairs a default enum value with the check used to accept parsed values of
     * that enum.
     */
    val modeTypeHelper = TypeHelper.from(PlaybackDirection.NORMAL, ValueValidators.playbackDirectionCheck)

    val directionTypeHelper = TypeHelper.from(EasingType.LINEAR, ValueValidators.easingTypeCheck)

    val positiveLongValidator = ValidatorFactory(7)

    val nonNegativeValidator = ValidatorFactory(8)
}
