/*
 * Drives one interstitial ad unit through loading and showing. load waits for SDK initialization,
 * then startLoad claims the loading state, stamps a start time and a fresh request id, and submits
 * configuration fetching and display preparation to the executor. requestAdUnit fetches and checks
 * the ad unit configuration, and startMediationLoad fills the impression data and hands a parsed
 * mediation config to the load service. The load service's callback stores the loaded ad, variant
 * id, network and usage type in atomic references, and show reads them back, so show depends on a
 * prior successful load. Load outcomes reach the listener through runOnUiThread and are also sent
 * to both reporters.
 */
package com.unity3d.mediation

import mediation.sdk.core.AdUnitRequestException
import mediation.sdk.core.InterstitialShowCallback
import mediation.sdk.core.MediationConfigParser
import mediation.sdk.core.MediationLoader
import mediation.sdk.core.MediationSdk
import mediation.sdk.core.NetworkProvider
import mediation.sdk.core.ServiceLocator
import mediation.sdk.core.analytics.AdEventReporter
import mediation.sdk.core.analytics.AdUnitConfig
import mediation.sdk.core.analytics.AnalyticsReporter
import mediation.sdk.core.analytics.ResponseAdUnitConfig
import mediation.sdk.core.analytics.event.model.types.AdUnitFormatType
import mediation.sdk.core.config.ConfigFetcher
import mediation.sdk.core.config.CurrencyConverter
import mediation.sdk.core.config.CustomAttribute
import mediation.sdk.core.device.DeviceInfoProvider
import mediation.sdk.core.display.DisplayManager
import mediation.sdk.core.loading.AdLoadCallback
import mediation.sdk.core.loading.AdLoadService
import mediation.sdk.core.loading.AdLoadServiceImpl
import mediation.sdk.core.loading.LoadedAdInfo
import mediation.sdk.core.state.AdStateHolder

import android.app.Activity
import android.os.SystemClock

import com.unity3d.mediation.errors.LoadError
import com.unity3d.mediation.errors.SdkInitializationError
import com.unity3d.mediation.errors.ShowError
import com.unity3d.mediation.instantiationservice.v1.proto.Enums
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk
import com.unity3d.mediation.logger.Logger
import com.unity3d.mediation.mediationadapter.AdNetwork
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAd

import java.io.IOException
import java.math.BigDecimal
import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicReference

/**
 * The primary constructor takes every collaborator directly. The secondary constructor supplies
 * them from the ServiceLocator singleton.
 */
