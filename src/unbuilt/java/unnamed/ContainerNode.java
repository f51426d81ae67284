/*
 * A tree node that carries a time value and two child lists, leaf nodes and nested containers, and
 * looks children up by their type. Both lists start empty and callers fill them directly through
 * the public fields. toString prints the node's type text followed by both lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class ContainerNode extends TreeNode3 {
    public final long time;
    public final ArrayList<LeafNode> leaves;
    public final ArrayList<ContainerNode> containers;

    public ContainerNode(int type, long time) {
        super(type, 0);
        this.time = time;
        this.leaves = new ArrayList();
        this.containers = new ArrayList();
    }

    /**
     * Linear scan in list order that returns the first container whose type equals id, so later
     * duplicates are never reached; returns null when nothing matches or the list is empty.
     */
    public final ContainerNode findContainer(int id) {
        ArrayList<ContainerNode> containers = this.containers;
        int size = containers.size();

        for (int index = 0; index < size; ++index) {
            ContainerNode container = (ContainerNode) containers.get(index);
            if (container.type == id) {
                return container;
            }
        }
        return null;
    }

    /**
     * Same first-match scan as findContainer, run over the leaves.
     */
    public final LeafNode findLeaf(int id) {
        ArrayList<LeafNode> leaves = this.leaves;
        int size = leaves.size();

        for(int index = 0; index < size; ++index) {
            LeafNode leaf = (LeafNode)leaves.get(index);
            if (leaf.type == id) {
                return leaf;
            }
        }
        return null;
    }

    @Override
    public final String toString() {
        String leavesText = Arrays.toString(this.leaves.toArray());
        String containersText = Arrays.toString(this.containers.toArray());
        String typeText = TreeNode3.getTypeString(this.type);
        return typeText + " leaves: " + leavesText + " containers: " + containersText;
    }
}
