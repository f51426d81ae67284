/*
 * Holds shared default values that are built once, on first access to the object, and then only
 * read. Most are fixed values wrapped with Expression.constant, so callers get an expression
 * whatever the source of the real value. The TypeHelper fields each pair a validator from
 * TypeValidators with either a list of every value of an enum or a single enum value. The last
 * four fields are validators built from integer arguments.
 */
package unnamed

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

object DivFadeTransitionDefaults {
    /**
     * Bundles four constant expressions: a duration of 100, an edge of 0.6, the FADE interpolator
     * and a start alpha of 1.0.
     */
    val fadeTransition = FadeTransition(
        duration = Expression.constant(100L),
        edge = Expression.constant(0.6),
        interpolator = Expression.constant(AnimationInterpolator.FADE),
        startAlpha = Expression.constant(1.0)
    )
    val unitScale: Expression<Double> = Expression.constant(1.0)
    val trueValue: Expression<Boolean> = Expression.constant(true)
    val centerHorizontalAlignment: Expression<Direction> = Expression.constant(Direction.CENTER)
    val centerVerticalAlignment: Expression<Alignment2> = Expression.constant(Alignment2.CENTER)
    val defaultBorder = ExpressionHolder(ShapeParams(null, null, null))
    /**
     * falseValue and defaultFalse are separate constant expressions with the same value, false.
     */
    val falseValue: Expression<Boolean> = Expression.constant(false)
    val defaultBackgroundColor: Expression<Int> = Expression.constant(0x14000000)
    val defaultFalse: Expression<Boolean> = Expression.constant(false)
    val defaultImageScale: Expression<ImageScale> = Expression.constant(ImageScale.FILL)
    val defaultBlendMode: Expression<BlendMode> = Expression.constant(BlendMode.SOURCE_IN)
    val defaultVisibility: Expression<Visibility> = Expression.constant(Visibility.VISIBLE)
    val defaultTemplate = DimensionHolder(SizeParams(null, null, null))
    val horizontalAlignmentTypeHelper: TypeHelper<Direction> =
        TypeHelper.from(ListFactory.toList(Direction.values()), TypeValidators.horizontalAlignmentType)
    val verticalAlignmentTypeHelper: TypeHelper<Alignment2> =
        TypeHelper.from(ListFactory.toList(Alignment2.values()), TypeValidators.verticalAlignmentType)
    val horizontalAlignmentHelper: TypeHelper<Direction> =
        TypeHelper.from(Direction.CENTER, TypeValidators.horizontalAlignment)
    val verticalAlignmentHelper: TypeHelper<Alignment2> =
        TypeHelper.from(Alignment2.CENTER, TypeValidators.verticalAlignment)
    val imageScaleTypeHelper: TypeHelper<ImageScale> =
        TypeHelper.from(ImageScale.FILL, TypeValidators.imageScaleType)
    val blendModeHelper: TypeHelper<BlendMode> =
        TypeHelper.from(BlendMode.SOURCE_IN, TypeValidators.blendMode)
    val visibilityHelper: TypeHelper<Visibility> =
        TypeHelper.from(Visibility.VISIBLE, TypeValidators.visibility)
    val durationValidator = RangeValidator(24)
    val alphaValidator = RangeValidator(25)
    val scaleValidator = RangeValidator(26)
    val templateValidator = ValidatorFactory2(10)
}
