/*
 * Shared defaults: a constant DP expression, a type helper defaulting to DP and checked by
 * isDimensionUnit, and RangeValidator(7).
 */
package unnamed

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

internal object UnitValueDefaults {
    val defaultSize = Expression.constant(DimensionUnit.DP)
    val sizeTypeHelper = TypeHelper.from(DimensionUnit.DP, DimensionChecks.isDimensionUnit)
    val sizeValidator = RangeValidator(7)
}
