/*
 * Shared constant expressions, a dimension-unit type helper and validator objects, each created
 * once when this object is first used.
 */
package unnamed

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

object ExpressionDefaults {

    @JvmField val zeroLong1 = Expression.constant(0L)
    @JvmField val zeroLong2 = Expression.constant(0L)
    @JvmField val zeroLong3 = Expression.constant(0L)
    @JvmField val zeroLong4 = Expression.constant(0L)

    @JvmField val defaultUnit = Expression.constant(DimensionUnit.DP)

    @JvmField val typeHelper = TypeHelper.from<DimensionUnit>(DimensionUnit.DP, DimensionUnitCheck.instance)

    /**
     * These are separate ValidatorFactory instances that differ only in the id passed in.
     */
    @JvmField val nonNegativeValidator = ValidatorFactory(25)

    @JvmField val positiveValidator = ValidatorFactory(26)

    @JvmField val rangeValidator = ValidatorFactory(27)

    @JvmField val boundsValidator = ValidatorFactory(28)

    @JvmField val sizeValidator = ValidatorFactory(29)

    @JvmField val listValidator = RangeValidator(0)

}
