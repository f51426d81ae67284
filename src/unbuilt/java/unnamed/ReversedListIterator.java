/*
 * Turns a backing ListIterator into one that moves back to front. Each forward move is a backward
 * move on the backing iterator, and the reverse is also true. Indices are converted through
 * ReversedListIndices using the source view. With mode 0 it wraps a ReversedList and passes set,
 * remove and add through. With mode 1 it wraps a ReadOnlyReversedList, and those three methods
 * throw UnsupportedOperationException.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

/**
 * List iterator that walks the backing list in reverse order.
 */
public final class ReversedListIterator implements ListIterator, MutableIteratorMarker {
    /**
     * 0 for a mutable ReversedList, 1 for a ReadOnlyReversedList; each method switches on it.
     */
    public final int mode;
    public final ListIterator iterator;
    /**
     * Used to convert indices; its real type follows from mode and is cast to match.
     */
    public final Object source;
    public void set(Object element) {
        switch (mode) {
            case 0:
                iterator.set(element);
                return;
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public void remove() {
        switch (mode) {
            case 0:
                iterator.remove();
                return;
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public boolean hasNext() {
        switch (mode) {
            case 0:
                return this.iterator.hasPrevious();
            default:
                return this.iterator.hasPrevious();
        }
    }

    public Object next() {
        switch (mode) {
            case 0:
                return iterator.previous();
            default:
                return iterator.previous();
        }
    }

    public int nextIndex() {
        switch (mode) {
            case 0:
                // The reversed next index comes from the backing previous index, because a forward
                // step here is a backward step on the backing list.
                return ReversedListIndices._access$reverseIteratorIndex((ReversedList) source, iterator.previousIndex());
            default:
                return ReversedListIndices._access$reverseIteratorIndex((ReadOnlyReversedList) source, iterator.previousIndex());
        }
    }

    public boolean hasPrevious() {
        switch (mode) {
            case 0:
                return iterator.hasNext();
            default:
                return iterator.hasNext();
        }
    }

    public Object previous() {
        switch (mode) {
            case 0:
                return this.iterator.next();
            default:
                return this.iterator.next();
        }
    }

    public int previousIndex() {
        switch (mode) {
            case 0:
                return ReversedListIndices._access$reverseIteratorIndex((ReversedList) source, iterator.nextIndex());
            default:
                return ReversedListIndices._access$reverseIteratorIndex((ReadOnlyReversedList) source, iterator.nextIndex());
        }
    }

    public void add(Object element) {
        switch (mode) {
            case 0:
                iterator.add(element);
                // Backing add leaves the cursor after the new element, and stepping back puts it
                // before that element in backing order. The later previous() then returns the
                // added element, and next() returns the element that would have come next before
                // the add, as ListIterator requires.
                iterator.previous();
                return;
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public ReversedListIterator(ReversedList source, int index) {
        mode = 0;
        this.source = source;
        // The reversed start index is converted to the matching backing cursor position, so the
        // first next() yields the element at that reversed index.
        this.iterator = source.backing.listIterator(ReversedListIndices._access$reversePositionIndex(source, index));
    }

    public ReversedListIterator(ReadOnlyReversedList source, int index) {
        mode = 1;
        this.source = source;
        this.iterator = ((List) source.delegate).listIterator(ReversedListIndices._access$reversePositionIndex(source, index));
    }
}
