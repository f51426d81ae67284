/*
 * Size-bounded cache of ChildNode values that weighs each entry by ChildNode.getSize and reports
 * removed values to an optional ListenerRegistry.
 */
package unnamed;

public final class ResourceWeigher extends SizeBoundedCache {
    public ListenerRegistry cacheHolder;

    @Override
    public final int getSize(Object value) {
        ChildNode child = (ChildNode) value;
        // A null value still weighs 1, so it counts toward the bound.
        if (child == null) {
            return 1;
        }
        return child.getSize();
    }

    @Override
    public final void onEntryRemoved(Object key, Object value) {
        Request key2 = (Request) key;
        ChildNode oldValue = (ChildNode) value;
        ListenerRegistry callback = cacheHolder;
        // Nothing is reported while cacheHolder is unset or the removed value is null.
        if (callback != null && oldValue != null) {
            callback.listeners.removeEntry(oldValue, true);
        }
    }

    public ResourceWeigher(long j) {
        super(j);
    }
}
