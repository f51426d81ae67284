/*
 * Holds shared defaults built once as constant expressions (alpha 0.8, false, true, fixed long 1,
 * IntOption 2); @JvmField exposes each as a static field.
 */
package unnamed

import com.yandex.div.json.expressions.Expression

object PresetDefaults {
    @JvmField
    val defaultAlpha: Expression<Double> = Expression.constant(0.8)

    @JvmField
    val defaultFalse: Expression<Boolean> = Expression.constant(false)

    @JvmField
    val defaultTrue: Expression<Boolean> = Expression.constant(true)

    @JvmField
    val defaultLong: FixedLongValue = FixedLongValue(Expression.constant(1L))

    @JvmField
    val defaultInsets: IntOption = IntOption(2)
}
