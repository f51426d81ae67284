/*
 * Loads and shows one rewarded ad for a single ad unit. A load fetches the ad unit configuration
 * on the executor, checks that the unit is rewarded, and runs a waterfall through
 * AdLoadCoordinator. A WaterfallListener stores the winning adapter ad, its source, network, usage
 * type and impression data in shared fields. show later reads those fields to build a
 * RewardedShowCallback. AdStateHolder gates both paths: beginLoad or beginShow must accept the
 * call, and the load callbacks move the state to LOADED or UNLOADED. Listener notifications are
 * posted to the UI thread, while reporting stays on the calling thread.
 */
package com.unity3d.mediation

import mediation.core.impl.reporting.MetricsReporter
import mediation.core.impl.reporting.AdUnitConfiguration
import mediation.core.impl.reporting.EventReporter
import mediation.core.impl.reporting.ParsedAdUnitConfiguration
import mediation.core.impl.reporting.proto.diagnostic.events.DiagnosticAdUnitFormat
import mediation.core.impl.adapters.AdapterInitializer
import mediation.core.impl.waterfall.AdLoadCoordinator
import mediation.core.impl.waterfall.LineItem
import mediation.core.impl.waterfall.Waterfall
import mediation.core.impl.waterfall.WaterfallListener
import mediation.core.impl.MediationSdk
import mediation.core.impl.AdapterMetadataProvider
import mediation.core.impl.AdUnitConfigurationException
import mediation.core.impl.RewardedShowCallback
import mediation.core.impl.AppContext
import mediation.core.impl.ServiceProvider
import mediation.core.impl.WaterfallFactory
import mediation.core.impl.state.AdStateHolder
import mediation.core.impl.device.DeviceInfo
import mediation.core.impl.config.AdapterMetadata
import mediation.core.impl.config.CurrencyMapper
import mediation.core.impl.config.ConfigurationFetcher

import android.app.Activity
import android.os.SystemClock

import com.unity3d.mediation.errors.LoadError
import com.unity3d.mediation.errors.SdkInitializationError
import com.unity3d.mediation.errors.ShowError
import com.unity3d.mediation.instantiationservice.v1.proto.Enums
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk
import com.unity3d.mediation.logger.Logger
import com.unity3d.mediation.mediationadapter.AdNetwork
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedAd

import java.io.IOException
import java.math.BigDecimal
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicReference

/**
 * This object loads and shows a rewarded ad.
 */
