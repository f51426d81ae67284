/*
 * Zero-argument lambda that does nothing and returns Unit; EMPTY holds one shared instance.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class EmptyUnitLambda2(arity: Int) : Lambda<Unit>(arity), Function0<Unit> {
    override fun invoke(): Unit {
        return Unit
    }

    companion object {
        @JvmField
        val EMPTY = EmptyUnitLambda2(0)
    }
}
