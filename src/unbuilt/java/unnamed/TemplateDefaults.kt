/*
 * Shared constants for template parsing: constant default expressions, default size holders with
 * all parameters null, TypeHelpers that pair a default enum value with a TypeChecks predicate, and
 * validator instances selected by number.
 */
package unnamed

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

abstract class TemplateDefaults {

    companion object {
        val DEFAULT_ALPHA: Expression<Double> = Expression.constant(1.0)
        val DEFAULT_SIZE: ExpressionHolder = ExpressionHolder(ShapeParams(null, null, null))
        val DEFAULT_VISIBILITY: Expression<Visibility> = Expression.constant(Visibility.VISIBLE)
        val DEFAULT_WIDTH: DimensionHolder = DimensionHolder(SizeParams(null, null, null))
        /**
         * The unit and alignment helpers take their default from ListFactory.first applied to all
         * values of the enum, while the visibility helper is fixed to VISIBLE.
         */
        val TYPE_HELPER_UNIT: TypeHelper<Direction> = TypeHelper.Companion.from(
            ListFactory.first(Direction.values()), TypeChecks.IS_DIRECTION)
        val TYPE_HELPER_ALIGNMENT: TypeHelper<Alignment2> = TypeHelper.Companion.from(
            ListFactory.first(Alignment2.values()), TypeChecks.IS_ALIGNMENT)
        val TYPE_HELPER_VISIBILITY: TypeHelper<Visibility> = TypeHelper.Companion.from(
            Visibility.VISIBLE, TypeChecks.IS_VISIBILITY)
        val ALPHA_VALIDATOR: ValidatorFactory = ValidatorFactory(18)
        val SIZE_VALIDATOR: ValidatorFactory = ValidatorFactory(19)
        val WIDTH_VALIDATOR: ValidatorFactory = ValidatorFactory(20)
        val LIST_SIZE_VALIDATOR: ValidatorFactory2 = ValidatorFactory2(4)
    }
}
