// Stand-in for the Unity mediation SDK's core (mediation.sdk.core, not served): wires a local SDK
// whose configuration and "network" are this stand-in; the network fills with a placeholder ad.
package mediation.sdk.core

import android.app.Activity
import com.unity3d.mediation.AdState
import com.unity3d.mediation.IInitializationListener
import com.unity3d.mediation.IInterstitialAdShowListener
import com.unity3d.mediation.ImpressionData
import com.unity3d.mediation.InterstitialAd
import com.unity3d.mediation.instantiationservice.v1.proto.Enums
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk
import com.unity3d.mediation.mediationadapter.AdNetwork
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialShowListener
import mediation.sdk.core.analytics.AdEventReporter
import mediation.sdk.core.analytics.AdUnitConfig
import mediation.sdk.core.analytics.AnalyticsReporter
import mediation.sdk.core.config.ConfigFetcher
import mediation.sdk.core.config.CustomAttribute
import mediation.sdk.core.device.DeviceInfoProvider
import mediation.sdk.core.display.DisplayManager
import mediation.sdk.core.loading.LoadedAdInfo
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class AdUnitRequestException(message: String, cause: Throwable? = null) : Exception(message, cause)

class MediationSdk(private val gameId: String) {
    private val installationId = UUID.randomUUID().toString()
    fun getGameId(): String = gameId
    fun getInstallationId(): String = installationId
    fun awaitInitialization(listener: IInitializationListener) { listener.onInitializationComplete() }
}

class MediationLoader(val activity: Activity)

class NetworkProvider {
    fun getNetworkAttributes(): ArrayList<CustomAttribute> = arrayListOf(CustomAttribute("network", "placeholder"))
}

class MediationConfigParser(private val response: Sdk.ConfigurationResponse) {
    fun parse(): List<LoadedAdInfo> = listOf(LoadedAdInfo(response.adUnit.adUnitName + "-placeholder"))
}

class ServiceLocator {
    private val executor = mediation.core.impl.CallerThreadExecutor()
    private val adEvents = AdEventReporter()
    private val analytics = AnalyticsReporter()
    private val sdk = MediationSdk("placeholder-game")
    fun configFetcher() = ConfigFetcher()
    fun executor(): ExecutorService = executor
    fun adEventReporter() = adEvents
    fun analyticsReporter() = analytics
    fun networkProvider() = NetworkProvider()
    fun sdk() = sdk
    fun displayManager() = DisplayManager()
    fun deviceInfoProvider() = DeviceInfoProvider()

    companion object {
        @JvmField var instance: Any? = ServiceLocator()
    }
}

/** Passes the placeholder ad's show events to the game's show listener. */
class InterstitialShowCallback(
        private val ad: InterstitialAd,
        private val listener: IInterstitialAdShowListener,
        private val analyticsReporter: AnalyticsReporter,
        private val adEventReporter: AdEventReporter,
        private val adId: String?,
        private val network: AdNetwork?,
        private val adUnitId: String,
        private val gameId: String,
        private val impressionData: ImpressionData.Builder,
        private val config: AdUnitConfig?,
        private val enableImpressionReporting: Boolean,
        private val requestId: String?,
        private val usageType: Enums.UsageType?,
        private val installationId: String,
        private val activity: Activity
) : IMediationInterstitialShowListener {
    override fun onShown() {
        analyticsReporter.reportShown(gameId, adUnitId, requestId, installationId)
        listener.onInterstitialShowed(ad)
    }

    override fun onClosed() {
        ad.adStateHolder.setState(AdState.UNLOADED)
        ad.mediationAd.set(null)
        listener.onInterstitialClosed(ad)
    }
}
