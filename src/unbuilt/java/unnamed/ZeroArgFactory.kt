/*
 * A zero-argument factory whose shared instance returns a new empty ValueHolder on every call.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ZeroArgFactory(arity: Int) : Lambda<Any?>(arity), Function0<Any?> {
    override fun invoke(): Any? = ValueHolder<Any?>()

    companion object {
        @JvmField
        val instance: ZeroArgFactory = ZeroArgFactory(0)
    }
}
