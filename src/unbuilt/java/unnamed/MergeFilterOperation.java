/*
 * A type-2 tree operation carrying child writes, which withChild narrows one child at a time.
 */
package unnamed;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.snapshot.Node;

public final class MergeFilterOperation extends TreeOperation {
    public final ChildWrites nodes;

    public MergeFilterOperation(WriteSource writeSource, Path path, ChildWrites childWrites) {
        super(2, writeSource, path);
        this.nodes = childWrites;
    }

    @Override
    public final TreeOperation withChild(ChildName childName) {
        Path path = this.path;
        // At an empty path the child's writes decide the result: none gives null, a stored node
        // becomes an OverwriteOperation at Path.e, and otherwise a merge over that child's writes
        // is returned.
        if (path.isEmpty()) {
            ChildWrites child = this.nodes.child(new Path(childName));
            if (child.tree.isEmpty()) {
                return null;
            }
            Node node = (Node) child.tree.value;
            if (node != null) {
                return new OverwriteOperation(this.source, Path.e, node);
            }
            return new MergeFilterOperation(this.source, Path.e, child);
        } else if (!path.q().equals(childName)) {
            return null;
        } else {
            return new MergeFilterOperation(this.source, path.t(), this.nodes);
        }
    }

    @Override
    public final String toString() {
        return "Merge { path=" + this.path + ", source=" + this.source + ", children=" + this.nodes + " }";
    }
}
