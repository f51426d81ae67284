/*
 * An immutable iterable set whose elements are the keys of a SortedMapBase, each with a null
 * value. It is built either from a ready map or from a list and a comparator; equality, hash and
 * iteration all go through the delegate map.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class SortedImmutableSet implements Iterable {
    public final SortedMapBase delegate;

    public SortedImmutableSet(SortedMapBase sortedMap) {
        this.delegate = sortedMap;
    }

    public SortedImmutableSet(List list, Comparator comparator) {
        SortedMapBase sortedMapBase;
        // Looking elements up in the empty map gives null for each one, so every element is stored
        // with a null value.
        Map map = Collections.EMPTY_MAP;
        // small inputs use a sorted array, larger ones a balanced tree
        if (list.size() < 25) {
            // Sorts the caller's list in place, so the passed list is reordered.
            Collections.sort(list, comparator);
            int size = list.size();
            Object[] objArr = new Object[size];
            Object[] objArr2 = new Object[size];
            int i = 0;
            // Fills the parallel key and value arrays in sorted order, which the
            // ArrayBackedSortedMap relies on.
            for (Object obj : list) {
                Object obj2 = map.get(obj);
                objArr[i] = obj;
                objArr2[i] = obj2;
                i++;
            }
            sortedMapBase = new ArrayBackedSortedMap(comparator, objArr, objArr2);
        } else {
            // At 25 elements or more the map is built as a balanced tree; 24 elements still use
            // the arrays.
            sortedMapBase = MultiRoleHelper.buildBalancedTree(list, map, comparator);
        }
        this.delegate = sortedMapBase;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SortedImmutableSet)) {
            return false;
        }
        // Two sets are equal when their delegate maps are equal, whichever way each was built.
        return this.delegate.equals(((SortedImmutableSet) obj).delegate);
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        // Iterates the keys by wrapping the delegate's entry iterator in EntryKeyIterator.
        return new EntryKeyIterator(this.delegate.iterator(), 1);
    }
}
