package unnamed;

/**
 * Children are ChildNode values; insertChild reports success, addChild does not.
 */
public interface TreeNode {
    boolean isEmpty();

    void addChild(ChildNode node);

    boolean removeChild(ChildNode node);

    boolean containsChild(ChildNode node);

    /**
     * Gets the root node of the tree structure
     */
    TreeNode getRoot();

    boolean insertChild(ChildNode node);

    void moveChild(ChildNode node);
}
