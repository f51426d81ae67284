/*
 * Walks a red-black tree's entries in key order, ascending or descending, using an explicit stack
 * instead of recursion. The constructor pushes the path toward the first key. Each next call pops
 * one node, returns its key and value as a new entry, and pushes the path toward the following key
 * from the popped node's other subtree.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayDeque;
import java.util.Comparator;
import java.util.EmptyStackException;
import java.util.Iterator;

public final class TreeEntryIterator implements Iterator {
    public final ArrayDeque stack = new ArrayDeque<>();
    public final boolean ascending;

    public TreeEntryIterator(RbNode node, Comparator comparator, boolean ascending) {
        this.ascending = ascending;
        // Pushes the left spine when ascending and the right spine otherwise, so the top of the
        // stack holds the first key to return.
        while (!node.isEmpty()) {
            stack.push((MutableRbNode) node);
            if (ascending) {
                node = node.getLeft();
                continue;
            }
            node = node.getRight();
        }
    }

    @Override
    public final boolean hasNext() {
        return stack.size() > 0;
    }

    @Override
    public final Object next() {
        ArrayDeque stack = this.stack;
        try {
            MutableRbNode node = (MutableRbNode) stack.pop();
            AbstractMap.SimpleEntry entry = new AbstractMap.SimpleEntry<>(node.key, node.value);
            if (this.ascending) {
                // Example for root 5 with children 3 and 8, ascending: the stack starts with 5
                // under 3. Popping 3 pushes nothing, popping 5 pushes 8, and 8 is returned last.
                for (RbNode child = node.right; !child.isEmpty(); child = child.getLeft()) {
                    stack.push((MutableRbNode) child);
                }
            } else {
                for (RbNode child = node.left; !child.isEmpty(); child = child.getRight()) {
                    stack.push((MutableRbNode) child);
                }
            }
            return entry;
        } catch (EmptyStackException ex) {
            ExceptionThrowers.throwNoSuchElement();
            return null;
        }
    }

    @Override
    public final void remove() {
        // Entries can never be removed through this iterator.
        throw new UnsupportedOperationException("remove called on immutable collection");
    }
}
