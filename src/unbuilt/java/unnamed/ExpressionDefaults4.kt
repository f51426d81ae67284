/*
 * Holds shared constant expressions, type helpers and validators as one singleton object. The
 * defaults are fixed Expression constants or holders with null parameters. The helpers pair a
 * default enum value with a validator through TypeHelper.from. The validators are IntValidator or
 * ValidatorFactory2 instances that differ only in the integer they are built with.
 */
package unnamed

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

object ExpressionDefaults4 {

    /**
     * Passes four constants to TransitionAnimation in this order: 100L, 0.6, the FADE animation
     * kind and 1.0.
     */
    val defaultTransition = TransitionAnimation(
        Expression.constant(100L),
        Expression.constant(0.6),
        Expression.constant(AnimationKind.FADE),
        Expression.constant(1.0)
    )

    val defaultAlpha = Expression.constant(1.0)

    val defaultEnabled = Expression.constant(true)

    val defaultFontSize = Expression.constant(12L)

    val defaultFontUnit = Expression.constant(DimensionUnit.SP)

    /**
     * The size default wraps ShapeParams with all three parameters null, and defaultPivot further
     * down does the same with SizeParams.
     */
    val defaultSize = ExpressionHolder(ShapeParams(null, null, null))

    val defaultRotation = Expression.constant(0.0)

    val defaultHidden = Expression.constant(false)

    val defaultOverflow = Expression.constant(SelectionMode.NONE)

    val defaultHorizontalAlignment = Expression.constant(Direction.START)

    val defaultVerticalAlignment = Expression.constant(Alignment2.TOP)

    val defaultColor = Expression.constant(-16777216)

    val defaultLoop = Expression.constant(false)

    val defaultTextAlignment = Expression.constant(TextAlignment.END)

    val defaultLineStyle = Expression.constant(SelectionMode.NONE)

    val defaultVisibility = Expression.constant(Visibility.VISIBLE)

    val defaultPivot = DimensionHolder(SizeParams(null, null, null))

    /**
     * These three helpers take their default from ListFactory.first over the enum's values(),
     * while unitHelper names SP directly.
     */
    val horizontalAlignmentHelper =
        TypeHelper.from(ListFactory.first(Direction.values()), ValidatorFactories.IS_DIRECTION)

    val verticalAlignmentHelper =
        TypeHelper.from(ListFactory.first(Alignment2.values()), ValidatorFactories.IS_ALIGNMENT)

    val unitHelper =
        TypeHelper.from(DimensionUnit.SP, ValidatorFactories.IS_DIMENSION_UNIT)

    val directionHelper =
        TypeHelper.from(ListFactory.first(FlowDirection.values()), ValidatorFactories.IS_FLOW_DIRECTION)

    /**
     * The helpers from here on name their default constant directly and pair it with a
     * ValueConverter check, and overflowHelper and lineStyleHelper both default to
     * SelectionMode.NONE.
     */
    val overflowHelper =
        TypeHelper.from(SelectionMode.NONE, ValueConverter.IS_KIND_0)

    val horizontalHelper =
        TypeHelper.from(Direction.START, ValueConverter.IS_KIND_1)

    val verticalHelper =
        TypeHelper.from(Alignment2.TOP, ValueConverter.IS_KIND_2)

    val endHelper =
        TypeHelper.from(TextAlignment.END, ValueConverter.IS_KIND_3)

    val lineStyleHelper =
        TypeHelper.from(SelectionMode.NONE, ValueConverter.IS_KIND_4)

    val visibilityHelper =
        TypeHelper.from(Visibility.VISIBLE, ValueConverter.IS_KIND_5)

    /**
     * Validators are told apart only by the integer passed in: 17 through 24 here, and 28 for
     * defaultTemplate.
     */
    val transitionValidator = IntValidator(17)

    val alphaValidator = IntValidator(18)

    val enabledValidator = IntValidator(19)

    val fontSizeValidator = IntValidator(20)

    val fontUnitValidator = IntValidator(21)

    val sizeValidator = IntValidator(22)

    val rotationValidator = IntValidator(23)

    val colorValidator = IntValidator(24)

    val defaultTemplate = ValidatorFactory2(28)
}
