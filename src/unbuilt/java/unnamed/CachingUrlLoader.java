/*
 * Model loader that turns an ImageUrl into a LoadRequest paired with a UrlFetcher, deduplicating
 * equal URLs through a bounded cache when one is given so repeated requests reuse one ImageUrl
 * instance. The fetch timeout comes from the request options under TIMEOUT_KEY and defaults to
 * 2500.
 */
package unnamed;

import java.util.ArrayDeque;

public final class CachingUrlLoader implements ModelLoader {
    public static final ConfigOption TIMEOUT_KEY;
    public final IndexedNodeFilterImpl cache;

    static {
        TIMEOUT_KEY = ConfigOption.withDefault(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");
    }

    public CachingUrlLoader(final IndexedNodeFilterImpl indexedNodeFilterImpl) {
        this.cache = indexedNodeFilterImpl;
    }

    @Override
    public final LoadRequest buildLoadData(final Object o, final int n, final int n2, final BufferOptions bufferOptions) {
        ImageUrl url = (ImageUrl) o;
        final IndexedNodeFilterImpl cache = this.cache;
        if (cache != null) {
            final BoundedCache store = (UrlCache) cache.cache;
            final CacheKey key = CacheKey.obtain(url);
            final Object cached = store.get(key);
            // The lookup key goes back to the shared static pool under its lock once the lookup is
            // done; put gets a fresh key because the pooled one may be handed out again.
            final ArrayDeque pool = CacheKey.POOL;
            synchronized (pool) {
                pool.offer(key);
            }
            final ImageUrl cachedUrl = (ImageUrl) cached;
            if (cachedUrl == null) {
                store.put(CacheKey.obtain(url), url);
            } else {
                url = cachedUrl;
            }
        }
        final int timeout = (Integer) bufferOptions.get(CachingUrlLoader.TIMEOUT_KEY);
        return new LoadRequest(url, new UrlFetcher(url, timeout));
    }

    @Override
    public final boolean handles(final Object o) {
        return true;
    }
}
