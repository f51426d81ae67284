/*
 * Comparator view that inverts a wrapped ordering by swapping the arguments, so where the original
 * says 1 < 2, this one reports 1 > 2.
 */
package unnamed;

import java.io.Serializable;

public final class ReversedComparator extends ValueOrdering implements Serializable {
    public final ValueOrdering original;

    public ReversedComparator(ValueOrdering original) {
        super(0);
        this.original = original;
    }

    @Override
    public final int compare(Object left, Object right) {
        return this.original.compare(right, left);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ReversedComparator)) {
            return false;
        }

        ReversedComparator other = (ReversedComparator) obj;
        return this.original.equals(other.original);
    }

    @Override
    public final int hashCode() {
        // Negation ties the hash to the wrapped ordering, consistent with equals.
        return -this.original.hashCode();
    }

    @Override
    public final ValueOrdering reverse() {
        // Reversing twice returns the wrapped ordering itself instead of building a new wrapper.
        return this.original;
    }

    @Override
    public final String toString() {
        return this.original + ".reverse()";
    }
}
