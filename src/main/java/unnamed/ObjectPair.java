/*
 * Immutable pair of two nullable objects; equality and hash use both elements, so a pair can serve
 * as a composite key in hash-based collections.
 */
package unnamed;

public final class ObjectPair {

    public final Object first;
    public final Object second;

    public ObjectPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ObjectPair pair = (ObjectPair) o;

        // Elements are compared null-safely, so Pair(null,x) equals another Pair(null,x).
        if (first != null ? !first.equals(pair.first) : pair.first != null) return false;
        return second != null ? second.equals(pair.second) : pair.second == null;

    }

    @Override
    public final int hashCode() {
        int result = first != null ? first.hashCode() : 0;
        // Null elements hash to 0; e.g. element hashes 1 and 2 give 31*1+2 = 33.
        result = 31 * result + (second != null ? second.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "Pair(" + first + "," + second + ")";
    }

}
