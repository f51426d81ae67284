/*
 * A random-access read view over a list. Kind 0 covers a checked range of another IndexedListBase,
 * and kind 1 wraps a whole plain list. Reads shift the index by fromIndex and check it against
 * length, not against the source's size.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class SubList extends IndexedListBase implements RandomAccess {
    // 0: range view over another IndexedListBase, 1: wrapper around a plain list
    public final int kind;

    public final List source;

    public int fromIndex;

    public int length;

    /**
     * The range is checked against the source size at construction. For example, a source of size
     * 10 with fromIndex 2 and toIndex 5 gives length 3, and get(0) reads source index 2.
     */
    public SubList(IndexedListBase source, int fromIndex, int toIndex) {
        super(0);
        this.kind = 0;
        this.source = source;
        this.fromIndex = fromIndex;
        int size = source.size();
        ListIndexChecks.checkRangeIndexes(fromIndex, toIndex, size);
        this.length = toIndex - fromIndex;
    }

    @Override
    public final Object get(int index) {
        switch (this.kind) {
            case 0:
                // get(3) in that example fails even though the source has an index 5, because the
                // bound is length.
                ListIndexChecks.checkElementIndex(index, this.length);
                return ((IndexedListBase) this.source).get(this.fromIndex + index);
            default:
                ListIndexChecks.checkElementIndex(index, this.length);
                return this.source.get(this.fromIndex + index);
        }
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0:
                return this.length;
            default:
                return this.length;
        }
    }

    /**
     * fromIndex keeps its default of 0, so indexes map straight through, and length is taken from
     * the source's size once, at construction.
     */
    public SubList(List source) {
        super(0);
        this.kind = 1;
        this.source = source;
        this.length = source.size();
    }
}
