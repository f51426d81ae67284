/*
 * Holds shared defaults for dimension values: a value provider, DP as the default unit, opacity
 * 1.0, a type helper that falls back to DP and checks values with IS_DIMENSION_UNIT, and an
 * integer validator.
 */
package unnamed

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

object UnitDefaults {
    @JvmField
    val defaultProvider = ValueProvider(DefaultValueFactory())
    @JvmField
    val unitDefault: Expression<DimensionUnit> = Expression.constant(DimensionUnit.DP)
    @JvmField
    val opacityDefault: Expression<Double> = Expression.constant(1.0)
    @JvmField
    val unitTypeHelper =
        TypeHelper.from(DimensionUnit.DP, ValidatorFactories.IS_DIMENSION_UNIT)
    @JvmField
    val unitValidator = IntValidator(1)
}
