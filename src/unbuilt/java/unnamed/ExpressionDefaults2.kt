/*
 * Holds one shared constant expression that always evaluates to false.
 */
package unnamed

import com.yandex.div.json.expressions.Expression

abstract class ExpressionDefaults2 {

	companion object {

		@JvmField
		val FALSE: Expression<Boolean> = Expression.constant(false)
	}
}
