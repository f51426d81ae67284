/*
 * A thread factory with two naming schemes chosen by the constructor. A prefix string gives plain
 * threads named "HS-<prefix>-t-<n>". The billing config constructor instead wraps the default
 * thread factory and renames each of its threads "PlayBillingLibrary-<n>". The counter starts at 1
 * and is incremented atomically for each thread.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory3 implements ThreadFactory {
    public final int kind;
    /**
     * Holds the prefix String for kind 0 and the wrapped ThreadFactory for kind 1.
     */
    public final Object delegate;
    public final AtomicInteger threadCount;

    public NamedThreadFactory3(String prefix) {
        this.kind = 0;
        this.threadCount = new AtomicInteger(1);
        this.delegate = prefix;
    }

    public NamedThreadFactory3(com.android.billingclient.api.a config) {
        this.kind = 1;
        this.delegate = Executors.defaultThreadFactory();
        this.threadCount = new AtomicInteger(1);
    }

    @Override
    public Thread newThread(Runnable task) {
        switch (this.kind) {
            case 0:
                // Example: the prefix "notif_poller" gives "HS-notif_poller-t-1", then
                // "HS-notif_poller-t-2".
                String tag = "HS-" + ((String) this.delegate) + "-t-" + this.threadCount.getAndIncrement();
                return new Thread(task, tag);
            default:
                ThreadFactory base = (ThreadFactory) this.delegate;
                Thread t = base.newThread(task);
                // The default factory's settings are kept; only the name is replaced.
                t.setName("PlayBillingLibrary-" + this.threadCount.getAndIncrement());
                return t;
        }
    }
}
