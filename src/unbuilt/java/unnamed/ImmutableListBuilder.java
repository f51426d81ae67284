/*
 * Builder that collects non-null elements through its base class and then produces an immutable
 * collection sized to what was added.
 */
package unnamed;

import java.util.Objects;

public class ImmutableListBuilder extends CollectionBuilderBase {
    public ImmutableListBuilder(final int n) {
        super(n);
    }

    @Override
    public CollectionBuilderBase add(final Object o) {
        return this.addElement(o);
    }

    public ImmutableListBuilder addElement(final Object o) {
        // getClass rejects a null element with NullPointerException before anything is appended.
        o.getClass();
        append(o);
        return this;
    }

    public ImmutableCollectionBase build() {
        final int size = this.size;
        // Zero elements yield the shared empty set and one yields a singleton, so construct only
        // runs for two or more.
        if (size == 0) {
            final int limit = ImmutableCollectionBase.CAPACITY_LIMIT;
            return ImmutableHashSet.EMPTY_SET;
        }
        final Object[] contents = this.contents;
        if (size != 1) {
            final ImmutableCollectionBase result = ImmutableCollectionBase.construct(size, contents);
            // size is reset to the result's size, and shared is set because the contents array has
            // been handed to construct.
            this.size = result.size();
            this.shared = true;
            return result;
        }
        final Object elementEntry = contents[0];
        Objects.requireNonNull(elementEntry);
        final int limit = ImmutableCollectionBase.CAPACITY_LIMIT;
        return new SingletonImmutable(elementEntry);
    }
}
