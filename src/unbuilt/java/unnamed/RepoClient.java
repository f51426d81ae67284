/*
 * Issues requests through injected platform, socket, clock, package-info, logging and SSL
 * dependencies, each rejected when null at construction. createFlow builds a chain: a TaskLambda
 * of kind 2 for the url and request is wrapped in LazySingle, its result passes through
 * ResponseMapper, and failures go through ErrorMapper. The chain is then wrapped in a
 * MappingSource bound to the scheduler returned by CoroutineDispatchers.scheduler.
 */
package unnamed;

import javax.net.ssl.SSLSocketFactory;

public final class RepoClient
{
    public final PlatformInfoProvider platformInfo;
    public final SSLSocketFactory socketFactory;
    public final ClockSource clock;
    public final PackageInfoProvider packageInfoProvider;
    public final RequestLogger logger;
    public final SslConfig sslConfig;

    public RepoClient(
            PlatformInfoProvider platformInfo,
            SSLSocketFactory socketFactory,
            ClockSource clock,
            PackageInfoProvider packageInfoProvider,
            RequestLogger logger,
            SslConfig sslConfig)
    {
        platformInfo.getClass();
        socketFactory.getClass();
        clock.getClass();
        packageInfoProvider.getClass();
        logger.getClass();
        sslConfig.getClass();
        this.platformInfo = platformInfo;
        this.socketFactory = socketFactory;
        this.clock = clock;
        this.packageInfoProvider = packageInfoProvider;
        this.logger = logger;
        this.sslConfig = sslConfig;
    }

    public final MappingSource createFlow(String url, RequestParams request)
    {
        // Both arguments are rejected when null before any part of the chain is built.
        url.getClass();
        request.getClass();

        TaskLambda task = new TaskLambda(this, url, request, 2);
        LazySingle lazy = new LazySingle(task);
        ResponseMapper mapper = new ResponseMapper(this);
        // SingleOperators.compose adds ErrorMapper around the mapped chain, so error mapping comes
        // after response mapping in the pipeline.
        SingleChain chain = SingleOperators.compose(
                new SingleChain(lazy, mapper, 3),
                new ErrorMapper(this)
        );

        SynchronizedLazy schedulerLazy = CoroutineDispatchers.schedulerLazy;
        SchedulerHandle scheduler = CoroutineDispatchers.scheduler();
        // A null scheduler throws here instead of being passed into MappingSource.
        scheduler.getClass();

        return new MappingSource(chain, scheduler, 1);
    }
}
