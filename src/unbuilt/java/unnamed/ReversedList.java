/*
 * Offers a reversed, writable view of a backing list: each index is translated through
 * ReversedListsKt helpers, and each change goes straight to the backing list.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class ReversedList extends MutableListBase {
    public final List backing;

    public ReversedList(List list) {
        super(0);
        this.backing = list;
    }

    @Override
    public final void add(int i, Object obj) {
        // Insertion uses the position index, which allows the view's size as a value; with backing
        // [a, b, c], add(0, x) puts x at the end of the backing list, so the view reads x first.
        this.backing.add(ReversedListsKt._access$reversePositionIndex(this, i), obj);
    }

    @Override
    public final void clear() {
        this.backing.clear();
    }

    @Override
    public final Object get(int i) {
        // With backing [a, b, c], get(0) returns c and get(2) returns a.
        return this.backing.get(ReversedListsKt._access$reverseElementIndex(this, i));
    }

    @Override
    public final int getSize() {
        // The view's size is always the backing list's current size.
        return this.backing.size();
    }

    @Override
    public final Object removeAt(int i) {
        return this.backing.remove(ReversedListsKt._access$reverseElementIndex(this, i));
    }

    @Override
    public final Object set(int i, Object obj) {
        return this.backing.set(ReversedListsKt._access$reverseElementIndex(this, i), obj);
    }

    @Override
    public final Iterator iterator() {
        return new ReversedListIterator(this, 0);
    }

    @Override
    public final ListIterator listIterator() {
        return new ReversedListIterator(this, 0);
    }

    @Override
    public final ListIterator listIterator(int i) {
        // Iteration starts at view index i and moves toward the front of the backing list.
        return new ReversedListIterator(this, i);
    }
}
