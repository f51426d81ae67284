/*
 * Reacts to the remote process dying by failing every queued call on the shared BinderHolder, then
 * resetting the holder's connection while holding its lock.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;

public final class BinderDeathHandler implements IBinder.DeathRecipient {
    public final BinderHolder holder;

    public BinderDeathHandler(BinderHolder binderHolder) {
        this.holder = binderHolder;
    }

    @Override
    public final void binderDied() {
        BinderHolder binderHolder = this.holder;
        binderHolder.logger.log("reportBinderDeath");
        // Pending calls are failed and the connection is reset whether or not the service
        // reference is still held.
        binderHolder.logger.log("%s : Binder has died.", binderHolder.serviceName);
        ArrayList pendingCalls = binderHolder.pendingCalls;
        // The size is read once before the loop, and each callback gets its own RemoteException;
        // String.valueOf turns a null service name into the text "null" in the message.
        int size = pendingCalls.size();
        for (int i = 0; i < size; i++) {
            ResultCallback resultCallback = (ResultCallback) pendingCalls.get(i);
            resultCallback.onFailure(new RemoteException(String.valueOf(binderHolder.serviceName).concat(" : Binder has died.")));
        }
        // The list is emptied only after every callback has run, and only then is the connection
        // reset.
        binderHolder.pendingCalls.clear();
        synchronized (binderHolder.lock) {
            binderHolder.resetConnection();
        }
    }
}
