/*
 * Builds one SDK component per integer index, as a no-argument function returning Any?, so a
 * caller holds a factory value and gets an untyped instance back. Most branches call a constructor
 * whose dependencies come from locator objects, and entries read through `.value` are cast to
 * concrete types. Several branches read entries of the same types that other indices construct, so
 * the locators must be able to supply those before invoke runs. Any index outside 0 to 28 yields a
 * DefaultServiceStub instead of failing.
 */
package com.moloco.sdk.internal.unity_bridge

import androidx.lifecycle.ProcessLifecycleOwner
import com.moloco.sdk.acm.recorder.MetricRecorder
import com.moloco.sdk.internal.DefaultServiceStub
import com.moloco.sdk.internal.HttpClientWrapper
import com.moloco.sdk.internal.error.ErrorReporter
import com.moloco.sdk.internal.error.api.MultiRoleAdapter
import com.moloco.sdk.internal.error.crash.CrashReporter
import com.moloco.sdk.internal.error.crash.filters.CrashFilter
import com.moloco.sdk.internal.ilrd.IlrdRecorder
import com.moloco.sdk.internal.publisher.AppContextProvider
import com.moloco.sdk.internal.services.AnalyticsTracker
import com.moloco.sdk.internal.services.AppInfoService
import com.moloco.sdk.internal.services.AudioInfoService
import com.moloco.sdk.internal.services.ContextBoundService
import com.moloco.sdk.internal.services.DeviceInfoService
import com.moloco.sdk.internal.services.LifecycleTracker
import com.moloco.sdk.internal.services.LocaleService
import com.moloco.sdk.internal.services.NetworkInfoService
import com.moloco.sdk.internal.services.PermissionService
import com.moloco.sdk.internal.services.ScreenInfoService
import com.moloco.sdk.internal.services.ServiceHolder
import com.moloco.sdk.internal.services.UserAgentService
import com.moloco.sdk.internal.services.analytics.AnalyticsRecorder
import com.moloco.sdk.internal.services.config.ConfigLoader
import com.moloco.sdk.internal.services.config.ConfigStore
import com.moloco.sdk.internal.services.events.EventsConfig
import com.moloco.sdk.internal.services.events.EventsSettings
import com.moloco.sdk.internal.services.init.CacheStore
import com.moloco.sdk.internal.services.init.InitCoordinator
import com.moloco.sdk.internal.services.init.InitFetcher
import com.moloco.sdk.internal.services.init.InitRequestClient
import com.moloco.sdk.internal.services.init.InitStateHolder
import com.moloco.sdk.internal.services.proto.ProtoCodec
import com.moloco.sdk.internal.services.usertracker.MrefIdRepository
import com.moloco.sdk.publisher.Moloco
import com.moloco.sdk.service_locator.AnalyticsLocator
import com.moloco.sdk.service_locator.ClientInfoLocator
import com.moloco.sdk.service_locator.ConfigLocator
import com.moloco.sdk.service_locator.HttpClientLocator
import com.moloco.sdk.service_locator.InitLocator
import com.moloco.sdk.service_locator.MediaLocator
import com.moloco.sdk.service_locator.ServiceHolderLocator
import com.moloco.sdk.service_locator.UserTrackerLocator
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.ChunkedMediaDownloader
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.LegacyMediaDownloader
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaCacheLocation
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaConfig
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaPlayerFactory
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaTypeKey
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransport
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.TransportLocator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

