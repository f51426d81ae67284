/*
 * Immutable holder of a tag and two lists; the lists are stored by reference, so later changes to
 * them show through.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ResultBundle {
    public final List items;
    public final List entries;
    public final Object tag;

    public ResultBundle(Object tag, ArrayList items, ArrayList entries) {
        this.items = items;
        this.entries = entries;
        this.tag = tag;
    }
}
