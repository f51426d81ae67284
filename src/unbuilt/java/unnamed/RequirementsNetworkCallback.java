/*
 * Network callback for a RequirementsWatcher that posts RequirementsWatcherTask work onto the
 * watcher's handler on connectivity events. It deduplicates capability callbacks by tracking the
 * last seen value of capability 16.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.google.android.exoplayer2.scheduler.RequirementsWatcher;

public final class RequirementsNetworkCallback extends ConnectivityManager.NetworkCallback {

    public final RequirementsWatcher watcher;
    public boolean initialized;
    public boolean validated;

    public RequirementsNetworkCallback(RequirementsWatcher requirementsWatcher) {
        this.watcher = requirementsWatcher;
    }

    @Override
    public final void onAvailable(Network network) {
        this.watcher.handler.post(new RequirementsWatcherTask(this, 0));
    }

    @Override
    public final void onBlockedStatusChanged(Network network, boolean z) {
        // Only an unblock posts work; becoming blocked is ignored.
        if (!z) {
            this.watcher.handler.post(new RequirementsWatcherTask(this, 1));
        }
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        boolean hasCapability = networkCapabilities.hasCapability(16);
        // The first callback, or a change in the capability, records the new state and posts mode
        // 0. An unchanged true value posts mode 1 instead, and an unchanged false posts nothing.
        if (!this.initialized || this.validated != hasCapability) {
            this.initialized = true;
            this.validated = hasCapability;
            this.watcher.handler.post(new RequirementsWatcherTask(this, 0));
            return;
        }
        if (hasCapability) {
            this.watcher.handler.post(new RequirementsWatcherTask(this, 1));
        }
    }

    @Override
    public final void onLost(Network network) {
        this.watcher.handler.post(new RequirementsWatcherTask(this, 0));
    }
}
