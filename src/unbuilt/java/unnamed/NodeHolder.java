/*
 * Wraps a Node for BooleanHashHelper: getNode returns it, and child calls the node's c with the
 * key and wraps the result in a new holder.
 */
package unnamed;

import com.google.firebase.database.snapshot.Node;

public final class NodeHolder extends BooleanHashHelper {

    public final Node node;

    public NodeHolder(Node node) {
        this.node = node;
    }

    @Override
    public final Node getNode() {
        return this.node;
    }

    @Override
    public final BooleanHashHelper child(NodeKey childKey) {
        Node field = this.node.c(childKey);
        return new NodeHolder(field);
    }

}
