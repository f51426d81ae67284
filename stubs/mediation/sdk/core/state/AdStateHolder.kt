// Stand-in for the Unity mediation SDK's ad state holder (mediation.sdk.core, not served).
package mediation.sdk.core.state

import com.unity3d.mediation.AdState
import java.util.concurrent.atomic.AtomicReference

class AdStateHolder(val adUnitId: String) {
    @JvmField val adState: AtomicReference<AdState> = AtomicReference(AdState.UNLOADED)
    fun startLoading(): Boolean = adState.compareAndSet(AdState.UNLOADED, AdState.LOADING)
    fun startShowing(): Boolean = adState.compareAndSet(AdState.LOADED, AdState.SHOWING)
    fun setState(s: AdState) { adState.set(s) }
}
