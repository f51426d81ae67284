/*
 * A Callable that applies one server-originated write to the database sync tree. The mode is fixed
 * by which constructor ran: a Node overwrite is mode 0 and a HashMap merge is mode 1. In both
 * modes the persistence store's server cache is updated first. Then the matching operation, tagged
 * with server origin, is applied to the tree, and its result is returned.
 */
package unnamed;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.view.QuerySpec;
import com.google.firebase.database.snapshot.Node;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class SyncTreeWriteTask implements Callable {

    /**
     * 0 means overwrite and 1 means merge. call casts data to a Node or a HashMap to match.
     */
    public final int mode;
    public final Path path;
    public final Object data;
    public final DatabaseSyncTree syncTree;

    public SyncTreeWriteTask(DatabaseSyncTree syncTree, Path path, Node data) {
        mode = 0;
        this.syncTree = syncTree;
        this.path = path;
        this.data = data;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int mode = this.mode;
        Path path = this.path;
        DatabaseSyncTree syncTree = this.syncTree;
        Object data = this.data;

        switch (mode) {
            case 0:
                PersistenceStore writeTree = (PersistenceStore) syncTree.persistenceManager;
                QuerySpec spec = QuerySpec.a(path);
                Node nodeData = (Node) data;

                // The cached server copy is written before the overwrite reaches the tree.
                writeTree.updateServerCache(spec, nodeData);
                return DatabaseSyncTree.applyOperation(syncTree, new OverwriteOperation(OperationOrigin.SERVER, path, nodeData));
            default:
                // The map is built into one CompoundWriteData, so the cache merge and the tree
                // operation receive the same object.
                CompoundWriteData nodeData2 = CompoundWriteData.fromValueMap((HashMap) data);

                ((PersistenceStore) syncTree.persistenceManager).mergeServerCache(path, nodeData2);
                return DatabaseSyncTree.applyOperation(syncTree, new MergeFilterOperation(OperationOrigin.SERVER, path, nodeData2));
        }
    }

    /**
     * The merge constructor. Its data is a value map rather than a Node.
     */
    public SyncTreeWriteTask(DatabaseSyncTree syncTree, HashMap data, Path path) {
        mode = 1;
        this.syncTree = syncTree;
        this.data = data;
        this.path = path;
    }
}
