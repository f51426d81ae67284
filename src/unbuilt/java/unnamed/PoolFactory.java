/*
 * Creates factories backed by a thread-synchronized pool that holds up to i instances, and all of
 * them share one static HttpTransport.
 */
package unnamed;

import androidx.core.util.Pools;

public abstract class PoolFactory {
    public static final HttpTransport defaultPool = new HttpTransport(3);

    public static PooledFactory create(int i, ValueSupplier valueSupplier) {
        return new PooledFactory(new Pools.SynchronizedPool(i), valueSupplier, defaultPool);
    }
}
