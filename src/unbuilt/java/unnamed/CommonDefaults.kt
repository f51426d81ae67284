/*
 * Shares singleton defaults: four constant zero Long expressions that are separate but equal
 * objects, and four ValueValidator instances built with 22 through 25.
 */
package unnamed

import com.yandex.div.json.expressions.Expression

object CommonDefaults {
    val DEFAULT_ZERO_A: Expression<Long> = Expression.constant(0L)
    val DEFAULT_ZERO_B: Expression<Long> = Expression.constant(0L)
    val DEFAULT_ZERO_C: Expression<Long> = Expression.constant(0L)
    val DEFAULT_ZERO_D: Expression<Long> = Expression.constant(0L)

    val FIRST_VALIDATOR = ValueValidator(22)
    val SECOND_VALIDATOR = ValueValidator(23)
    val THIRD_VALIDATOR = ValueValidator(24)
    val FOURTH_VALIDATOR = ValueValidator(25)
}
