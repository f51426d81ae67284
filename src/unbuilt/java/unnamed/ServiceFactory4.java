/*
 * Assembles a new ClientDependencies bundle from five providers on each get call. The executor,
 * config, client, key store and response parser are fetched in that order and passed to the
 * constructor in the same order. A provider returning the wrong type throws ClassCastException at
 * its cast.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ServiceFactory4 implements ServiceSupplier {
    public final ClientProvider clientProvider;
    public final DependencyProvider configProvider;
    public final DependencyProvider executorProvider;
    public final DependencyProvider keyProvider;
    public final DependencyProvider parserProvider;

    /**
     * Arguments map in order to the executor, config, client, key store and parser providers;
     * swapping two same-typed DependencyProvider arguments fails only at get, when a cast throws.
     */
    public ServiceFactory4(DependencyProvider dependencyProvider, DependencyProvider dependencyProvider2, ClientProvider clientProvider, DependencyProvider dependencyProvider3, DependencyProvider dependencyProvider4) {
        this.executorProvider = dependencyProvider;
        this.configProvider = dependencyProvider2;
        this.clientProvider = clientProvider;
        this.keyProvider = dependencyProvider3;
        this.parserProvider = dependencyProvider4;
    }

    @Override // unnamed.ServiceSupplier
    public final Object get() {
        DependencyProvider dependencyProvider = this.executorProvider;
        Executor executor = (Executor) dependencyProvider.get();
        DependencyProvider dependencyProvider2 = this.configProvider;
        ServiceConfig serviceConfig = (ServiceConfig) dependencyProvider2.get();
        ClientProvider clientProvider = this.clientProvider;
        ServiceClient serviceClient = (ServiceClient) clientProvider.get();
        DependencyProvider dependencyProvider3 = this.keyProvider;
        KeyStore keyStore = (KeyStore) dependencyProvider3.get();
        DependencyProvider dependencyProvider4 = this.parserProvider;
        ResponseParser responseParser = (ResponseParser) dependencyProvider4.get();
        return new ClientDependencies(executor, serviceConfig, serviceClient, keyStore, responseParser);
    }
}
