/*
 * A shared no-argument factory that returns a new ThemeHolder each time it runs.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ThemeHolderProviderLambda(arity: Int) : Lambda<Any>(arity), () -> Any {
    override fun invoke() = ThemeHolder()
    companion object {
        @JvmField
        val instance = ThemeHolderProviderLambda(0)
    }
}
