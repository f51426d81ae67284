// Stand-in for the Unity mediation SDK's ad loading (mediation.sdk.core, not served): its only
// "network" fills each load with a placeholder ad, a plain view with a close control.
package mediation.sdk.core.loading

import android.app.Activity
import android.graphics.Color
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import com.unity3d.mediation.errors.LoadError
import com.unity3d.mediation.instantiationservice.v1.proto.Enums
import com.unity3d.mediation.mediationadapter.AdNetwork
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAd
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialShowListener
import mediation.core.impl.waterfall.ProtoValue
import mediation.sdk.core.MediationLoader
import mediation.sdk.core.analytics.AdEventReporter
import java.util.concurrent.ExecutorService

class LoadedAdInfo(val lineItemId: String) {
    val adSourceName = "placeholder"
    val revenueMicros = 0L
    val currency = "USD"
    val lineItemName = "placeholder"
    val lineItemPriority = ProtoValue("PRIORITY_DEFAULT")
    val revenueAccuracy = ProtoValue("UNDISCLOSED")
}

abstract class AdLoadCallback<T> {
    abstract fun onNetworkRequest(variantId: String, adNetwork: AdNetwork, usageType: Enums.UsageType)
    abstract fun onAdLoaded(loadedAd: T, variantId: String, adNetwork: AdNetwork, metaData: LoadedAdInfo, usageType: Enums.UsageType)
    abstract fun onNetworkFailure(variantId: String, adNetwork: AdNetwork, usageType: Enums.UsageType)
    abstract fun onLoadFailed(error: LoadError, message: String)
}

/** The placeholder ad: a full-screen plain view whose close control reads "Close". */
class PlaceholderInterstitialAd(private val sourceInstance: String) : IMediationInterstitialAd {
    override fun getAdSourceInstance() = sourceInstance

    override fun show(activity: Activity, listener: IMediationInterstitialShowListener) {
        val view = FrameLayout(activity)
        view.setBackgroundColor(Color.BLACK)
        val close = Button(activity)
        close.text = "Close"
        close.setOnClickListener {
            (view.parent as? ViewGroup)?.removeView(view)
            listener.onClosed()
        }
        view.addView(close)
        activity.addContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        listener.onShown()
    }
}

interface AdLoadService

class AdLoadServiceImpl(private val executor: ExecutorService, private val reporter: AdEventReporter) : AdLoadService {
    @Suppress("UNCHECKED_CAST")
    fun <T> load(callback: AdLoadCallback<T>, loader: MediationLoader, config: List<LoadedAdInfo>,
                 configId: String, gameId: String, adUnitId: String, timeoutMs: Long) {
        for (item in config) {
            callback.onNetworkRequest(item.lineItemId, AdNetwork.UNITY, Enums.UsageType.WATERFALL)
            callback.onAdLoaded(PlaceholderInterstitialAd(item.lineItemId) as T, item.lineItemId, AdNetwork.UNITY, item, Enums.UsageType.WATERFALL)
            return
        }
        callback.onLoadFailed(LoadError.NO_FILL, "No ad source filled the waterfall.")
    }
}
