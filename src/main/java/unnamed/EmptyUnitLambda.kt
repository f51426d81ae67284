/*
 * A shared no-argument function object that does nothing and returns Unit.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class EmptyUnitLambda(arity: Int) : Lambda<Unit>(arity), () -> Unit {
    override fun invoke() {}
    companion object {
        @JvmField
        val instance = EmptyUnitLambda(0)
    }
}
