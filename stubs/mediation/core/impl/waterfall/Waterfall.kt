// Stand-in for the Unity mediation SDK's waterfall (not served): its only "network" fills each
// load with a placeholder ad, a plain view with a close control.
package mediation.core.impl.waterfall

import android.app.Activity
import android.graphics.Color
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import com.unity3d.mediation.errors.LoadError
import com.unity3d.mediation.instantiationservice.v1.proto.Enums
import com.unity3d.mediation.mediationadapter.AdNetwork
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedAd
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedShowListener
import mediation.core.impl.AppContext
import mediation.core.impl.reporting.MetricsReporter
import java.util.concurrent.ExecutorService

class ProtoValue(val name: String) {
    val valueDescriptor: ProtoValue get() = this
}

class LineItem(val lineItemId: String) {
    val adSourceName = "placeholder"
    val revenueMicros = 0L
    val currency = "USD"
    val lineItemName = "placeholder"
    val priority = ProtoValue("PRIORITY_DEFAULT")
    val revenueAccuracy = ProtoValue("UNDISCLOSED")
}

class Waterfall(val lineItems: List<LineItem>)

interface WaterfallListener<T> {
    fun onAdSourceLoadStarted(adSourceInstanceId: String, network: AdNetwork, usageType: Enums.UsageType)
    fun onAdLoaded(ad: T, adSourceInstanceId: String, network: AdNetwork, lineItem: LineItem, usageType: Enums.UsageType)
    fun onAdSourceLoadFailed(adSourceInstanceId: String, network: AdNetwork, usageType: Enums.UsageType)
    fun onLoadFailed(error: LoadError, message: String)
}

/** The placeholder ad: a full-screen plain view whose close control reads "Close". */
class PlaceholderAd(private val sourceInstance: String) : IMediationRewardedAd {
    override fun getAdSourceInstance() = sourceInstance

    override fun show(activity: Activity, listener: IMediationRewardedShowListener) {
        val view = FrameLayout(activity)
        view.setBackgroundColor(Color.BLACK)
        val close = Button(activity)
        close.text = "Close"
        close.setOnClickListener {
            (view.parent as? ViewGroup)?.removeView(view)
            listener.onUserRewarded()
            listener.onClosed()
        }
        view.addView(close)
        activity.addContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        listener.onShown()
    }
}

class AdLoadCoordinator(private val executor: ExecutorService, private val metricsReporter: MetricsReporter) {
    @Suppress("UNCHECKED_CAST")
    fun <T> loadWaterfall(listener: WaterfallListener<T>, appContext: AppContext, waterfall: Waterfall,
                          configId: String, gameId: String, adUnitId: String, timeoutMs: Long) {
        for (item in waterfall.lineItems) {
            listener.onAdSourceLoadStarted(item.lineItemId, AdNetwork.UNITY, Enums.UsageType.WATERFALL)
            listener.onAdLoaded(PlaceholderAd(item.lineItemId) as T, item.lineItemId, AdNetwork.UNITY, item, Enums.UsageType.WATERFALL)
            return
        }
        listener.onLoadFailed(LoadError.NO_FILL, "No ad source filled the waterfall.")
    }
}
