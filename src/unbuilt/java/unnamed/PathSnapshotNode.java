/*
 * Addresses a node in a NodeTree by path. getNode computes the node for that path each time it is
 * called, passing a new empty list. getChild returns a new instance for the path Path.h gives for
 * the child, without touching the tree.
 */
package unnamed;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.snapshot.Node;

import java.util.ArrayList;

public final class PathSnapshotNode extends BooleanHashHelper {

    public final NodeTree tree;
    public final Path path;


    public PathSnapshotNode(NodeTree tree, Path path) {
        this.tree = tree;
        this.path = path;
    }

    @Override
    public Node getNode() {
        ArrayList list = new ArrayList<>();
        return tree.computeNode(path, list);
    }

    @Override
    public BooleanHashHelper getChild(ChildName child) {
        Path newPath = path.h(child);
        return new PathSnapshotNode(tree, newPath);
    }
}
