/*
 * Comparator that orders Comparable values from largest to smallest and is shared through one
 * static instance; asking it for its reverse gives the natural ascending order.
 */
package unnamed;

import java.util.Comparator;

import org.jetbrains.annotations.NotNull;

public final class ReverseNaturalOrder implements Comparator {

    @NotNull
    public static final ReverseNaturalOrder instance = new ReverseNaturalOrder();

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        Comparable a = (Comparable) first;
        Comparable b = (Comparable) second;
        // These calls throw NullPointerException if either argument is null, before any comparison
        // runs.
        a.getClass();
        b.getClass();
        // Comparing b to a flips the sign: for 1 and 2 the result is positive, so 2 sorts before
        // 1.
        return b.compareTo(a);
    }

    @Override // java.util.Comparator
    public final Comparator reversed() {
        return Comparator.naturalOrder();
    }
}
