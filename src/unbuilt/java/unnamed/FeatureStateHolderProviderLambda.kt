/*
 * A shared no-argument factory that returns a new FeatureStateHolder on every call.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class FeatureStateHolderProviderLambda(arity: Int) : Lambda<Any>(arity), () -> Any {
    override fun invoke() = FeatureStateHolder()
    companion object {
        @JvmField
        val instance = FeatureStateHolderProviderLambda(0)
    }
}
