// Stand-in for the Unity mediation SDK's reporting (not served): records event names locally.
package mediation.core.impl.reporting

import android.util.Log
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk

interface AdUnitConfiguration { fun getConfigId(): String }

class ParsedAdUnitConfiguration(response: Sdk.ConfigurationResponse) : AdUnitConfiguration {
    private val configId = response.adUnit!!.configId
    override fun getConfigId() = configId
}

open class Recorder(private val tag: String) {
    val reported: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())
    protected fun record(name: String) { reported.add(name); Log.d(tag, name) }
}

class MetricsReporter : Recorder("MediationMetrics") {
    fun reportAdUnitCreated(vararg a: Any?) = record("adUnitCreated")
    fun reportLoadRequested(vararg a: Any?) = record("loadRequested")
    fun reportLoadSucceeded(vararg a: Any?) = record("loadSucceeded")
    fun reportLoadFailed(vararg a: Any?) = record("loadFailed")
    fun reportShowStarted(vararg a: Any?) = record("showStarted")
    fun reportShowFailed(vararg a: Any?) = record("showFailed")
}

class EventReporter : Recorder("MediationEvents") {
    fun reportShowRequested(vararg a: Any?) = record("showRequested")
    fun reportShown(vararg a: Any?) = record("shown")
    fun reportLoadRequested(vararg a: Any?) = record("loadRequested")
    fun reportConfigurationRequested(vararg a: Any?) = record("configurationRequested")
    fun reportConfigurationReceived(vararg a: Any?) = record("configurationReceived")
    fun reportConfigurationFailed(vararg a: Any?) = record("configurationFailed")
    fun reportWaterfallStarted(vararg a: Any?) = record("waterfallStarted")
    fun reportWaterfallFailed(vararg a: Any?) = record("waterfallFailed")
    fun reportAdSourceLoadStarted(vararg a: Any?) = record("adSourceLoadStarted")
    fun reportAdSourceLoaded(vararg a: Any?) = record("adSourceLoaded")
    fun reportAdSourceLoadFailed(vararg a: Any?) = record("adSourceLoadFailed")
}
