// Stand-in for the Unity mediation SDK's display manager (not served): nothing to prepare.
package mediation.sdk.core.display

import android.content.Context

class DisplayManager {
    @Volatile var prepared = false
    fun prepare(context: Context) { prepared = true }
}
