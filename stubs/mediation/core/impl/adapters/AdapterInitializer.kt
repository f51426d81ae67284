// Stand-in for the Unity mediation SDK's adapter initializer (not served): no adapters to start.
package mediation.core.impl.adapters

import android.content.Context

class AdapterInitializer {
    @Volatile var initialized = false
    fun initialize(context: Context) { initialized = true }
}
