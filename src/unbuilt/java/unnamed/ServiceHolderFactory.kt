/*
 * A zero-argument factory whose shared instance returns a new ServiceHolder on every call.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ServiceHolderFactory(arity: Int) : Lambda<Any?>(arity), Function0<Any?> {
    override fun invoke(): Any? = ServiceHolder()

    companion object {
        @JvmField
        val instance: ServiceHolderFactory = ServiceHolderFactory(0)
    }
}
