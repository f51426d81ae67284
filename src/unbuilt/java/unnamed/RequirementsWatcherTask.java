/*
 * A posted task that asks an ExoPlayer RequirementsWatcher to recheck its state, and does nothing
 * once the watcher's networkCallback has been cleared.
 */
package unnamed;

import com.google.android.exoplayer2.scheduler.RequirementsWatcher;

public final class RequirementsWatcherTask implements Runnable {
    public final int kind;
    public final RequirementsNetworkCallback owner;

    public RequirementsWatcherTask(RequirementsNetworkCallback o, int i) {
        this.kind = i;
        this.owner = o;
    }

    @Override
    public final void run() {
        // Kind 0 runs checkRequirements; any other kind runs recheckNotMetNetworkRequirements.
        switch (this.kind) {
            case 0:
                RequirementsWatcher requirementsWatcher = this.owner.watcher;
                // When the watcher's networkCallback is null, the task returns without checking
                // anything.
                if (requirementsWatcher.networkCallback != null) {
                    requirementsWatcher.checkRequirements();
                    return;
                }
                return;
            default:
                RequirementsWatcher requirementsWatcher2 = this.owner.watcher;
                if (requirementsWatcher2.networkCallback != null) {
                    requirementsWatcher2.recheckNotMetNetworkRequirements();
                    return;
                }
                return;
        }
    }
}
