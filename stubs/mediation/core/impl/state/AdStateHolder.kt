// Stand-in for the Unity mediation SDK's ad state holder (not served).
package mediation.core.impl.state

import com.unity3d.mediation.AdState
import java.util.concurrent.atomic.AtomicReference

class AdStateHolder(val adUnitId: String) {
    @JvmField val state: AtomicReference<AdState> = AtomicReference(AdState.UNLOADED)
    fun beginLoad(): Boolean = state.compareAndSet(AdState.UNLOADED, AdState.LOADING)
    fun beginShow(): Boolean = state.compareAndSet(AdState.LOADED, AdState.SHOWING)
    fun setState(s: AdState) { state.set(s) }
}
