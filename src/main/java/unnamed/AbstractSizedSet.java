/*
 * A set base whose size() always returns getSize(), which each subclass must implement.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Set;

public abstract class AbstractSizedSet extends AbstractSet implements Set, kotlin.jvm.internal.markers.KMutableSet {
    public AbstractSizedSet() {}

    @Override
    public final int size() {
        return getSize();
    }

    public abstract int getSize();

    /**
     * The int argument is ignored, so this builds the same base as the no-argument constructor.
     */
    public AbstractSizedSet(int size) {}
}
