/*
 * Completion handler for an onDisconnect updateChildren request on a Repo. It turns the returned
 * code and message into a DatabaseError and hands it to Repo.d with the operation name and path.
 * It applies the stored child updates only when there is no error, and then calls repo.i with the
 * listener in every case.
 */
package unnamed;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.snapshot.Node;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class OnDisconnectUpdateCallback implements StringPairConsumer {
    public final Repo repo;
    public final Path path;
    public final TreeMap updates;
    public final DatabaseReference.CompletionListener listener;

    public OnDisconnectUpdateCallback(Repo repo, Path path, TreeMap treeMap, DatabaseReference.CompletionListener completionListener) {
        this.repo = repo;
        this.path = path;
        this.updates = treeMap;
        this.listener = completionListener;
    }

    @Override
    public final void accept(String code, String message) {
        DatabaseError error = Repo.c(code, message);
        Repo.d(this.repo, "onDisconnect().updateChildren", this.path, error);
        if (error == null) {
            // TreeMap iteration visits the updates in key order, and each key is passed through
            // this.path.i before its node is applied.
            for (Map.Entry entry : (Set<Map.Entry>) this.updates.entrySet()) {
                this.repo.e.c(this.path.i((Path) entry.getKey()), (Node) entry.getValue());
            }
        }
        this.repo.i(this.listener, error, this.path);
    }
}
