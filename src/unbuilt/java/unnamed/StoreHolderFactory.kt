/*
 * A zero-argument factory whose shared instance returns a new StoreHolder on every call.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class StoreHolderFactory(arity: Int) : Lambda<Any?>(arity), Function0<Any?> {
    override fun invoke(): Any? = StoreHolder()

    companion object {
        @JvmField
        val instance: StoreHolderFactory = StoreHolderFactory(0)
    }
}
