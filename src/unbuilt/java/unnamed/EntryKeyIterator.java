/*
 * Iterator adapter over an iterator of map entries: mode 0 turns each entry into a qi2 built from
 * its key and Node value, and every other mode yields only the entry's key.
 */
package unnamed;

import com.google.firebase.database.snapshot.Node;

import java.util.Iterator;
import java.util.Map;

public final class EntryKeyIterator implements Iterator {
    public final Iterator delegate;
    public final int mode;

    public EntryKeyIterator(Iterator it, int i) {
        this.mode = i;
        this.delegate = it;
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                return this.delegate.hasNext();
            default:
                return this.delegate.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                // In this mode the delegate must yield Map.Entry objects with gm keys and Node
                // values, or the casts fail.
                Map.Entry entry = (Map.Entry) this.delegate.next();
                return new qi2((gm) entry.getKey(), (Node) entry.getValue());
            default:
                return ((Map.Entry) this.delegate.next()).getKey();
        }
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0:
                // Both modes remove through the delegate, so each removal reaches the underlying
                // collection.
                this.delegate.remove();
                return;
            default:
                this.delegate.remove();
                return;
        }
    }
}
