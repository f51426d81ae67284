/*
 * An abstract sorted map whose equals, hashCode and toString depend only on the comparator, size
 * and iteration order that subclasses provide. insert and remove return a SortedMapBase rather
 * than void. Two maps are equal only when their comparators are equal and their entries match pair
 * by pair in iteration order.
 */
package unnamed;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;

public abstract class SortedMapBase implements Iterable {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SortedMapBase)) {
            return false;
        }
        SortedMapBase other = (SortedMapBase) obj;
        // The comparator and size are compared first, so maps holding the same entries under
        // unequal comparators are never equal, and maps of different sizes are rejected without
        // iterating.
        if (!getComparator().equals(other.getComparator()) || size() != other.size()) {
            return false;
        }
        Iterator iterator = iterator();
        Iterator otherIterator = other.iterator();
        // Only this map's iterator drives the loop. Because the sizes already match, otherIterator
        // is advanced the same number of times, and entries are compared position by position.
        while (iterator.hasNext()) {
            if (!((Map.Entry) iterator.next()).equals(otherIterator.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from the comparator's hash, and each entry then gives hash*31+entryHash
        // in iteration order, with int overflow wrapping. For example, a comparator hash of 2 and
        // one entry hashing to 5 gives 67.
        int hash = getComparator().hashCode();
        Iterator it = iterator();
        while (it.hasNext()) {
            hash = (hash * 31) + ((Map.Entry) it.next()).hashCode();
        }
        return hash;
    }

    /**
     * Produces the simple class name followed by entries, for example Name{(a=>1), (b=>2)};, while
     * an empty map gives Name{};.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append("{");
        Iterator it = iterator();
        boolean first = true;
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            if (first) {
                first = false;
            } else {
                sb.append(", ");
            }
            sb.append("(");
            sb.append(entry.getKey());
            sb.append("=>");
            sb.append(entry.getValue());
            sb.append(")");
        }
        sb.append("};");
        return sb.toString();
    }

    public abstract Iterator reverseIterator();

    public abstract boolean containsKey(Object key);

    public abstract Object findKey(KeyMatcher matcher);

    public abstract Comparator getComparator();

    public abstract Object getMinKey();

    public abstract Object getMaxKey();

    public abstract boolean isEmpty();

    public abstract Object get(Object key);

    public abstract void traverse(ExecutorUtils visitor);

    public abstract SortedMapBase insert(Iterable key, Object value);

    public abstract SortedMapBase remove(Object key);

    public abstract int size();
}
