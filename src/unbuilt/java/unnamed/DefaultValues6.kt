/*
 * Shared default expressions, inset values, type helpers and validators, created once when the
 * object is first used and exposed as static fields for Java callers.
 */
package unnamed

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

object DefaultValues6 {
    @JvmField
    val ONE_DEFAULT = Expression.constant(1.0)

    @JvmField
    val FIRST_FALSE_DEFAULT = Expression.constant(false)

    @JvmField
    val SECOND_FALSE_DEFAULT = Expression.constant(false)

    /**
     * The shape and size defaults wrap parameter objects whose three arguments are all null.
     */
    @JvmField
    val SHAPE_DEFAULT = ExpressionHolder(ShapeParams(null, null, null))

    @JvmField
    val THIRD_FALSE_DEFAULT = Expression.constant(false)

    @JvmField
    val ZERO_DEFAULT = Expression.constant(0L)

    @JvmField
    val COLOR_DEFAULT = Expression.constant(335544320)

    /**
     * The two inset defaults differ only in their first argument, 0 versus 8; the other three
     * arguments match.
     */
    @JvmField
    val FIRST_INSETS_DEFAULT = EdgeInsetsValue(
        Expression.constant(0L),
        Expression.constant(12L),
        Expression.constant(12L),
        Expression.constant(0L)
    )

    @JvmField
    val TRUE_DEFAULT = Expression.constant(true)

    @JvmField
    val SECOND_INSETS_DEFAULT = EdgeInsetsValue(
        Expression.constant(8L),
        Expression.constant(12L),
        Expression.constant(12L),
        Expression.constant(0L)
    )

    @JvmField
    val VISIBILITY_DEFAULT = Expression.constant(Visibility.VISIBLE)

    @JvmField
    val SIZE_DEFAULT = SizeHolder(SizeParams(null, null, null))

    /**
     * Each type helper pairs a default, taken from the enum's value array through
     * ListFactory.first or fixed to VISIBLE, with the matching validator from ValidatorFactories.
     */
    @JvmField
    val ALIGNMENT_TYPE_HELPER = TypeHelper.from(
        ListFactory.first(Alignment3.values()),
        ValidatorFactories.alignmentValidator
    )

    @JvmField
    val DIRECTION_TYPE_HELPER = TypeHelper.from(
        ListFactory.first(Direction.values()),
        ValidatorFactories.directionValidator
    )

    @JvmField
    val VISIBILITY_TYPE_HELPER = TypeHelper.from(Visibility.VISIBLE, ValidatorFactories.visibilityValidator)

    @JvmField
    val FIRST_VALIDATOR = IntValidator(7)

    @JvmField
    val SECOND_VALIDATOR = IntValidator(8)

    @JvmField
    val FIRST_EXTRA_VALIDATOR = ValidatorFactory2(26)

    @JvmField
    val THIRD_VALIDATOR = IntValidator(9)

    @JvmField
    val FOURTH_VALIDATOR = IntValidator(10)

    @JvmField
    val SECOND_EXTRA_VALIDATOR = ValidatorFactory2(27)
}
