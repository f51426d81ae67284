/*
 * Bundles several services around one Android context, with kind, fixed per constructor, choosing
 * which loader createLoader returns. get resolves the connectivity manager from the context,
 * buildComponent assembles a graph of providers for connectivity, fetching and scopes, and
 * createFetcher builds a purchase-status source. The context field is public and mutable, and get
 * and buildComponent read it at call time, so they depend on it being set first.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.ConnectivityManager;

import java.io.InputStream;

public final class ConnectivityProvider implements MessageDigester, ValueProvider {
    /**
     * Leaves context null, so buildComponent fails with IllegalStateException until context is
     * assigned; kind 0 falls to the default branch of createLoader.
     */
    public ConnectivityProvider() {
        this.kind = 0;
    }

    @Override
    public final Object get() {
        // Looks up the service by its string key "connectivity" through the stored context and
        // casts the result.
        return (ConnectivityManager) context.getSystemService("connectivity");
    }

    public ConnectivityProvider(Context context) {
        this.kind = 12;
        // getClass throws NullPointerException on a null context before it is stored.
        context.getClass();
        this.context = context;
    }

    /**
     * Wires the graph in dependency order: each factory receives providers assigned just above, so
     * contextProvider must exist before connectivityBinding and the system-service factories, and
     * those before the fetch, chain and scope factories that the final component combines; reading
     * a field before its assignment would pass null.
     */
    public final ComponentGraph buildComponent() {
        Context context = this.context;
        // Checked first because every provider below derives from this context.
        if (context == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }
        ComponentGraph generatedComponent = new ComponentGraph();
        generatedComponent.handler = SingleProvider.of(AppUtils.emptyHandler);
        generatedComponent.contextProvider = new ContextProvider(context, 1);
        // mainHandlerProvider reaches the graph only through the first FetcherFactory.
        TimeSource mainHandlerProvider = new TimeSource(1);
        ContextProvider context2 = generatedComponent.contextProvider;
        ContextProvider mapper = new ContextProvider(context2, 0);
        generatedComponent.connectivityBinding = SingleProvider.of(new BindingFactory(context2, mapper, 0));
        ContextProvider contextFactory = generatedComponent.contextProvider;
        generatedComponent.systemServiceProvider = new SystemServiceFactory(contextFactory, 1);
        SingleHolder contextProvider = SingleProvider.of(new SystemServiceFactory(contextFactory, 0));
        SystemServiceFactory contextProvider2 = generatedComponent.systemServiceProvider;
        // The same connectivity provider is handed to several later factories, sometimes twice in
        // one argument list, so they all share one instance.
        SingleHolder connectivityManagerProvider = SingleProvider.of(new BindingFactory(contextProvider2, contextProvider, 1));
        generatedComponent.connectivity = connectivityManagerProvider;
        FetcherFactory mainExecutorProvider = new FetcherFactory(generatedComponent.contextProvider, connectivityManagerProvider, mainHandlerProvider, 0);
        SingleHolder mainHandlerProvider2 = generatedComponent.handler;
        ServiceFactory4 networkMessageProvider = new ServiceFactory4(mainHandlerProvider2, generatedComponent.connectivityBinding, mainExecutorProvider, connectivityManagerProvider, connectivityManagerProvider);
        ChainFactory connectivityStatusProvider = new ChainFactory(generatedComponent.contextProvider, generatedComponent.connectivityBinding, connectivityManagerProvider, mainExecutorProvider, mainHandlerProvider2, connectivityManagerProvider, connectivityManagerProvider);
        ScopeFactory mainScopeProvider = new ScopeFactory(mainHandlerProvider2, connectivityManagerProvider, mainExecutorProvider, connectivityManagerProvider);
        // Only the result of this last step becomes the component field; the intermediate service,
        // chain and scope factories are not stored on the graph.
        generatedComponent.component = SingleProvider.of(new FetcherFactory(networkMessageProvider, connectivityStatusProvider, mainScopeProvider, 1));
        return generatedComponent;
    }

    public final MappingSource createFetcher(String str) {
        // str must be non-null, since getClass throws otherwise; the dispatcher is wrapped in
        // LazySingle and the default-context wrapper, chained with the purchase-status mapper,
        // then mapped on the default coroutine scheduler.
        str.getClass();
        LazySingle source = new LazySingle(new PaySheetDispatcher(3, this, str));
        return new MappingSource(new SingleChain(CommonUtils2.wrapWithDefaultContext(source), ResultMapper2.purchaseStatusCheck, 3), CoroutineDispatchers.defaultScheduler(), 1);
    }

    @Override
    public final ModelLoader createLoader(LoaderRegistry registry) {
        // Kinds 1 to 3 pass this provider as the inner loader, 5 to 7 map to UriModelLoader
        // variants 0 to 2, 8 asks the registry for an Integer-to-AssetFileDescriptor loader, and
        // any other kind, such as 0, 4, 12 or 14, asks for an Integer-to-InputStream loader.
        switch (kind) {
            case 1:
                return new StreamLoader(context, this);
            case 2:
                return new StreamLoader(context, this);
            case 3:
                return new StreamLoader(context, this);
            case 5:
                return new UriModelLoader(context, 0);
            case 6:
                return new UriModelLoader(context, 1);
            case 7:
                return new UriModelLoader(context, 2);
            case 8:
                return new StreamLoader(context, registry.getLoader(Integer.class, AssetFileDescriptor.class));
            default:
                return new StreamLoader(context, registry.getLoader(Integer.class, InputStream.class));
        }
    }

    /**
     * Unlike the other context constructors, stores context without a null check and accepts any
     * kind.
     */
    public ConnectivityProvider(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    /**
     * options is not read; only kind 14 and the checked context are kept.
     */
    public ConnectivityProvider(Context context, ServiceOptions options) {
        this.kind = 14;
        context.getClass();
        this.context = context;
    }
    public final int kind;
    public Context context;
}
