/*
 * Shared default expressions, enum type helpers and validators, created once and reused: alpha
 * 1.0, visible true with VISIBLE visibility, and border and transform holders built from all-null
 * parameters.
 */
package unnamed

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

object DivDefaults {
    @JvmField
    val DEFAULT_ALPHA: Expression<Double> = Expression.constant(1.0)

    @JvmField
    val DEFAULT_BORDER: ExpressionHolder = ExpressionHolder(ShapeParams(null, null, null))

    @JvmField
    val DEFAULT_VISIBLE: Expression<Boolean> = Expression.constant(true)

    @JvmField
    val DEFAULT_VISIBILITY: Expression<DivVisibility> = Expression.constant(DivVisibility.VISIBLE)

    @JvmField
    val DEFAULT_TRANSFORM: DimensionHolder = DimensionHolder(SizeParams(null, null, null))

    /**
     * Each type helper takes a default enum value and a check; the alignment helpers get their
     * default by passing the enum's values() array through ListFactory.first.
     */
    @JvmField
    val TYPE_HELPER_HORIZONTAL: TypeHelper<DivAlignmentHorizontal> = TypeHelper.from(
        ListFactory.first(DivAlignmentHorizontal.values()),
        ValidatorFactories.horizontalCheck
    )

    @JvmField
    val TYPE_HELPER_VERTICAL: TypeHelper<DivAlignmentVertical> = TypeHelper.from(
        ListFactory.first(DivAlignmentVertical.values()),
        ValidatorFactories.verticalCheck
    )

    /**
     * Visibility uses VISIBLE directly as its default, matching DEFAULT_VISIBILITY.
     */
    @JvmField
    val TYPE_HELPER_VISIBILITY: TypeHelper<DivVisibility> = TypeHelper.from(
        DivVisibility.VISIBLE,
        ValidatorFactories.visibilityCheck
    )

    /**
     * The three IntValidator instances differ only by the number passed in.
     */
    @JvmField
    val HORIZONTAL_VALIDATOR: IntValidator = IntValidator(2)

    @JvmField
    val VERTICAL_VALIDATOR: IntValidator = IntValidator(3)

    @JvmField
    val VISIBILITY_VALIDATOR: IntValidator = IntValidator(4)

    @JvmField
    val SIZE_VALIDATOR: ValidatorFactory2 = ValidatorFactory2(25)
}
