/*
 * Acts as a holder whose main constructor takes a file, a dispatcher holder and a logger, and at
 * once starts an async startup block on a lazily created scope. The other methods reuse the same
 * untyped fields as event properties, MRAID bridge parts or tracking flags, so each method works
 * only when the fields hold the types it casts to. Event building checks the fields and packs
 * them. The bridge setup pushes the initial MRAID state and then observes controller flows.
 * Downloads move onto a dispatcher, and tracking is reset under the lock.
 */
package unnamed

import android.content.Context
import android.view.View
import java.io.File
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import org.json.JSONObject

// The fields are shared by several roles; each method casts them to the types it needs.
class DownloadTracker {
    @JvmField
    var name: Any? = null

    @JvmField
    var source: Any? = null

    @JvmField
    var lock: Any? = null

    @JvmField
    var listener: Any? = null

    @JvmField
    var target: Any? = null

    @JvmField
    var scope: Any? = null

    @JvmField
    var state: Serializable? = null

    @JvmField
    var metadata: Any? = null

    @JvmField
    var extras: Any? = null

    @JvmField
    var reference: Any? = null

    constructor(context: Context, file: File, dispatchers: io.bidmachine.util.k, logger: io.bidmachine.utils.log.c) {
        val downloader = io.bidmachine.util.download.d.f
        name = file
        source = downloader
        lock = dispatchers
        listener = logger
        val applicationContext: Context = context.applicationContext
        target = applicationContext
        // Reading lazyScope.value below forces this lazy scope, so the startup block starts during
        // construction on the dispatcher from dispatchers.a(). Its Deferred is kept in reference,
        // and state holds a second lazy holder that is not forced here.
        val lazyScope: LazyHolder = LazyFactory.create(io.bidmachine.util.download.k(this, 1))
        scope = lazyScope
        state = LazyFactory.create(io.bidmachine.util.download.k(this, 0))
        metadata = Any()
        extras = LinkedHashMap<Any, Any>()
        reference = (lazyScope.value as CoroutineScope).async(
            dispatchers.a(),
            block = StartupBlock(this, null, 20) as suspend CoroutineScope.() -> Any?,
        )
    }

    /**
     * Leaves every field null; callers assign the public fields before using the other methods.
     */
    constructor()

    fun putMetadata(key: String, value: String) {
        // Adds the pair only when metadata already holds a map; when it is null, nothing is stored
        // and the message goes to d0.m.
        val map = metadata as HashMap<String, String>?
        if (map != null) {
            map[key] = value
            return
        }
        io.bidmachine.media3.extractor.ts.d0.m("Property \"autoMetadata\" has not been set")
    }

    /**
     * Each missing required property adds a space and its name to s, so s stays empty only when
     * name, target, scope, state and metadata are all set; the other five fields may be null.
     * Example: with name and scope null, s is " transportName eventMillis", d0.m gets "Missing
     * required properties: transportName eventMillis" and null is returned.
     */
    fun build(): TransportEvent? {
        var s = if (name as String? == null) " transportName" else ""
        if (target as EventPayload? == null) {
            s = s + " encodedPayload"
        }
        if (scope as Long? == null) {
            s = s + " eventMillis"
        }
        if (state as Long? == null) {
            s = s + " uptimeMillis"
        }
        if (metadata as HashMap<*, *>? == null) {
            s = s + " autoMetadata"
        }
        if (s.isEmpty()) {
            return TransportEvent(
                name as String?, lock as Int?, target as EventPayload?, scope as Long?, state as Long?,
                metadata as HashMap<*, *>?, listener as Int?, source as String?,
                extras as ByteArray?, reference as ByteArray?,
            )
        }
        io.bidmachine.media3.extractor.ts.d0.m("Missing required properties:" + s)
        return null
    }

    /**
     * Sends supports, state, placement type and the current value of controller.j, in that order,
     * before any flow is collected, so the bridge has a state before updates arrive.
     */
    fun setupMraidBridge() {
        state = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.d0.Default
        val bridge = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.bridge.a
        bridge.d("mraidbridge.setSupports(false,false,false,false,true)")
        val mraidState = state as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.d0
        // JSONObject.quote wraps the text in escaped double quotes, making a JavaScript string
        // literal inside the command.
        bridge.d("mraidbridge.setState(" + JSONObject.quote(mraidState.b) + ")")
        val placementType = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.c0.Inline
        bridge.d("mraidbridge.setPlacementType(" + JSONObject.quote("inline") + ")")
        val controller = metadata as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.g0
        bridge.b((controller.j.value as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.e0).a)
        val flow = controller.g.onEach(
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.x(this, null, 3) as suspend (Any?) -> Unit
        )
        val coroutineScope = listener as CoroutineScope
        flow.launchIn(coroutineScope)
        controller.j.onEach(MraidStateObserver(this, null, 8) as suspend (Any?) -> Unit).launchIn(coroutineScope)
    }

    /**
     * withContext suspends the caller until the lambda finishes on the dispatcher from lock's a();
     * the value is then unwrapped from the returned ResultBox.
     */
    suspend fun downloadFile(url: String, request: DownloadRequest): Any? {
        val dispatcher: CoroutineDispatcher = (lock as io.bidmachine.util.k).a()
        val result = withContext(
            dispatcher,
            SuspendTaskLambda2(this, url, request, null, 15) as suspend CoroutineScope.() -> Any?,
        )
        return (result as ResultBox).value
    }

    /**
     * All steps run while holding lock, which must be non-null or lock!! throws. The view is
     * untracked only if the weak reference still holds it. Only the children of the extras scope
     * are cancelled, so that scope itself stays active.
     */
    fun stopTracking() {
        synchronized(lock!!) {
            (target as AtomicBoolean).set(false)
            val viewReference = reference as WeakReference<*>?
            val view: View? = if (viewReference != null) viewReference.get() as View? else null
            if (view != null) {
                (source as io.bidmachine.util.log.d).a(null, io.bidmachine.util.viewabilitytracker.b(view, 10))
                io.bidmachine.util.q.j(view, listener as io.bidmachine.util.viewabilitytracker.a)
            }
            (extras as CoroutineScope).coroutineContext.cancelChildren()
            (scope as AtomicBoolean).set(false)
            (state as AtomicBoolean).set(false)
        }
    }
}
