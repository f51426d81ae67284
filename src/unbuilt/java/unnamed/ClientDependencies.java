/*
 * Immutable bundle of the executor, transport factory, settings, scheduler and clock passed around
 * together, plus a shared logger named after SyncClient.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class ClientDependencies {
    /**
     * Static, so every instance logs through the same SyncClient-named logger.
     */
    public static final Logger logger = Logger.getLogger(SyncClient.class.getName());
    public final Executor executor;
    public final TransportFactory transportFactory;
    public final ClientSettings settings;
    public final Scheduler scheduler;
    public final Clock clock;

    public ClientDependencies(Executor executor, TransportFactory transportFactory, ClientSettings clientSettings, Scheduler scheduler, Clock clock) {
        this.executor = executor;
        this.transportFactory = transportFactory;
        this.settings = clientSettings;
        this.scheduler = scheduler;
        this.clock = clock;
    }
}
