// Stand-in for the Unity mediation SDK's analytics (mediation.sdk.core, not served): records
// event names locally.
package mediation.sdk.core.analytics

import com.unity3d.mediation.instantiationservice.v1.proto.Sdk
import mediation.core.impl.reporting.Recorder

interface AdUnitConfig { fun configurationId(): String }

class ResponseAdUnitConfig(response: Sdk.ConfigurationResponse) : AdUnitConfig {
    private val id = response.adUnit.configId
    override fun configurationId() = id
}

class AdEventReporter : Recorder("MediationMetrics") {
    fun reportAdUnitCreated(vararg a: Any?) = record("adUnitCreated")
    fun reportLoadStarted(vararg a: Any?) = record("loadStarted")
    fun reportLoadSucceeded(vararg a: Any?) = record("loadSucceeded")
    fun reportLoadFailed(vararg a: Any?) = record("loadFailed")
    fun reportShowStarted(vararg a: Any?) = record("showStarted")
    fun reportShowFailed(vararg a: Any?) = record("showFailed")
}

class AnalyticsReporter : Recorder("MediationEvents") {
    fun reportLoadRequest(vararg a: Any?) = record("loadRequest")
    fun reportShowRequest(vararg a: Any?) = record("showRequest")
    fun reportShown(vararg a: Any?) = record("shown")
    fun reportConfigRequest(vararg a: Any?) = record("configRequest")
    fun reportConfigSuccess(vararg a: Any?) = record("configSuccess")
    fun reportConfigFailure(vararg a: Any?) = record("configFailure")
    fun reportWaterfallStart(vararg a: Any?) = record("waterfallStart")
    fun reportWaterfallFailure(vararg a: Any?) = record("waterfallFailure")
    fun reportNetworkRequest(vararg a: Any?) = record("networkRequest")
    fun reportNetworkSuccess(vararg a: Any?) = record("networkSuccess")
    fun reportNetworkFailure(vararg a: Any?) = record("networkFailure")
}
