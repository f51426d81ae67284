/*
 * Supplies a new ArrayList with initial capacity two on each get call, so every caller receives
 * its own separate list.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class ArrayListSupplier implements cc3, Serializable {
    public final int expectedValuesPerKey;

    public ArrayListSupplier() {
        ArgumentChecks.checkNonNegative(2, "expectedValuesPerKey");
        this.expectedValuesPerKey = 2;
    }

    @Override
    public final Object get() {
        return new ArrayList(this.expectedValuesPerKey);
    }
}
