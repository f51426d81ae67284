/*
 * A shared no-argument factory that builds a new UserEmailHolder on each call.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class UserEmailHolderProviderLambda(arity: Int) : Lambda<Any>(arity), () -> Any {
    override fun invoke() = UserEmailHolder()
    companion object {
        @JvmField
        val instance = UserEmailHolderProviderLambda(0)
    }
}