// Creates the service instance selected by index
class ServiceFactory(val index: Int) : () -> Any? {
    /**
     * The when is evaluated on every call and nothing is cached, so each call repeats the work;
     * for example, ServiceFactory(26)() returns a new ServiceHolder every time.
     */
    override fun invoke(): Any? = when (index) {
        // Indices 0 to 5 delegate to create functions on MolocoUnityPlugin and Moloco, so what
        // they return depends entirely on those functions.
        0 -> MolocoUnityPlugin.createPluginScope()
        1 -> MolocoUnityPlugin.createAdCallbacks()
        2 -> HttpClientWrapper(HttpClientLocator.transportClient())
        3 -> Moloco.createSdkScope()
        4 -> Moloco.createAdFactory()
        5 -> Moloco.createInitializer()
        6 -> NetworkInfoService(
            AppContextProvider.getAppContext(null)
        )
        // The settings entry is cast with `as` to a non-null type, so a null or differently typed
        // value throws here rather than falling through to the default branch.
        7 -> AnalyticsRecorder(
            HttpClientLocator.transportClient(),
            UserTrackerLocator.eventsConfig(),
            UserTrackerLocator.eventsSettings.value
                as EventsSettings
        )
        // The recorder is taken from AnalyticsLocator rather than built, so this tracker shares
        // whatever instance that locator holds, which must be of the type index 7 constructs.
        8 -> AnalyticsTracker(
            AnalyticsLocator.analyticsRecorder.value
                as AnalyticsRecorder,
            ServiceHolderLocator.serviceHolder()
        )
        // ProcessLifecycleOwner.get() supplies the lifecycle of the whole app process, so the
        // tracker sees process-level state changes rather than those of one activity.
        9 -> LifecycleTracker(
            ProcessLifecycleOwner.get().lifecycle,
            AnalyticsLocator.analyticsTracker.value
                as AnalyticsTracker
        )
        // Errors go out through a MultiRoleAdapter built from the service holder and the
        // persistent transport held by TransportLocator; the config entry must be a ConfigStore
        // for this cast to pass.
        10 -> ErrorReporter(
            ConfigLocator.configStore.value
                as ConfigStore,
            MultiRoleAdapter(
                ServiceHolderLocator.serviceHolder(),
                TransportLocator.persistentTransport.value
                    as PersistentTransport,
            ),
        )
        11 -> IlrdRecorder(
            AppContextProvider.getAppContext(null)
        )
        12 -> ConfigLoader()
        // The crash path nests the same holder-and-transport adapter used at index 10 inside an
        // outer adapter that also takes a single CrashFilter and a MetricRecorder created with
        // null.
        13 -> CrashReporter(
            MultiRoleAdapter(
                listOf(
                    CrashFilter()
                ),
                MultiRoleAdapter(
                    ServiceHolderLocator.serviceHolder(),
                    TransportLocator.persistentTransport.value
                        as PersistentTransport,
                ),
                MetricRecorder(null),
            )
        )
        // This branch and the other context-only services (6, 11, 15 to 20 and 28) all obtain the
        // application context through getAppContext(null).
        14 -> DeviceInfoService(
            AppContextProvider.getAppContext(null)
        )
        15 -> AppInfoService(
            AppContextProvider.getAppContext(null)
        )
        16 -> ScreenInfoService(
            AppContextProvider.getAppContext(null)
        )
        17 -> AudioInfoService(
            AppContextProvider.getAppContext(null)
        )
        18 -> ContextBoundService(
            AppContextProvider.getAppContext(null)
        )
        19 -> UserAgentService(
            AppContextProvider.getAppContext(null)
        )
        20 -> LocaleService(
            AppContextProvider.getAppContext(null)
        )
        21 -> InitStateHolder(
            TransportLocator.persistentTransport.value
                as PersistentTransport
        )
        // The HTTP client here is HttpClientLocator.httpClient(), not the transportClient() used
        // at indices 2 and 7; the repository cast throws if the user-tracker entry is missing or
        // of another type.
        22 -> InitRequestClient(
            ClientInfoLocator.appInfoService(),
            ClientInfoLocator.deviceInfoService(),
            UserTrackerLocator.mrefIdRepository.value
                as MrefIdRepository,
            HttpClientLocator.httpClient()
        )
        // Each call makes its own scope on Dispatchers.IO with a SupervisorJob, so one failing
        // child job does not cancel the coordinator's other jobs; the cache reads shared
        // preferences opened with mode 0, Context.MODE_PRIVATE.
        23 -> InitCoordinator(
            InitLocator.initFetcher.value
                as InitFetcher,
            CacheStore(
                AppContextProvider.getAppContext(null).getSharedPreferences("moloco_sdk_init_cache", 0),
                Dispatchers.IO
            ),
            CoroutineScope(Dispatchers.IO + SupervisorJob())
        )
        // The same configStore entry that index 10 casts to ConfigStore is cast here to
        // ConfigLoader, the type index 12 builds, and the config it returns is cast to
        // MediaConfig.
        24 -> ConfigLocator.configStore.value
            .let { (it as ConfigLoader).getConfig(MediaConfig::class.java, MediaTypeKey.defaultConfig) as MediaConfig }
        25 -> {
            // Both downloaders get the same context-bound service, error reporter and HTTP client
            // from the locators; only the chunked one also takes the media config.
            val chunkedDownloader = ChunkedMediaDownloader(
                MediaLocator.mediaConfig(),
                ClientInfoLocator.contextBoundService.value
                    as ContextBoundService,
                AnalyticsLocator.errorReporter(),
                HttpClientLocator.httpClient()
            )
            // The factory receives the media config, both downloaders and a cache location built
            // from the app context, so a caller gets every download path in one object.
            MediaPlayerFactory(
                MediaLocator.mediaConfig(),
                LegacyMediaDownloader(
                    ClientInfoLocator.contextBoundService.value
                        as ContextBoundService,
                    AnalyticsLocator.errorReporter(),
                    HttpClientLocator.httpClient()
                ),
                chunkedDownloader,
                MediaCacheLocation(
                    AppContextProvider.getAppContext(null),
                    0
                )
            )
        }
        // ServiceHolder and ProtoCodec take no dependencies, so these two indices need no locator
        // state to succeed.
        26 -> ServiceHolder()
        27 -> ProtoCodec()
        28 -> PermissionService(
            AppContextProvider.getAppContext(null)
        )
        else -> DefaultServiceStub()
    }
}
