// Stand-in for the Unity mediation SDK's core (mediation.core.impl, not served): wires a local
// SDK whose configuration and "network" are this stand-in; the network fills with a placeholder ad.
package mediation.core.impl

import android.app.Activity
import android.content.Context
import com.unity3d.mediation.IInitializationListener
import com.unity3d.mediation.IRewardedAdShowListener
import com.unity3d.mediation.IReward
import com.unity3d.mediation.AdState
import com.unity3d.mediation.ImpressionData
import com.unity3d.mediation.RewardedAd
import com.unity3d.mediation.instantiationservice.v1.proto.Enums
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk
import com.unity3d.mediation.mediationadapter.AdNetwork
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedShowListener
import mediation.core.impl.adapters.AdapterInitializer
import mediation.core.impl.config.AdapterMetadata
import mediation.core.impl.config.ConfigurationFetcher
import mediation.core.impl.device.DeviceInfo
import mediation.core.impl.reporting.AdUnitConfiguration
import mediation.core.impl.reporting.EventReporter
import mediation.core.impl.reporting.MetricsReporter
import mediation.core.impl.waterfall.LineItem
import mediation.core.impl.waterfall.Waterfall
import java.util.UUID
import java.util.concurrent.AbstractExecutorService
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

class AdUnitConfigurationException(message: String, cause: Throwable? = null) : Exception(message, cause)

class AppContext(val activity: Activity)

class MediationSdk(private val gameId: String) {
    val installationId: String = UUID.randomUUID().toString()
    fun getGameId(): String = gameId
    fun whenInitialized(listener: IInitializationListener) { listener.onInitializationComplete() }
}

class AdapterMetadataProvider {
    fun getAdapterMetadata(): ArrayList<AdapterMetadata> = arrayListOf(AdapterMetadata("placeholder", "1"))
}

/** Runs each task on the calling thread. */
class CallerThreadExecutor : AbstractExecutorService() {
    @Volatile private var shut = false
    override fun execute(command: Runnable) { command.run() }
    override fun shutdown() { shut = true }
    override fun shutdownNow(): MutableList<Runnable> { shut = true; return mutableListOf() }
    override fun isShutdown() = shut
    override fun isTerminated() = shut
    override fun awaitTermination(timeout: Long, unit: TimeUnit) = true
}

class ServiceProvider {
    private val executor = CallerThreadExecutor()
    private val metrics = MetricsReporter()
    private val events = EventReporter()
    private val sdk = MediationSdk("placeholder-game")
    fun getConfigurationFetcher() = ConfigurationFetcher()
    fun getExecutorService(): ExecutorService = executor
    fun getMetricsReporter() = metrics
    fun getEventReporter() = events
    fun getAdapterMetadataProvider() = AdapterMetadataProvider()
    fun getSdk() = sdk
    fun getAdapterInitializer() = AdapterInitializer()
    fun getDeviceInfo() = DeviceInfo()

    companion object {
        @JvmField var instance: Any? = ServiceProvider()
    }
}

class WaterfallFactory(private val response: Sdk.ConfigurationResponse) {
    fun create(): Waterfall = Waterfall(listOf(LineItem(response.adUnit!!.adUnitName + "-placeholder")))
}

/** Passes the placeholder ad's show events to the game's show listener. */
class RewardedShowCallback(
        private val ad: RewardedAd,
        private val listener: IRewardedAdShowListener,
        private val eventReporter: EventReporter,
        private val metricsReporter: MetricsReporter,
        private val adSourceInstanceId: String?,
        private val network: AdNetwork?,
        private val adUnitId: String,
        private val gameId: String,
        private val impressionDataBuilder: ImpressionData.Builder,
        private val config: AdUnitConfiguration?,
        private val impressionReportingEnabled: Boolean,
        private val loadRequestId: String?,
        private val usageType: Enums.UsageType?,
        private val installationId: String,
        private val activity: Activity
) : IMediationRewardedShowListener {
    override fun onShown() {
        eventReporter.reportShown(gameId, adUnitId, loadRequestId, installationId)
        listener.onRewardedShowed(ad)
    }

    override fun onUserRewarded() {
        listener.onUserRewarded(ad, object : IReward {
            override fun getType() = "reward"
            override fun getAmount() = "1"
        })
    }

    override fun onClosed() {
        ad.adStateHolder.setState(AdState.UNLOADED)
        ad.mediationAd.set(null)
        listener.onRewardedClosed(ad)
    }
}
