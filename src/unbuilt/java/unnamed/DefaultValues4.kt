/*
 * Shared defaults: a constant zero expression and three validator sets built with fixed numeric
 * arguments.
 */
package unnamed

import com.yandex.div.json.expressions.Expression

object DefaultValues4 {
    val zeroExpression: Expression<Long> = Expression.constant(0L)

    val longValidator = ValueValidatorSet(12)
    val stringValidator = ValueCheckSet(13)
    val listValidator = ValueCheckSet(14)
}
