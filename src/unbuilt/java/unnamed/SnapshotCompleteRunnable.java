/*
 * Defers delivery of a finished transaction result: when run, it calls the pending transaction's
 * completion listener with no error, a committed flag of true and the stored snapshot.
 */
package unnamed;

import com.google.firebase.database.DataSnapshot;

public final class SnapshotCompleteRunnable implements Runnable {
    public final PendingTransaction listener;
    public final DataSnapshot snapshot;

    public SnapshotCompleteRunnable(PendingTransaction pendingTransaction, DataSnapshot dataSnapshot) {
        this.listener = pendingTransaction;
        this.snapshot = dataSnapshot;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.listener.completionListener.onComplete(null, true, this.snapshot);
    }
}
