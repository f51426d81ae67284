/*
 * A cancelable task that holds its expiration listener only weakly, so a scheduled task does not
 * keep the listener reachable.
 */
package io.bidmachine;

import java.lang.ref.WeakReference;

public final class WeakListenerTask extends io.bidmachine.utils.task.CancelableTask {

    public final WeakReference<ExpirationHandler.Listener> listenerRef;

    public WeakListenerTask(ExpirationHandler.Listener listener) {
        super();
        this.listenerRef = new WeakReference<>(listener);
    }
}
