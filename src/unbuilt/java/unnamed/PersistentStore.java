/*
 * Records a heartbeat event in a lazily created data store when the store reports one is due, and
 * schedules heartbeat work on an executor. tryRecordEvent checks the last-event key against the
 * current time and, if due, writes a formatted date through the store's update. scheduleUpdates
 * hands a heartbeat callable to the executor only when components are registered and the user
 * unlock check passes.
 */
package unnamed;

import android.content.Context;

import androidx.core.os.UserManagerCompat;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.Lazy;
import com.google.firebase.inject.Provider;

import java.util.Set;
import java.util.concurrent.Executor;

public final class PersistentStore implements HeartbeatSource, HeartbeatScheduler {
    public final Set components;
    public final Lazy dataStore;
    public final Executor executor;
    public final Provider userProvider;
    public final Context context;

    public PersistentStore(Context context, String str, Set set, Provider provider, Executor executor) {
        // The store is created on the first get from the context and name, then reused.
        Lazy lazy = new Lazy(new ComponentProvider2(1, context, str));
        this.dataStore = lazy;
        this.components = set;
        this.executor = executor;
        this.userProvider = provider;
        this.context = context;
    }

    /**
     * Returns 1 when no event is due and 3 after recording one. The lock on this makes the check
     * and the write happen together across callers.
     */
    public final int tryRecordEvent() throws InterruptedException {
        synchronized (this) {
            long currentTime = System.currentTimeMillis();
            ContextInstance contextInstance = (ContextInstance) this.dataStore.get();
            boolean due;
            synchronized (contextInstance) {
                due = contextInstance.shouldRecord(ContextInstance.lastEventKey, currentTime);
            }
            if (!due) {
                return 1;
            }
            synchronized (contextInstance) {
                // The clock is read again here, so the recorded date comes from a slightly later
                // instant than the one that was checked.
                String date = ContextInstance.formatDate(System.currentTimeMillis());
                contextInstance.dataStore.update(new HeartbeatUpdate(contextInstance, date));
            }
        }
        return 3;
    }

    public final void scheduleUpdates() {
        if (this.components.size() <= 0) {
            // An already-completed task is created and discarded, so nothing runs when there are
            // no components.
            Tasks.forResult(null);
            return;
        }
        // Work is skipped while the user is locked, when the store cannot yet be read.
        if (!UserManagerCompat.a(this.context)) {
            Tasks.forResult(null);
            return;
        }
        HeartbeatCallable heartbeatCallable = new HeartbeatCallable(this, 1);
        Executor executor = this.executor;
        Tasks.call(executor, heartbeatCallable);
    }
}
