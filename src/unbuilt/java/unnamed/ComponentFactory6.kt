/*
 * Acts as a provider function keyed by a fixed number: each call to invoke builds one new object,
 * choosing what to build from index and taking its dependencies from the shared AppComponent.
 * Dependencies are read through the component's value holders and cast to concrete types, so a
 * holder that yields another type throws ClassCastException at call time. The index is set at
 * construction, so one instance always produces the same kind of object. Indexes 0 to 28 pick
 * explicit branches, and any other value, negatives included, builds a ServerStartup.
 */
package unnamed

/**
 * Implements () -> Any? so an instance can be passed wherever a no-argument factory is expected;
 * callers must cast the result to whatever their index produces.
 */
internal class ComponentFactory6(
    private val component: AppComponent,
    private val index: Int,
) : () -> Any? {

    /**
     * Builds a new object on every call and caches nothing here, so any single-instance behaviour
     * has to come from the holders on component or from the caller.
     */
    override fun invoke(): Any? {
        return when (index) {
            0 -> {
                val server = component.server.value as Server
                ListResponseHandler(server)
            }
            1 -> {
                val enc = component.encoder.value as Encoder
                EncCallback(enc)
            }
            2 -> {
                val context = component.context
                // The ConnectivityProvider is created here rather than taken from component, so
                // each call to branch 2 gets its own instance.
                val connectivityProvider = ConnectivityProvider(context, 13)
                val isBoolean = component.isBoolean.value as IsBoolean
                JsonParseHelper(connectivityProvider, isBoolean, context)
            }
            3 -> {
                val requestFactory = component.requestFactory.value as RequestFactory
                ParametersSerializer()
            }
            4 -> {
                // Needs only the raw context, which component exposes directly rather than through
                // a value holder.
                AppContextHolder(component.context)
            }
            5 -> {
                val errorLogger = component.errorLogger.value as ErrorLogger
                ErrorLoggerWrapper(errorLogger)
            }
            6 -> {
                val fhCallback = component.fhCallback.value as FhCallback
                val fhLong = component.fhLong.value as FhLong
                FhPair(fhCallback, fhLong)
            }
            7 -> {
                val requestKey = component.requestKey.value as RequestKey
                RequestKeyWrapper(requestKey)
            }
            8 -> {
                val simpleCallback = component.simpleCallback.value as SimpleCallback
                val jsonParseHelper = component.jsonParseHelper.value as JsonParseHelper
                // Branch 13 reads the same two dependencies as this branch but builds a
                // RegistrationReceiver instead.
                ActivityLifecycleCallbacksListener(simpleCallback, jsonParseHelper)
            }
            9 -> {
                // Mode 0 is Context.MODE_PRIVATE; Android returns the same preferences object for
                // a given name within a process, so repeated calls share one backing store.
                component.context.getSharedPreferences("PublicCertificatePrefs", 0)
            }
            10 -> {
                val encoder = component.encoder.value as Encoder
                Downloader2(encoder)
            }
            11 -> {
                val serialNumberUpdater = component.serialNumberUpdater.value as SerialNumberUpdater
                val verifierUpdater = component.verifierUpdater.value as VerifierUpdater
                VerifiedRequestFactory()
            }
            12 -> {
                val fh = component.fh.value as Fh
                val srCallback = component.srCallback.value as SrCallback
                val fhReadResponse = component.fhReadResponse.value as FhReadResponse
                FhGzip()
            }
            13 -> {
                val simpleCallback = component.simpleCallback.value as SimpleCallback
                val jsonParseHelper = component.jsonParseHelper.value as JsonParseHelper
                RegistrationReceiver(simpleCallback, jsonParseHelper)
            }
            14 -> {
                val queueSource = component.queueSource.value as QueueSource
                val statusSource = component.statusSource.value as StatusSource
                FhLong(queueSource, statusSource)
            }
            15 -> {
                val requestFactory = component.requestFactory.value as RequestFactory
                val headerSchemaFactory = component.headerSchemaFactory.value as HeaderSchemaFactory
                HeaderSchemaProvider(requestFactory, headerSchemaFactory)
            }
            16 -> {
                val crashStore = component.crashStore.value as CrashStore
                UncaughtExceptionLogger(crashStore)
            }
            17 -> {
                val requestFactory = component.requestFactory.value as RequestFactory
                PriorityEventQueue(requestFactory)
            }
            18 -> {
                val tdCat = component.tdCat.value as TdCat
                val eventDelegationHolder = component.eventDelegationHolder.value as EventDelegationHolder
                SessionPair(tdCat, eventDelegationHolder)
            }
            19 -> {
                val shared = CodeValue.shared
                val proxySelectorDecorator = component.proxySelectorDecorator.value as ProxySelectorDecorator
                val sslVerifierHandler = component.sslVerifierHandler.value as SslVerifierHandler
                val initServer = component.initServer.value as InitServer
                val pinPanelFactory = component.pinPanelFactory.value as PinPanelFactory
                CodeValue(20)
            }
            20 -> {
                val fu = component.fu.value as Fu
                val fhGzip = component.fhGzip.value as FhGzip
                FtFactory()
            }
            21 -> {
                val context = component.context
                // Creates the single SafeDispatchInfoLogger; a second creation fails.
                val logger = synchronized(DispatchLock::class.java) {
                    // The null check and the assignment run inside one synchronized block on
                    // DispatchLock's class object, so two threads cannot both see null and both
                    // create a logger; calling this branch a second time throws unless instance
                    // has been cleared in between.
                    if (SafeDispatchInfoLogger.instance != null) {
                        throw AlreadyInitializedException()
                    }
                    SafeDispatchInfoLogger(context).also { SafeDispatchInfoLogger.instance = it }
                }
                // The cast to LazyValue followed by reading value forces that lazy dispatch logger
                // to be created now; a field of any other type throws ClassCastException.
                val dispatchLogger = (logger.dispatchLogger as LazyValue).value as DispatchLogger
                HeaderSchemaFactory(dispatchLogger)
            }
            22 -> {
                val requestFactory = component.requestFactory.value as RequestFactory
                FhCallback(requestFactory)
            }
            23 -> {
                val fCallback = component.fCallback.value as FCallback
                val srCallback = component.srCallback.value as SrCallback
                val serialNumberReader = component.serialNumberReader.value as SerialNumberReader
                val bsHolder = component.bsHolder.value as BsHolder
                StreamContext(fCallback, serialNumberReader, bsHolder, srCallback)
            }
            24 -> {
                val priorityEventQueue = component.priorityEventQueue.value as PriorityEventQueue
                // A new ReleaseHolder is built on each call around the queue taken from component.
                val releaseHolder = ReleaseHolder(priorityEventQueue)
                ReflectionHelper(releaseHolder)
            }
            25 -> {
                val metricsSource = component.metricsSource.value as MetricsSource
                val holdersHelper = component.holdersHelper.value as HoldersHelper
                MetricsReporter(metricsSource, holdersHelper)
            }
            26 -> {
                // A new SseSource is created from the context on each call rather than taken from
                // component.
                val sse = SseSource(component.context)
                StringFormat(sse)
            }
            27 -> {
                ContextCache(component.context)
            }
            28 -> {
                val server = component.server.value as Server
                val dbkey = component.dbkey.value as Dbkey
                val autologinHolder = component.autologinHolder.value as AutologinHolder
                val rateLimitCache = component.rateLimitCache.value as RateLimitCache

                ServerSession(server, dbkey, autologinHolder, rateLimitCache)
            }
            else -> {
                // Every index not matched above lands here, so an out-of-range index still returns
                // a ServerStartup instead of throwing.
                val serverConfig = component.serverConfig.value as ServerConfig
                val serverDefaultValue = component.serverDefaultValue.value as ServerDefaultValue
                val errorSink = component.errorSink.value as ErrorSink

                ServerStartup(serverConfig, serverDefaultValue, errorSink)
            }
        }
    }
}
