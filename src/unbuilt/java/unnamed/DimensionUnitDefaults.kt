/*
 * Shares a constant DP unit expression and a type helper that defaults to DP and checks values
 * with isDimensionUnit.
 */
package unnamed

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

object DimensionUnitDefaults {
    val defaultUnit = Expression.constant(DimensionUnit.DP)
    val unitTypeHelper = TypeHelper.from(DimensionUnit.DP, TypeMatcherLambda.isDimensionUnit)
}