class InterstitialAd(
    @JvmField val activity: Activity,
    @JvmField val adUnitId: String,
    @JvmField val configFetcher: ConfigFetcher,
    @JvmField val executor: ExecutorService,
    @JvmField val adEventReporter: AdEventReporter,
    @JvmField val analyticsReporter: AnalyticsReporter,
    @JvmField val networkProvider: NetworkProvider,
    @JvmField val sdk: MediationSdk,
    @JvmField val displayManager: DisplayManager,
    @JvmField val deviceInfoProvider: DeviceInfoProvider
) {

    /**
     * Casts ServiceLocator.instance once per dependency; each cast fails if the instance is null
     * or is not a ServiceLocator.
     */
    constructor(activity: Activity, adUnitId: String) : this(
        activity,
        adUnitId,
        (ServiceLocator.instance as ServiceLocator).configFetcher(),
        (ServiceLocator.instance as ServiceLocator).executor(),
        (ServiceLocator.instance as ServiceLocator).adEventReporter(),
        (ServiceLocator.instance as ServiceLocator).analyticsReporter(),
        (ServiceLocator.instance as ServiceLocator).networkProvider(),
        (ServiceLocator.instance as ServiceLocator).sdk(),
        (ServiceLocator.instance as ServiceLocator).displayManager(),
        (ServiceLocator.instance as ServiceLocator).deviceInfoProvider()
    )

    /**
     * Set in onAdLoaded and read by show; show treats a null value as "no ad loaded" and fails
     * with AD_NOT_LOADED.
     */
    @JvmField
    val mediationAd: AtomicReference<IMediationInterstitialAd> = AtomicReference()
    /**
     * Variant id of the last loaded ad, passed into show failure reports and into the show
     * callback.
     */
    @JvmField
    val mediationAdId: AtomicReference<String> = AtomicReference()
    @JvmField
    val adNetwork: AtomicReference<AdNetwork> = AtomicReference()
    @JvmField
    val usageType: AtomicReference<Enums.UsageType> = AtomicReference()
    /**
     * Set in requestAdUnit only after the configuration passes both checks; the load callbacks and
     * show call configurationId() on it.
     */
    @JvmField
    val adUnitConfig: AtomicReference<AdUnitConfig> = AtomicReference()
    /**
     * Copied from the configuration response on each load and passed by value into the show
     * callback when show runs.
     */
    @Volatile
    @JvmField
    var enableImpressionReporting = false
    /**
     * Elapsed-realtime start of the current load. It is handed to the load-finished reports and
     * then reset to 0 on every outcome path.
     */
    @JvmField
    var loadStartTime: Long = 0
    /**
     * Stamped when an ad loads, passed to reportShowStarted, and zeroed after each show, so a
     * repeated show without a new load reports 0.
     */
    @JvmField
    var loadCompleteTime: Long = 0
    /**
     * A new random UUID for each load, shared by every analytics call of that load and of the show
     * that follows it.
     */
    @JvmField
    var requestId: AtomicReference<String> = AtomicReference()

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this report is
     * sent before adStateHolder and the later fields exist. It touches only constructor
     * parameters.
     */
    init {
        adEventReporter.reportAdUnitCreated(
            getGameId(),
            AdUnitFormatType.AD_UNIT_FORMAT_INTERSTITIAL,
            adUnitId
        )
    }

    /**
     * startLoading and startShowing return false to turn load or show into a silent no-op. The
     * other paths set states directly.
     */
    @JvmField
    val adStateHolder: AdStateHolder = AdStateHolder(adUnitId)
    @JvmField
    val mediationLoader: MediationLoader = MediationLoader(activity)
    /**
     * Declared as the interface but built as AdLoadServiceImpl, which is why startMediationLoad
     * can cast it back.
     */
    @JvmField
    val adLoadService: AdLoadService = AdLoadServiceImpl(executor, adEventReporter)
    /**
     * A single builder reused across loads. startMediationLoad and onAdLoaded overwrite its
     * fields, and show passes it into the show callback.
     */
    @JvmField
    val impressionData: ImpressionData.Builder = ImpressionData.Builder()
    @JvmField
    val packageName: String =
        activity.packageName

    private fun notifyFailedLoad(
        adLoadListener: IInterstitialAdLoadListener,
        e: AdUnitRequestException
    ) {
        // Every AdUnitRequestException maps to NETWORK_ERROR, including the missing-ad-unit and
        // wrong-format cases thrown in requestAdUnit.
        adLoadListener.onInterstitialFailedLoad(this, LoadError.NETWORK_ERROR, e.message)
    }

    private fun prepareDisplay() {
        displayManager.prepare(activity)
    }

    private fun notifyUnknownLoadFailure(adLoadListener: IInterstitialAdLoadListener) {
        adLoadListener.onInterstitialFailedLoad(
            this,
            LoadError.UNKNOWN,
            "Unknown error occurred while making load request in ad unit"
        )
    }

    /**
     * Runs on the executor and reads consent statuses for the activity at fetch time, not when
     * load was called.
     */
    private fun fetchAdUnit(
        customAttributes: ArrayList<CustomAttribute>,
        adLoadListener: IInterstitialAdLoadListener
    ) {
        requestAdUnit(
            sdk.getGameId(),
            adUnitId,
            packageName,
            customAttributes,
            adLoadListener,
            DataPrivacy.getConsentStatuses(
                activity
            )
        )
    }

    fun getGameId(): String {
        return sdk.getGameId()
    }

    fun getAdUnitId(): String {
        return adUnitId
    }

    fun getAdState(): AdState {
        return adStateHolder.adState.get()
    }

    /**
     * Defers startLoad until the SDK reports initialization. On failure the listener gets
     * SDK_NOT_INITIALIZED with the SDK's message, and the ad state is left as it was.
     */
    fun load(listener: IInterstitialAdLoadListener) {
        sdk.awaitInitialization(object : IInitializationListener {
            override fun onInitializationComplete() {
                startLoad(listener)
            }

            override fun onInitializationFailed(
                initializationError: SdkInitializationError?,
                message: String?
            ) {
                listener.onInterstitialFailedLoad(
                    this@InterstitialAd,
                    LoadError.SDK_NOT_INITIALIZED,
                    message
                )
            }
        })
    }

    /**
     * A null listener throws before any state changes or reports happen.
     */
    fun startLoad(adLoadListener: IInterstitialAdLoadListener?) {
        if (adLoadListener == null) {
            throw IllegalArgumentException("You must pass in a valid IInterstitialLoadListener.")
        }
        // When the state holder refuses a new load, the call returns without telling the listener
        // anything.
        if (!adStateHolder.startLoading()) {
            return
        }
        loadStartTime = SystemClock.elapsedRealtime()
        // Set before any report, so every event of this load carries the same id.
        requestId.set(UUID.randomUUID().toString())
        analyticsReporter.reportLoadRequest(
            sdk.getGameId(),
            adUnitId,
            requestId.get(),
            sdk.getInstallationId()
        )
        adEventReporter.reportLoadStarted(
            sdk.getGameId(),
            AdUnitFormatType.AD_UNIT_FORMAT_INTERSTITIAL,
            adUnitId
        )
        // Network attributes are gathered on the calling thread, before either task is queued.
        val customAttributes =
            networkProvider.getNetworkAttributes()
        // Fetching and display preparation are separate tasks. Which runs first, and whether they
        // overlap, depends on the executor.
        executor.submit { fetchAdUnit(customAttributes, adLoadListener) }
        executor.submit { prepareDisplay() }
    }

    fun show(adShowListener: IInterstitialAdShowListener?) {
        if (adShowListener == null) {
            throw IllegalArgumentException("You must pass in a valid IInterstitialShowListener.")
        }
        // A refused show returns silently, with no listener callback and no analytics.
        if (!adStateHolder.startShowing()) {
            return
        }
        // Reuses the request id from the most recent load.
        analyticsReporter.reportShowRequest(
            sdk.getGameId(),
            adUnitId,
            requestId.get(),
            sdk.getInstallationId()
        )
        // With no loaded ad, the state goes back to UNLOADED and the listener is failed
        // synchronously on the caller's thread. Load failures, by contrast, go through
        // runOnUiThread.
        if (mediationAd.get() == null) {
            adEventReporter.reportShowFailed(
                sdk.getGameId(),
                AdUnitFormatType.AD_UNIT_FORMAT_INTERSTITIAL,
                adUnitId,
                adUnitConfig.get().configurationId(),
                mediationAdId.get(),
                adNetwork.get(),
                usageType.get(),
                ShowError.AD_NOT_LOADED
            )
            adStateHolder.setState(AdState.UNLOADED)
            adShowListener.onInterstitialFailedShow(
                this,
                ShowError.AD_NOT_LOADED,
                "Ad failed to show because the mediation ad was null."
            )
            return
        }
        // The callback receives the current values of the atomic references and flags, so a later
        // load does not change what this show reports.
        val analyticsListener = InterstitialShowCallback(
            this,
            adShowListener,
            analyticsReporter,
            adEventReporter,
            mediationAdId.get(),
            adNetwork.get(),
            adUnitId,
            sdk.getGameId(),
            impressionData,
            adUnitConfig.get(),
            enableImpressionReporting,
            requestId.get(),
            usageType.get(),
            sdk.getInstallationId(),
            activity
        )
        // The ad is shown before reportShowStarted, and loadCompleteTime is cleared only after it
        // has been reported.
        mediationAd.get().show(activity, analyticsListener)
        adEventReporter.reportShowStarted(
            sdk.getGameId(),
            AdUnitFormatType.AD_UNIT_FORMAT_INTERSTITIAL,
            adUnitId,
            adUnitConfig.get().configurationId(),
            adNetwork.get(),
            usageType.get(),
            loadCompleteTime
        )
        loadCompleteTime = 0
    }

    /**
     * Runs on the executor: fetch, validate, store the config, then start the mediation load.
     * Every exception ends in UNLOADED, a listener failure and a load-failed report.
     */
    fun requestAdUnit(
        gameId: String?,
        unitId: String?,
        pkgName: String?,
        customAttributes: ArrayList<CustomAttribute>?,
        adLoadListener: IInterstitialAdLoadListener?,
        limits: MutableMap<DataPrivacyLaw, ConsentStatus>
    ) {
        try {
            val config = fetchConfiguration(gameId, unitId, pkgName, customAttributes, limits)
            Logger.finer(config.toString())
            // A missing ad unit, or one whose format is not INTERSTITIAL, becomes an
            // AdUnitRequestException. It therefore takes the NETWORK_ERROR path below.
            val adUnit = config.adUnit
                ?: throw AdUnitRequestException("Requested Ad Unit was not found.")
            if (adUnit.adUnitFormat != Enums.AdUnitFormat.INTERSTITIAL) {
                throw AdUnitRequestException("Requested Ad Unit has incorrect format.")
            }
            // Config success is reported only after both checks pass. A wrong-format response goes
            // to the failure path without it.
            analyticsReporter.reportConfigSuccess(
                gameId,
                unitId,
                requestId.get(),
                sdk.getInstallationId()
            )
            // Stored before startMediationLoad because the load callbacks read adUnitConfig.get()
            // rather than only config2.
            adUnitConfig.set(ResponseAdUnitConfig(config))
            startMediationLoad(adLoadListener, config, adUnitConfig.get())
        } catch (e: AdUnitRequestException) {
            // The state is reset before the listener is posted to the UI thread, so the listener
            // sees UNLOADED and may start another load.
            adStateHolder.setState(AdState.UNLOADED)
            activity.runOnUiThread {
                notifyFailedLoad(
                    adLoadListener!!,
                    e
                )
            }
            Logger.severe("Exception raised while retrieving the Ad Unit Configuration: $e")
            adEventReporter.reportLoadFailed(
                sdk.getGameId(),
                AdUnitFormatType.AD_UNIT_FORMAT_INTERSTITIAL,
                adUnitId,
                "00000000-0000-0000-0000-000000000000",
                LoadError.NETWORK_ERROR,
                loadStartTime
            )
            // Cleared after the failure report has consumed the start time.
            loadStartTime = 0
        } catch (e: Exception) {
            // Any other exception ends as LoadError.UNKNOWN. This includes exceptions thrown
            // synchronously by startMediationLoad or the config parser.
            adStateHolder.setState(AdState.UNLOADED)
            activity.runOnUiThread { notifyUnknownLoadFailure(adLoadListener!!) }
            Logger.severe("Unknown error occurred while making load request in ad unit: ", e)
            adEventReporter.reportLoadFailed(
                sdk.getGameId(),
                AdUnitFormatType.AD_UNIT_FORMAT_INTERSTITIAL,
                adUnitId,
                "00000000-0000-0000-0000-000000000000",
                LoadError.UNKNOWN,
                loadStartTime
            )
            loadStartTime = 0
        }
    }

    /**
     * config2 is the object just stored in adUnitConfig. The callbacks below capture it for the
     * per-network and waterfall reports.
     */
    fun startMediationLoad(
        adLoadListener: IInterstitialAdLoadListener?,
        config: Sdk.ConfigurationResponse,
        config2: AdUnitConfig
    ) {
        // Fills impression fields known before any network answers. Source, revenue and line-item
        // fields are filled later, in onAdLoaded.
        impressionData.adUnitId = adUnitId
        impressionData.appVersion = deviceInfoProvider.getAppVersion()
        impressionData.country = config.isoCountryCode
        // setAdUnitFormat returns the builder, and the next two fields are set through that
        // returned reference.
        val builder = impressionData.setAdUnitFormat(
            config.adUnit.adUnitFormat
        )
        builder.adUnitName = config.adUnit.adUnitName
        builder.configurationId = config2.configurationId()
        // Updated on every load, so the value from the latest configuration is the one show passes
        // on.
        enableImpressionReporting = config.enableImpressionReporting
        val mediationConfig = MediationConfigParser(config).parse()
        // Reported before the load service starts, so it precedes every network request and result
        // event of this request id.
        analyticsReporter.reportWaterfallStart(
            adUnitConfig.get(),
            sdk.getGameId(),
            adUnitId,
            requestId.get(),
            sdk.getInstallationId()
        )
        (adLoadService as AdLoadServiceImpl).load(object :
            AdLoadCallback<IMediationInterstitialAd>() {

            // Only reports the per-network failure. It changes neither the state nor the listener.
            override fun onNetworkFailure(
                variantId: String,
                adNetwork: AdNetwork,
                usageType: Enums.UsageType
            ) {
                analyticsReporter.reportNetworkFailure(
                    variantId,
                    adNetwork,
                    config2,
                    sdk.getGameId(),
                    adUnitId,
                    requestId.get(),
                    usageType,
                    sdk.getInstallationId()
                )
            }

            // Records the winning ad and its metadata, marks the ad LOADED, notifies the listener
            // on the UI thread, then reports success and timing.
            override fun onAdLoaded(
                loadedAd: IMediationInterstitialAd,
                variantId: String,
                adNetwork: AdNetwork,
                metaData: LoadedAdInfo,
                usageType: Enums.UsageType
            ) {
                mediationAd.set(loadedAd)
                mediationAdId.set(variantId)
                this@InterstitialAd.adNetwork.set(adNetwork)
                this@InterstitialAd.usageType.set(usageType)
                impressionData.adSourceName = metaData.adSourceName
                // revenueMicros is divided by one million. For example, 2500000 gives 2.5 and
                // "2.5". toPlainString avoids exponent form, so 1 gives 1.0E-6, which prints as
                // "0.0000010".
                impressionData.revenue = BigDecimal.valueOf(metaData.revenueMicros / 1000000.0).toPlainString()
                impressionData.revenueMicros = metaData.revenueMicros.toString()
                impressionData.currency = CurrencyConverter.convert(
                    metaData.currency
                )
                impressionData.lineItemId = metaData.lineItemId
                impressionData.lineItemName = metaData.lineItemName
                // Stores the enum constant's name from its value descriptor, not its number. The
                // same applies to revenueAccuracy below.
                impressionData.lineItemPriority = metaData.lineItemPriority.valueDescriptor.name
                impressionData.adSourceInstance = loadedAd.getAdSourceInstance()
                impressionData.revenueAccuracy = metaData.revenueAccuracy.valueDescriptor.name
                // LOADED is set before the listener is posted, so a show called from
                // onInterstitialLoaded passes startShowing.
                adStateHolder.setState(AdState.LOADED)
                activity.runOnUiThread { notifyLoaded(adLoadListener) }
                analyticsReporter.reportNetworkSuccess(
                    variantId,
                    adNetwork,
                    config2,
                    sdk.getGameId(),
                    adUnitId,
                    requestId.get(),
                    usageType,
                    sdk.getInstallationId()
                )
                // The usage type is read back from the field set a few lines above, and the shared
                // start time is reported before it is cleared.
                adEventReporter.reportLoadSucceeded(
                    sdk.getGameId(),
                    AdUnitFormatType.AD_UNIT_FORMAT_INTERSTITIAL,
                    adUnitId,
                    adUnitConfig.get().configurationId(),
                    adNetwork,
                    this@InterstitialAd.usageType.get(),
                    loadStartTime
                )
                loadStartTime = 0
                // Stamped after the success reports, so show's started event measures from this
                // point.
                loadCompleteTime = SystemClock.elapsedRealtime()
            }

            // Reports waterfall and load failure while loadStartTime is still set, then resets the
            // state and notifies the listener on the UI thread.
            override fun onLoadFailed(
                error: LoadError,
                message: String
            ) {
                analyticsReporter.reportWaterfallFailure(
                    config2,
                    sdk.getGameId(),
                    adUnitId,
                    requestId.get(),
                    sdk.getInstallationId()
                )
                adEventReporter.reportLoadFailed(
                    sdk.getGameId(),
                    AdUnitFormatType.AD_UNIT_FORMAT_INTERSTITIAL,
                    adUnitId,
                    adUnitConfig.get().configurationId(),
                    error,
                    loadStartTime
                )
                adStateHolder.setState(AdState.UNLOADED)
                activity.runOnUiThread {
                    notifyLoadFailed(
                        adLoadListener,
                        error,
                        message
                    )
                }
                // Reset last, after both reports and the state change.
                loadStartTime = 0
            }

            // Only reports the outgoing network request. It changes no state.
            override fun onNetworkRequest(
                variantId: String,
                adNetwork: AdNetwork,
                usageType: Enums.UsageType
            ) {
                analyticsReporter.reportNetworkRequest(
                    variantId,
                    adNetwork,
                    config2,
                    sdk.getGameId(),
                    adUnitId,
                    requestId.get(),
                    usageType,
                    sdk.getInstallationId()
                )
            }

            // These helpers live in the anonymous callback and are invoked only through
            // runOnUiThread.
            private fun notifyLoaded(adLoadListener: IInterstitialAdLoadListener?) {
                adLoadListener!!.onInterstitialLoaded(this@InterstitialAd)
            }

            private fun notifyLoadFailed(
                adLoadListener: IInterstitialAdLoadListener?,
                error: LoadError,
                message: String
            ) {
                adLoadListener!!.onInterstitialFailedLoad(this@InterstitialAd, error, message)
            }
        }, mediationLoader, mediationConfig, adUnitConfig.get().configurationId(), sdk.getGameId(), adUnitId, 30000L)
    }

    /**
     * Fetches the configuration for an ad unit.
     *
     * @throws AdUnitRequestException if the request fails due to connectivity issues
     */
    @Throws(AdUnitRequestException::class)
    fun fetchConfiguration(
        gameId: String?,
        unitId: String?,
        pkgName: String?,
        customAttributes: ArrayList<CustomAttribute>?,
        limits: MutableMap<DataPrivacyLaw, ConsentStatus>
    ): Sdk.ConfigurationResponse {
        // The config request is reported before fetching, so a failed fetch is recorded as both a
        // request and a failure.
        try {
            analyticsReporter.reportConfigRequest(
                gameId,
                unitId,
                requestId.get(),
                sdk.getInstallationId()
            )
            return configFetcher.fetch(
                gameId,
                unitId,
                pkgName,
                customAttributes,
                limits,
                sdk.getInstallationId()
            )
        } catch (e: IOException) {
            // Only IOException is caught here. Other exceptions from the fetcher propagate
            // unchanged and end up as UNKNOWN in requestAdUnit.
            analyticsReporter.reportConfigFailure(
                gameId,
                unitId,
                requestId.get(),
                sdk.getInstallationId()
            )
            // The message joins a fixed prefix with the IOException text. For a message "timeout",
            // it reads "Failed to fetch Ad Unit due to connectivity issues: timeout".
            throw AdUnitRequestException("Failed to fetch Ad Unit due to " + "connectivity issues: " + e.message, e)
        }
    }
}
