/*
 * Shares one constant boolean expression whose value is always true.
 */
package unnamed

import com.yandex.div.json.expressions.Expression

abstract class ConstantExpressions {
    companion object {
        @JvmField
        val alwaysTrue: Expression<Boolean> = Expression.constant(true)
    }
}
