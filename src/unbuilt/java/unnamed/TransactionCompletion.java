/*
 * Runnable that hands a stored error and snapshot to a Firebase transaction handler when it is
 * run, so the completion call can be deferred.
 */
package unnamed;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Transaction;

public final class TransactionCompletion implements Runnable {
    public final Transaction.Handler handler;
    public final DatabaseError error;
    public final DataSnapshot snapshot;

    public TransactionCompletion(Transaction.Handler handler, DatabaseError error, DataSnapshot snapshot) {
        this.handler = handler;
        this.error = error;
        this.snapshot = snapshot;
    }

    @Override
    public void run() {
        Transaction.Handler handler = this.handler;
        DatabaseError error = this.error;
        DataSnapshot snapshot = this.snapshot;
        // The committed argument is fixed to false, so the handler is always told the transaction
        // did not commit.
        handler.onComplete(error, false, snapshot);
    }
}
