package unnamed

import com.yandex.div.json.expressions.Expression

/**
 * This holds one shared constant expression that all callers reuse.
 */
object Expressions {

    /**
     * Represents an expression that always evaluates to `true`.
     */
    val trueExpression: Expression<Boolean> = Expression.constant(true)
}