class RewardedAd(
        @JvmField val activity: Activity,
        @JvmField val adUnitId: String,
        @JvmField val configFetcher: ConfigurationFetcher,
        @JvmField val executor: ExecutorService,
        @JvmField val metricsReporter: MetricsReporter,
        @JvmField val eventReporter: EventReporter,
        @JvmField val mediationLoader: AdapterMetadataProvider,
        @JvmField val sdk: MediationSdk,
        @JvmField val adapterLoader: AdapterInitializer,
        @JvmField val deviceInfo: DeviceInfo
) {
    /**
     * Gates loadAd and show through beginLoad and beginShow. Load outcomes and a failed show set
     * it back to LOADED or UNLOADED.
     */
    @JvmField val adStateHolder: AdStateHolder
    /**
     * Set only by the waterfall's onAdLoaded. show checks it for null before calling the adapter.
     */
    @JvmField val mediationAd: AtomicReference<IMediationRewardedAd> = AtomicReference()
    @JvmField val adSourceInstanceId: AtomicReference<String> = AtomicReference()
    @JvmField val adNetwork: AtomicReference<AdNetwork> = AtomicReference()
    @JvmField val usageType: AtomicReference<Enums.UsageType> = AtomicReference()
    /**
     * Set in performLoad before onConfigurationReceived runs, so the waterfall callbacks and show
     * can read its config id.
     */
    @JvmField val adUnitConfig: AtomicReference<AdUnitConfiguration> = AtomicReference()
    @JvmField val appContext: AppContext
    @JvmField val adLoadCoordinator: AdLoadCoordinator
    @JvmField val impressionDataBuilder: ImpressionData.Builder
    /**
     * Written on the executor thread in onConfigurationReceived and read by show on the caller's
     * thread. Volatile makes that write visible across the two threads.
     */
    @Volatile @JvmField var impressionReportingEnabled = false
    @JvmField val packageName: String
    /**
     * Set from elapsedRealtime when a load is accepted. It is passed to the load-succeeded or
     * load-failed metric, then reset to 0.
     */
    @JvmField var loadStartTime: Long = 0
    /**
     * Stamped when the waterfall loads an ad, passed to reportShowStarted, then reset to 0.
     */
    @JvmField var loadedTimestamp: Long = 0
    /**
     * A new random UUID for each accepted load. Every event reported for that load and the
     * following show carries it.
     */
    @JvmField var loadRequestId: AtomicReference<String> = AtomicReference()

    /**
     * Convenience constructor that takes every dependency from the ServiceProvider.instance
     * singleton.
     */
    constructor(activity: Activity, adUnitId: String) : this(
            activity,
            adUnitId,
            (ServiceProvider.instance as ServiceProvider).getConfigurationFetcher(),
            (ServiceProvider.instance as ServiceProvider).getExecutorService(),
            (ServiceProvider.instance as ServiceProvider).getMetricsReporter(),
            (ServiceProvider.instance as ServiceProvider).getEventReporter(),
            (ServiceProvider.instance as ServiceProvider).getAdapterMetadataProvider(),
            (ServiceProvider.instance as ServiceProvider).getSdk(),
            (ServiceProvider.instance as ServiceProvider).getAdapterInitializer(),
            (ServiceProvider.instance as ServiceProvider).getDeviceInfo()
    )

    /**
     * Runs after the primary constructor's properties are assigned, so getGameId can already read
     * sdk when the creation metric is reported.
     */
    init {
        metricsReporter.reportAdUnitCreated(getGameId(), DiagnosticAdUnitFormat.AD_UNIT_FORMAT_REWARDED, adUnitId)
        adStateHolder = AdStateHolder(adUnitId)
        appContext = AppContext(activity)
        adLoadCoordinator = AdLoadCoordinator(executor, metricsReporter)
        impressionDataBuilder = ImpressionData.Builder()
        packageName = activity.packageName
    }

    /**
     * Runs on the executor. The game id and the consent statuses are read at the moment the task
     * runs, not when loadAd was called.
     */
    private fun startLoad(adUnitMetadata: ArrayList<AdapterMetadata>, listener: IRewardedAdLoadListener) {
        performLoad(sdk.getGameId(),
            adUnitId,
            packageName,
            adUnitMetadata,
            listener,
            DataPrivacy.getConsentStatuses(activity))
    }

    /**
     * Get the rewarded ad's current state.
     *
     * @return the [AdState] of the rewarded ad
     */
    fun getAdState(): AdState {
        // The !! throws a NullPointerException if the holder's state reference is empty.
        return adStateHolder.state.get()!!
    }

    /**
     * Show a rewarded ad.
     *
     * This requires that [IRewardedAdLoadListener.onRewardedLoaded] has
     * already been called.
     *
     * @param listener An implementation of [IRewardedAdShowListener]
     */
    fun show(listener: IRewardedAdShowListener?) {
        // The parameter is nullable, so a null listener is rejected here instead of failing later
        // inside a callback.
        if (listener == null) {
            throw IllegalArgumentException("You must pass in a valid IRewardedShowListener.")
        }

        // If beginShow refuses, the method returns without reporting anything and without calling
        // the listener.
        if (adStateHolder.beginShow()) {
            eventReporter.reportShowRequested(sdk.getGameId(), adUnitId, loadRequestId.get(), sdk.installationId)
            if (mediationAd.get() != null) {
                // The callback is built from the values the atomic references and the impression
                // flag hold at this moment.
                var showCallback = RewardedShowCallback(this,
                        listener,
                        eventReporter,
                        metricsReporter,
                        adSourceInstanceId.get(),
                        adNetwork.get(),
                        adUnitId,
                        sdk.getGameId(),
                        impressionDataBuilder,
                        adUnitConfig.get(),
                        impressionReportingEnabled,
                        loadRequestId.get(),
                        usageType.get(),
                        sdk.installationId,
                        activity)
                mediationAd.get().show(activity, showCallback)
                metricsReporter.reportShowStarted(sdk.getGameId(),
                        DiagnosticAdUnitFormat.AD_UNIT_FORMAT_REWARDED,
                        adUnitId,
                        adUnitConfig.get().getConfigId(),
                        adNetwork.get(),
                        usageType.get(),
                        loadedTimestamp)
                // Cleared so the next show does not report a load time from an earlier load.
                loadedTimestamp = 0
            } else {
                metricsReporter.reportShowFailed(sdk.getGameId(),
                        DiagnosticAdUnitFormat.AD_UNIT_FORMAT_REWARDED,
                        adUnitId,
                        adUnitConfig.get().getConfigId(),
                        adSourceInstanceId.get(),
                        adNetwork.get(),
                        usageType.get(),
                        ShowError.AD_NOT_LOADED)
                // The state returns to UNLOADED before the listener learns that nothing was
                // loaded.
                adStateHolder.setState(AdState.UNLOADED)
                listener.onRewardedFailedShow(this,
                        ShowError.AD_NOT_LOADED,
                        "Ad failed to show because the mediation ad was null.")
            }
        }
    }

    /**
     * Load a rewarded ad.
     *
     * @param listener An implementation of [IRewardedAdLoadListener]
     */
    fun loadAd(listener: IRewardedAdLoadListener?) {
        if (listener == null) {
            throw IllegalArgumentException("You must pass in a valid IRewardedLoadListener.")
        }

        // If beginLoad refuses, for example while another load is running, the call is ignored and
        // the listener is never called.
        if (adStateHolder.beginLoad()) {
            loadStartTime = SystemClock.elapsedRealtime()
            // A new id is generated before any reporting, so all events of this load share it.
            loadRequestId.set(UUID.randomUUID().toString())
            eventReporter.reportLoadRequested(sdk.getGameId(), adUnitId, loadRequestId.get(), sdk.installationId)
            metricsReporter.reportLoadRequested(sdk.getGameId(), DiagnosticAdUnitFormat.AD_UNIT_FORMAT_REWARDED, adUnitId)
            // Adapter metadata is read on the caller's thread. The executor task uses that
            // snapshot.
            var metaData = mediationLoader.getAdapterMetadata()
            // Configuration loading and adapter initialization are submitted as two separate
            // tasks. Nothing here makes one wait for the other.
            executor.submit { startLoad(metaData, listener) }
            executor.submit { initializeAdapter() }
        }
    }

    fun performLoad(
            gameId: String,
            adUnitId: String,
            packageName: String,
            metadata: ArrayList<AdapterMetadata>,
            listener: IRewardedAdLoadListener,
            dataPrivacyMap: Map<DataPrivacyLaw, ConsentStatus>
    ) {
        var response: Sdk.ConfigurationResponse
        // AdUnitConfigurationException covers connectivity failures from fetchConfiguration as
        // well as the missing-unit and wrong-format checks below, and all of them map to
        // NETWORK_ERROR. Any other exception, including one thrown inside onConfigurationReceived,
        // maps to UNKNOWN.
        try {
            response = fetchConfiguration(gameId, adUnitId, packageName, metadata, dataPrivacyMap)
            Logger.finer(response.toString())

            val adUnit = response.adUnit
            if (adUnit != null) {
                // Only a REWARDED unit continues. A unit of any other format throws and is
                // reported as NETWORK_ERROR.
                if (adUnit.adUnitFormat.equals(Enums.AdUnitFormat.REWARDED)) {
                    eventReporter.reportConfigurationReceived(gameId, adUnitId, loadRequestId.get(), sdk.installationId)
                    // The parsed configuration is stored before onConfigurationReceived runs,
                    // because its listener reads adUnitConfig and not the config argument.
                    adUnitConfig.set(ParsedAdUnitConfiguration(response))
                    onConfigurationReceived(listener, response, adUnitConfig.get())
                } else {
                    throw AdUnitConfigurationException("Requested Ad Unit has incorrect format.")
                }
            } else {
                throw AdUnitConfigurationException("Requested Ad Unit was not found.")
            }

        } catch (error: AdUnitConfigurationException) {
            // The state is reset first, so a load the listener starts from its failure callback is
            // not refused by beginLoad.
            adStateHolder.setState(AdState.UNLOADED)
            // The listener call is posted to the UI thread, while logging and metrics continue on
            // the executor thread.
            activity
                    .runOnUiThread { notifyNetworkLoadFailure(listener, error) }
            Logger.severe("Exception raised while retrieving the Ad Unit Configuration: $error")
            metricsReporter.reportLoadFailed(sdk.getGameId(),
                    DiagnosticAdUnitFormat.AD_UNIT_FORMAT_REWARDED,
                    adUnitId,
                    "00000000-0000-0000-0000-000000000000",
                    LoadError.NETWORK_ERROR,
                    loadStartTime)
            // Cleared so the next load measures from its own start.
            loadStartTime = 0

        } catch (error: Exception) {
            // Same cleanup as the configuration branch, but reported with LoadError.UNKNOWN and a
            // generic listener message.
            adStateHolder.setState(AdState.UNLOADED)
            activity
                    .runOnUiThread { notifyUnknownLoadFailure(listener) }
            Logger.severe("Unknown error occurred while making load request in ad unit: ", error)
            metricsReporter.reportLoadFailed(sdk.getGameId(),
                    DiagnosticAdUnitFormat.AD_UNIT_FORMAT_REWARDED,
                    adUnitId,
                    "00000000-0000-0000-0000-000000000000",
                    LoadError.UNKNOWN,
                    loadStartTime)
            loadStartTime = 0
        }
    }

    /**
     * Fills the impression fields known at the unit level, builds a Waterfall from the response,
     * and starts it. The listener defined here fills in the per-ad fields and reports the result.
     */
    fun onConfigurationReceived(listener: IRewardedAdLoadListener, response: Sdk.ConfigurationResponse, config: AdUnitConfiguration) {
        impressionDataBuilder.adUnitId = adUnitId
        impressionDataBuilder.appVersion = deviceInfo.getAppVersion()
        impressionDataBuilder.country = response.isoCountryCode
        // setAdUnitFormat returns the builder used for the unit name and config id below.
        val formatBuilder = impressionDataBuilder.setAdUnitFormat(response.adUnit.adUnitFormat)
        formatBuilder.adUnitName = response.adUnit.adUnitName
        formatBuilder.configId = config.getConfigId()
        // Read later by show when the show callback is built.
        impressionReportingEnabled = response.enableImpressionReporting
        val waterfall: Waterfall = WaterfallFactory(response).create()

        eventReporter.reportWaterfallStarted(adUnitConfig.get(),
                sdk.getGameId(),
                adUnitId,
                loadRequestId.get(),
                sdk.installationId)

        // Each outcome reports events. Only onAdLoaded and onLoadFailed change state and notify
        // the load listener, and they do so through runOnUiThread.
        var waterfallListener: WaterfallListener<IMediationRewardedAd> = object : WaterfallListener<IMediationRewardedAd> {
            override fun onAdSourceLoadStarted(adSourceInstanceId: String, network: AdNetwork, usageType: Enums.UsageType) {
                eventReporter.reportAdSourceLoadStarted(adSourceInstanceId,
                        network,
                        config,
                        sdk.getGameId(),
                        adUnitId,
                        loadRequestId.get(),
                        usageType,
                        sdk.installationId)
            }

            override fun onAdLoaded(ad: IMediationRewardedAd, adSourceInstanceId: String, network: AdNetwork, lineItem: LineItem, usageType: Enums.UsageType) {
                // The ad and its metadata are stored before the state becomes LOADED, so a show
                // from inside onRewardedLoaded finds them set.
                mediationAd.set(ad)
                this@RewardedAd.adSourceInstanceId.set(adSourceInstanceId)
                adNetwork.set(network)
                this@RewardedAd.usageType.set(usageType)
                impressionDataBuilder.adSourceName = lineItem.adSourceName
                // For example, 2500000 micros divided by 1000000.0 gives 2.5, which prints as
                // "2.5". toPlainString avoids exponent notation for small values such as 0.0015.
                impressionDataBuilder.publisherRevenuePerImpression = BigDecimal.valueOf(lineItem.revenueMicros / 1000000.0).toPlainString() // Converts micros to whole units
                impressionDataBuilder.publisherRevenuePerImpressionInMicros = lineItem.revenueMicros.toString() // Revenue in micros
                impressionDataBuilder.currency = CurrencyMapper.map(lineItem.currency)
                impressionDataBuilder.lineItemId = lineItem.lineItemId
                impressionDataBuilder.lineItemName = lineItem.lineItemName
                // Priority and revenueAccuracy are stored as the names of their enum value
                // descriptors.
                impressionDataBuilder.lineItemPriority = lineItem.priority.valueDescriptor.name
                impressionDataBuilder.adSourceInstance = ad.getAdSourceInstance()
                impressionDataBuilder.revenueAccuracy = lineItem.revenueAccuracy.valueDescriptor.name
                // LOADED is set before the notification is posted, so the listener always sees a
                // loaded state.
                adStateHolder.setState(AdState.LOADED)
                activity.runOnUiThread { notifyLoaded(listener) }
                eventReporter.reportAdSourceLoaded(adSourceInstanceId, network, config, sdk.getGameId(), adUnitId, loadRequestId.get(), usageType, sdk.installationId)
                metricsReporter.reportLoadSucceeded(sdk.getGameId(), DiagnosticAdUnitFormat.AD_UNIT_FORMAT_REWARDED, adUnitId, adUnitConfig.get().getConfigId(), network, this@RewardedAd.usageType.get(), loadStartTime)
                // The load timer is cleared and the loaded time is recorded for reportShowStarted.
                loadStartTime = 0
                loadedTimestamp = SystemClock.elapsedRealtime()
            }

            // A single source failing is only reported here. The state and the load listener are
            // left alone until onLoadFailed.
            override fun onAdSourceLoadFailed(adSourceInstanceId: String, network: AdNetwork, usageType: Enums.UsageType) {
                eventReporter.reportAdSourceLoadFailed(adSourceInstanceId,
                    network,
                    config,
                    sdk.getGameId(),
                    adUnitId,
                    loadRequestId.get(),
                    usageType,
                    sdk.installationId)
            }

            // Called for a failure of the whole waterfall. It reports with the config id, then
            // resets the state and notifies the listener with the coordinator's error and message.
            override fun onLoadFailed(error: LoadError, message: String) {
                eventReporter.reportWaterfallFailed(config,
                        sdk.getGameId(),
                        adUnitId,
                        loadRequestId.get(),
                        sdk.installationId)
                metricsReporter.reportLoadFailed(sdk.getGameId(),
                        DiagnosticAdUnitFormat.AD_UNIT_FORMAT_REWARDED,
                        adUnitId,
                        adUnitConfig.get().getConfigId(),
                        error,
                        loadStartTime)
                adStateHolder.setState(AdState.UNLOADED)
                activity.runOnUiThread { notifyLoadFailed(listener, error, message) }
                loadStartTime = 0
            }

            // These helpers live inside the anonymous listener, so this@RewardedAd is needed to
            // pass the ad rather than the listener object.
            private fun notifyLoaded(listener: IRewardedAdLoadListener) {
                listener.onRewardedLoaded(this@RewardedAd)
            }

            private fun notifyLoadFailed(listener: IRewardedAdLoadListener, loadError: LoadError, message: String) {
                listener.onRewardedFailedLoad(this@RewardedAd, loadError, message)
            }
        }
        // Hands the waterfall and this listener to the coordinator, together with the config id
        // stored in performLoad.
        adLoadCoordinator.loadWaterfall(waterfallListener, appContext, waterfall, adUnitConfig.get().getConfigId(), sdk.getGameId(), adUnitId, 30000L)
    }

    /**
     * Forwards the exception's message as the failure text.
     */
    private fun notifyNetworkLoadFailure(listener: IRewardedAdLoadListener, error: AdUnitConfigurationException) {
        listener.onRewardedFailedLoad(this, LoadError.NETWORK_ERROR, error.message)
    }

    /**
     * Submitted alongside startLoad by loadAd, and run on the executor.
     */
    private fun initializeAdapter() {
        adapterLoader.initialize(activity)
    }

    private fun notifyUnknownLoadFailure(listener: IRewardedAdLoadListener) {
        listener.onRewardedFailedLoad(this, LoadError.UNKNOWN, "Unknown error occurred while making load request in ad unit")
    }

    /**
     * Reports the configuration request before fetching. An IOException is reported as a
     * configuration failure and rethrown wrapped in AdUnitConfigurationException. Other exceptions
     * pass through to performLoad's generic catch.
     */
    @Throws(AdUnitConfigurationException::class)
    fun fetchConfiguration(
            currentGameId: String,
            currentAdUnitId: String,
            packageName: String,
            metaData: ArrayList<AdapterMetadata>,
            dataPrivacyMap: Map<DataPrivacyLaw, ConsentStatus>
    ): Sdk.ConfigurationResponse {
        return try {
            eventReporter.reportConfigurationRequested(currentGameId,
                    currentAdUnitId,
                    loadRequestId.get(),
                    sdk.installationId)
            configFetcher.fetch(currentGameId, currentAdUnitId, packageName, metaData, dataPrivacyMap, sdk.installationId)
        } catch (cause: IOException) {
            eventReporter.reportConfigurationFailed(currentGameId,
                    currentAdUnitId,
                    loadRequestId.get(),
                    sdk.installationId)
            throw AdUnitConfigurationException("Failed to fetch Ad Unit due to connectivity issues: ${cause.message}", cause)
        }
    }

    fun getGameId(): String {
        return sdk.getGameId()
    }

    fun getAdUnitId(): String {
        return adUnitId
    }

    /**
     * Load a rewarded ad once the SDK is initialized.
     */
    fun load(listener: IRewardedAdLoadListener){
        // Defers loadAd until the SDK has initialized. If initialization fails, the listener gets
        // SDK_NOT_INITIALIZED directly, with no state change or metrics.
        sdk.whenInitialized(object : IInitializationListener{
            override fun onInitializationComplete() {
                loadAd(listener)
            }
            override fun onInitializationFailed(error: SdkInitializationError, message: String?) {
                listener.onRewardedFailedLoad(this@RewardedAd,LoadError.SDK_NOT_INITIALIZED,message)
            }
        })
    }
}
