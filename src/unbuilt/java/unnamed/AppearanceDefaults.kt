/*
 * Shared appearance defaults kept in a companion object. They include constant expressions for
 * scale 1.0, enabled true and VISIBLE, holders with all-null parameters, a fixed fade transition,
 * enum type helpers and validators for Long values.
 */
package unnamed

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

abstract class AppearanceDefaults {
    companion object {
        val defaultScale: Expression<Double> = Expression.constant(1.0)

        val defaultEnabled: Expression<Boolean> = Expression.constant(true)

        val emptyBounds: ExpressionHolder = ExpressionHolder(ShapeParams(null, null, null))

        val defaultVisibility: Expression<Visibility> = Expression.constant(Visibility.VISIBLE)

        val emptyOffset: DimensionHolder = DimensionHolder(SizeParams(null, null, null))

        /**
         * The four constants are passed by position, so their meaning follows the order of
         * FadeTransition's constructor parameters.
         */
        val fadeTransition = FadeTransition(
            Expression.constant(100L),
            Expression.constant(0.6),
            Expression.constant(TransitionMode.FADE),
            Expression.constant(1.0)
        )

        /**
         * The fallback is the first declared Direction constant, so reordering that enum changes
         * the default. The same applies to Alignment2 below.
         */
        val modeTypeHelper: TypeHelper<Direction> =
            TypeHelper.from(Direction.values().first(), TypeMatchers.directionMatcher)

        val alignmentTypeHelper: TypeHelper<Alignment2> =
            TypeHelper.from(Alignment2.values().first(), TypeMatchers.alignmentMatcher)

        /**
         * Unlike the two helpers above, this one names its fallback explicitly.
         */
        val visibilityTypeHelper: TypeHelper<Visibility> =
            TypeHelper.from(Visibility.VISIBLE, TypeMatchers.visibilityMatcher)

        /**
         * Accepts zero and above, for example 0 passes and -1 fails. The three validators that
         * follow use the same rule.
         */
        val modeValidator: Validator<Long> =
            Validator { value: Long -> value >= 0 }

        val alignmentValidator: Validator<Long> =
            Validator { value: Long -> value >= 0 }

        val visibilityValidator: Validator<Long> =
            Validator { value: Long -> value >= 0 }

        val sizeValidator: Validator<Long> =
            Validator { value: Long -> value >= 0 }
    }
}
