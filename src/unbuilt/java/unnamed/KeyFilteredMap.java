/*
 * Presents a delegate map with its null key hidden on the read side. size, isEmpty, containsKey
 * and get treat a null key as absent, and keySet and entrySet are filtered views built by
 * StringUtil.filterSet with an EntryFilter. Writes, clear and values() go straight to the delegate
 * without filtering. kind only chooses which EntryFilter codes the two set views use; every other
 * method behaves the same for both kinds.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class KeyFilteredMap extends CommonUtils2 implements Map {
    /**
     * 0 selects EntryFilter codes 0 and 1 for keySet and entrySet; any other value selects 4 and
     * 3.
     */
    public final int kind;
    public final Map delegate;

    public KeyFilteredMap(Map map, int i) {
        this.kind = i;
        this.delegate = map;
    }

    @Override // java.util.Map
    public final Collection values() {
        // Not filtered, so a value stored under the null key still appears here.
        return getDelegate().values();
    }

    @Override // java.util.Map
    public final void clear() {
        getDelegate().clear();
    }

    /**
     * These helpers read the raw delegate and count or see the null key; the public Map methods
     * build their results on them.
     */
    public final Set delegateKeys() {
        return getDelegate().keySet();
    }

    public final Set delegateEntries() {
        return getDelegate().entrySet();
    }

    public final int delegateSize() {
        return getDelegate().size();
    }

    public final boolean containsDelegateKey(Object obj) {
        return getDelegate().containsKey(obj);
    }

    public final Object getFromDelegate(Object obj) {
        return getDelegate().get(obj);
    }

    public final boolean isDelegateEmpty() {
        return getDelegate().isEmpty();
    }

    @Override // java.util.Map
    public final Set keySet() {
        switch (this.kind) {
            case 0:
                // Kind 0 filters the delegate's key set with EntryFilter 0; other kinds use
                // EntryFilter 4.
                return StringUtil.filterSet(delegateKeys(), new EntryFilter(0));
            default:
                return StringUtil.filterSet(delegateKeys(), new EntryFilter(4));
        }
    }

    @Override // java.util.Map
    public final int size() {
        switch (this.kind) {
            case 0:
                // For a delegate {null=x, a=y}, delegateSize is 2 and the null key subtracts 1,
                // giving 1.
                return delegateSize() - (containsDelegateKey(null) ? 1 : 0);
            default:
                return delegateSize() - (containsDelegateKey(null) ? 1 : 0);
        }
    }

    @Override // java.util.Map
    public final Object put(Object obj, Object obj2) {
        // No null check, so a null key written here is then hidden from size, get and containsKey.
        return getDelegate().put(obj, obj2);
    }

    @Override // java.util.Map
    public final void putAll(Map map) {
        getDelegate().putAll(map);
    }

    @Override // java.util.Map
    public final Object remove(Object obj) {
        return getDelegate().remove(obj);
    }

    @Override // java.util.Map
    public boolean containsValue(Object obj) {
        // Walks the filtered entrySet through MappedIterator; a null argument matches a null
        // value, and any other argument is compared with equals.
        Iterator iterator = entrySet().iterator();
        ReadOnlyIterator values = new MappedIterator(iterator);
        if (obj == null) {
            do {
                if (!values.hasNext()) {
                    return false;
                }
            } while (values.next() != null);
        } else {
            do {
                if (!values.hasNext()) {
                    return false;
                }
            } while (!obj.equals(values.next()));
        }
        return true;
    }

    @Override // java.util.Map
    public final boolean containsKey(Object obj) {
        switch (this.kind) {
            case 0:
                // A null key always answers false, even when the delegate holds one.
                if (obj == null || !containsDelegateKey(obj)) {
                    return false;
                }
                return true;
            default:
                if (obj == null || !containsDelegateKey(obj)) {
                    return false;
                }
                return true;
        }
    }

    @Override // java.util.Map
    public final Set entrySet() {
        switch (this.kind) {
            case 0:
                return StringUtil.filterSet(delegateEntries(), new EntryFilter(1));
            default:
                return StringUtil.filterSet(delegateEntries(), new EntryFilter(3));
        }
    }

    @Override // java.util.Map
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                // Equality is decided by Flow2.mapEquals; null is never equal.
                if (obj == null || !Flow2.mapEquals(obj, this)) {
                    return false;
                }
                return true;
            default:
                if (obj == null || !Flow2.mapEquals(obj, this)) {
                    return false;
                }
                return true;
        }
    }

    @Override // java.util.Map
    public final Object get(Object obj) {
        switch (this.kind) {
            case 0:
                // Values are cast to List, so a value of another type throws ClassCastException; a
                // null key returns null without touching the delegate.
                return obj != null ? (List) getFromDelegate(obj) : null;
            default:
                return obj != null ? (List) getFromDelegate(obj) : null;
        }
    }

    public final Map getDelegate() {
        switch (this.kind) {
            case 0:
                return this.delegate;
            default:
                return this.delegate;
        }
    }

    @Override // unnamed.CommonUtils2
    public final Object unwrap() {
        switch (this.kind) {
            case 0:
                return this.delegate;
            default:
                return this.delegate;
        }
    }

    @Override // java.util.Map
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                // The hash comes from the filtered entry set, to match what equals compares.
                return StringUtil.setHashCode(entrySet());
            default:
                return StringUtil.setHashCode(entrySet());
        }
    }

    @Override // java.util.Map
    public final boolean isEmpty() {
        switch (this.kind) {
            case 0:
                // A delegate holding only {null=x} counts as empty, because its single key is the
                // hidden null.
                if (isDelegateEmpty() || (delegateSize() == 1 && containsDelegateKey(null))) {
                    return true;
                }
                return false;
            default:
                if (isDelegateEmpty() || (delegateSize() == 1 && containsDelegateKey(null))) {
                    return true;
                }
                return false;
        }
    }
}
