/*
 * Collects shared default values and parsing helpers for div templates in one companion object,
 * created when the companion is first used. The defaults are constant expressions (alpha 1.0,
 * visible true, start and top alignment, visible state), an animation built from constants, and
 * holders whose three parts are all null. Each type helper pairs a fallback enum value with a
 * validator that decides which parsed values pass. The range validators at the end are built from
 * integer arguments passed to their constructors.
 */
package unnamed

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

abstract class DivDefaults2 {

    companion object {
        /**
         * The constants 100, 0.6, FADE and 1.0 go in the order AnimationTemplate's constructor
         * takes them.
         */
        val DEFAULT_ANIMATION = AnimationTemplate(
            Expression.constant(100L),
            Expression.constant(0.6),
            Expression.constant(AnimationType.FADE),
            Expression.constant(1.0),
        )
        val DEFAULT_ALPHA = Expression.constant(1.0)
        val DEFAULT_VISIBLE = Expression.constant(true)
        val DEFAULT_START_ALIGN = Expression.constant(Direction.START)
        val DEFAULT_TOP_ALIGN = Expression.constant(Alignment2.TOP)
        val DEFAULT_EXPRESSION_HOLDER = ExpressionHolder(ExpressionHolderSpec(null, null, null))
        val DEFAULT_VISIBILITY = Expression.constant(Visibility.VISIBLE)
        val DEFAULT_DIMENSION_HOLDER = DimensionHolder(DimensionHolderSpec(null, null, null))
        /**
         * The alignment helpers check against the full set of enum values, while the helpers
         * further down use single-value checks.
         */
        val TYPE_HELPER_ALIGN_H = TypeHelper.from(
            ArrayExtensions.first(Direction.values()),
            DivDefaultsValidators.directionValuesCheck,
        )
        val TYPE_HELPER_ALIGN_V = TypeHelper.from(
            ArrayExtensions.first(Alignment2.values()),
            DivDefaultsValidators.alignmentValuesCheck,
        )
        val TYPE_HELPER_START = TypeHelper.from(
            Direction.START,
            DivDefaultsValidators.directionCheck,
        )
        val TYPE_HELPER_TOP = TypeHelper.from(
            Alignment2.TOP,
            DivDefaultsValidators.alignmentCheck,
        )
        val TYPE_HELPER_VISIBILITY = TypeHelper.from(
            Visibility.VISIBLE,
            DivDefaultsValidators.visibilityCheck,
        )
        val VALIDATOR_DURATION = RangeValidator(19)
        val VALIDATOR_START_DELAY = RangeValidator(20)
        val VALIDATOR_ANIMATION = RangeValidator(21)
        val VALIDATOR_END_VALUE = RangeValidator(22)
        val VALIDATOR_RANGE = ValidatorFactory2(9)
    }
}
