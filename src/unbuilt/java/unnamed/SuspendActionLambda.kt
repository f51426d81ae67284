/*
 * Runs one of 28 small coroutine bodies chosen by caseIndex. The bodies cover preference edits,
 * bid-response decoding, forwarding of ad-render events, activity launches, file writes and bitmap
 * decoding. A call to invoke copies the lambda through create, which places the invocation
 * argument into primaryValue for some cases, and then runs invokeSuspend on that copy with Unit.
 * Each branch casts primaryValue and secondaryValue to the types it needs, so the caller must pair
 * caseIndex with matching values or the branch fails with ClassCastException.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.Settings
import android.util.Base64
import android.util.Log
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.datastore.preferences.core.MutablePreferences
import androidx.lifecycle.Lifecycle
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity
import com.safedk.android.utils.Logger
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.GZIPInputStream
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.serialization.serializer

/**
 * Suspend action that runs one of several small coroutine bodies, selected by [caseIndex].
 */
class SuspendActionLambda : SuspendLambdaBase, Function2<Any?, Any?, Any?> {
    /**
     * Picks the branch in invokeSuspend. Indexes 0 to 26 each have their own branch, and create
     * turns any other index into 27, which runs the bitmap-decoding branch.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Mutable because create assigns it after construction for the cases that take their primary
     * value from the invocation argument.
     */
    @JvmField
    var primaryValue: Any?

    @JvmField
    val secondaryValue: Any?

    constructor(primaryValue: Any?, secondaryValue: Any?, completion: SuspendContinuation?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.primaryValue = primaryValue
        this.secondaryValue = secondaryValue
    }

    /**
     * Leaves primaryValue null so that create can fill it from the argument once the copy exists.
     */
    constructor(secondaryValue: Any?, completion: SuspendContinuation?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.primaryValue = null
        this.secondaryValue = secondaryValue
    }

    // Takes the secondary value first; the flag only tells this overload apart.
    @Suppress("UNUSED_PARAMETER")
    constructor(secondaryValue: Any?, primaryValue: Any?, completion: SuspendContinuation?, caseIndex: Int, swappedOrder: Boolean) : super(2, completion) {
        this.caseIndex = caseIndex
        this.secondaryValue = secondaryValue
        this.primaryValue = primaryValue
    }

    /**
     * Builds a fresh copy for each run, so the original lambda keeps its own fields unchanged
     * between invocations.
     */
    override fun create(value: Any?, completion: SuspendContinuation): SuspendContinuation {
        val secondary = this.secondaryValue
        // For example, caseIndex 3 copies secondaryValue and takes primaryValue from value, while
        // caseIndex 5 copies both stored fields and ignores value. Case 0 falls outside 1..26 but
        // is matched first, and an index of 40 or -1 becomes 27.
        when (this.caseIndex) {
            // These actions receive their primary value as the invocation argument.
            0, 3, 7, 8, 12, 14, 16 -> {
                val lambda = SuspendActionLambda(secondary, completion, this.caseIndex)
                lambda.primaryValue = value
                return lambda
            }
            // Goes through the flagged constructor, but both fields end up with the same values
            // that the plain two-value constructor would give.
            22, 24, 26 -> return SuspendActionLambda(secondary, this.primaryValue, completion, this.caseIndex, false)
            in 1..26 -> return SuspendActionLambda(this.primaryValue, secondary, completion, this.caseIndex)
            else -> return SuspendActionLambda(this.primaryValue, secondary, completion, 27)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The second argument must be the completion continuation. The copy runs at once with Unit
        // as its resumed result, and its return value (Unit, a value, or null) is passed back.
        return (create(p1, p2 as SuspendContinuation) as SuspendActionLambda).invokeSuspend(Unit)
    }

    /**
     * Each branch returns Unit for side-effect actions or a computed value such as a decoded
     * string, Boolean, outcome object or Bitmap.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        when (this.caseIndex) {
            0 -> {
                throwIfFailure(result)
                (this.secondaryValue as Function1<MutablePreferences, Unit>).invoke(this.primaryValue as MutablePreferences)
                return Unit
            }
            1 -> {
                throwIfFailure(result)
                val list = com.moloco.sdk.acm.services.d.b_3
                val str = this.primaryValue as String
                val it = list.iterator()
                // An empty list ends the action with Unit.
                if (!it.hasNext()) {
                    return Unit
                }
                if (it.next() == null) {
                    com.moloco.sdk.acm.services.d.f(str)
                    throw NullPointerException()
                }
                UnexpectedElement.raise()
                return null
            }
            2 -> {
                throwIfFailure(result)
                (this.primaryValue as Lifecycle).addObserver(this.secondaryValue as com.moloco.sdk.internal.ilrd.c)
                return Unit
            }
            3 -> {
                throwIfFailure(result)
                val event = this.primaryValue as com.moloco.sdk.internal.ilrd.l
                MolocoLogger.info("IlrdService", "Revenue event: $event")
                val service = (this.secondaryValue as IlrdServiceHolder).service as com.moloco.sdk.internal.ilrd.c
                // Only schedules the upload coroutine on the service's scope, so this action
                // returns before the event is processed.
                service.b.launch(
                    EmptyCoroutineContext,
                    CoroutineStart.DEFAULT,
                    SuspendTaskLambda(service, event, null, 1) as suspend CoroutineScope.() -> Unit
                )
                return Unit
            }
            4 -> {
                throwIfFailure(result)
                // Any Exception thrown during JSON decoding or conversion is wrapped in the
                // failure outcome rather than thrown, so callers always get an outcome object.
                val outcome: com.moloco.sdk.internal.b0 = try {
                    val json = (this.primaryValue as com.moloco.sdk.internal.ortb.a).a
                    val bidResponseJson = this.secondaryValue as String
                    val bidJson = json.decodeFromString(
                        json.serializersModule.serializer<com.moloco.sdk.internal.ortb.model.j>(),
                        bidResponseJson
                    )
                    com.moloco.sdk.internal.a0(com.moloco.sdk.internal.ortb.c.a(bidJson))
                } catch (e: Exception) {
                    com.moloco.sdk.internal.z(e)
                }
                // Holds the success wrapper around the converted bid on success, or the failure
                // wrapper holding the exception.
                return outcome
            }
            5 -> {
                throwIfFailure(result)
                // Base64-decodes and gunzips the bid response; null when either step fails.
                MolocoLogger.debug("Base64GzippedBidProcessor", "Starting bid response pre-process with base64 decode and gunzip")
                val bidResponseStr = this.secondaryValue as String
                var bidGzipDecompressed: String? = null
                // The outer catch gets failures from Base64 decoding and from opening the gzip
                // stream. Both paths leave the result null.
                try {
                    val compressedBytes = Base64.decode(bidResponseStr, 0)
                    MolocoLogger.debug("Base64GzippedBidProcessor", "Base64 decoded bidresponse: $compressedBytes")
                    val bais = ByteArrayInputStream(compressedBytes)
                    val gzis = GZIPInputStream(bais, 2048)
                    val buffer = ByteArrayOutputStream()
                    val bufferSize = 2048
                    val data = ByteArray(bufferSize)
                    var unzipped = false
                    try {
                        // Copies in 2048-byte chunks until read returns -1. For example, 5000
                        // decompressed bytes are read as 2048, 2048 and 904 before the end marker.
                        while (true) {
                            val bytesRead = gzis.read(data)
                            if (bytesRead == -1) {
                                break
                            }
                            buffer.write(data, 0, bytesRead)
                        }
                        // Set only once the end of the stream is reached, so a failure midway
                        // throws away any partial output and the result stays null.
                        unzipped = true
                    } catch (e: Exception) {
                        MolocoLogger.warn("Base64GzippedBidProcessor", "Failed to unzip bidresponse, perhaps a non-gzipped response")
                    } finally {
                        // Closes both streams whether or not decompression succeeded.
                        bais.close()
                        gzis.close()
                    }
                    if (unzipped) {
                        bidGzipDecompressed = String(buffer.toByteArray(), Charsets.UTF_8)
                    }
                } catch (e2: Exception) {
                    MolocoLogger.warn("Base64GzippedBidProcessor", "Failed to base64 decode bidresponse, perhpas a non-base64 encoded response")
                }
                MolocoLogger.debug("Base64GzippedBidProcessor", "Processed bidresponse: $bidGzipDecompressed")
                return bidGzipDecompressed
            }
            6 -> {
                throwIfFailure(result)
                val sharedPreferences: SharedPreferences = (this.primaryValue as com.moloco.sdk.internal.services.d).a
                val key = this.secondaryValue as String
                var result2: String? = null
                // A missing key returns null without calling getString, so the empty-string
                // default is never returned for a missing key.
                if (sharedPreferences.contains(key)) {
                    try {
                        result2 = sharedPreferences.getString(key, "")
                    } catch (e: ClassCastException) {
                        MolocoLogger.warn("ContentValues", "Unexpected value type for key: ".plus(key))
                    }
                }
                return result2
            }
            7 -> {
                val renderer = this.secondaryValue as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.j
                throwIfFailure(result)
                val event = this.primaryValue as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d
                // Maps known render events to listener calls: h gives a(true), c gives a(false), a
                // gives a(), and an event of type c passes its payload to b. Nothing happens when
                // the listener is null.
                if (event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.h) {
                    val listener = renderer.adShowListener as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.t?
                    listener?.a(true)
                } else if (event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.c) {
                    val listener = renderer.adShowListener as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.t?
                    listener?.a(false)
                } else if (event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.a) {
                    val listener = renderer.adShowListener as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.t?
                    listener?.a()
                } else if (event is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.c) {
                    val listener = renderer.adShowListener as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.t?
                    listener?.b(event.a)
                } else if (event != com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.f &&
                    event != com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.b &&
                    event != com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.d &&
                    event != com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.g &&
                    event != com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.e
                ) {
                    NoBranchMatched.raise()
                    return null
                }
                return Unit
            }
            8 -> {
                throwIfFailure(result)
                val event = this.primaryValue as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.e0
                ((this.secondaryValue as BridgeHolder).bridge as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.bridge.a).b(event.a)
                return Unit
            }
            9 -> {
                throwIfFailure(result)
                (this.primaryValue as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.bridge.a).a
                    .loadUrl("javascript:" + (this.secondaryValue as String))
                return Unit
            }
            10 -> {
                throwIfFailure(result)
                val webView: WebView = this.primaryValue as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.d
                val settings: WebSettings = webView.getSettings()
                val mode = this.secondaryValue as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.e
                // Maps the playback mode to the gesture requirement; other modes keep the current setting.
                val requiresUserGesture = when (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.b.`$SwitchMap$com$moloco$sdk$xenoss$sdkdevkit$android$adrenderer$internal$templates$renderer$events$handlers$e`[mode.ordinal]) {
                    1 -> true
                    2 -> false
                    else -> webView.getSettings().getMediaPlaybackRequiresUserGesture()
                }
                settings.setMediaPlaybackRequiresUserGesture(requiresUserGesture)
                return Unit
            }
            11 -> {
                throwIfFailure(result)
                val transport = (this.primaryValue as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.d).a
                (transport as com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.o).a(this.secondaryValue as String)
                return Unit
            }
            12 -> {
                throwIfFailure(result)
                val event = this.primaryValue as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d
                (this.secondaryValue as AdEventCallback).invoke(event)
                return Unit
            }
            13 -> {
                throwIfFailure(result)
                val context = this.primaryValue as Context
                val intent = Intent(context, VastActivity::class.java)
                val options = this.secondaryValue as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.u
                intent.putExtra("START_MUTED", options.a)
                intent.putExtra("CLOSE_DELAY_SECONDS", options.d)
                intent.putExtra("DEC_DELAY_SECONDS", options.e)
                val skipEnabled = options.b
                // The skip extra is put only when a value is set, so a null leaves the extra
                // absent rather than false.
                if (skipEnabled != null) {
                    intent.putExtra("SKIP_ENABLED", skipEnabled.booleanValue())
                }
                intent.putExtra("SKIP_DELAY_SECONDS", options.c)
                intent.putExtra("AUTO_STORE_ON_SKIP", options.f)
                intent.putExtra("AUTO_STORE_ON_COMPLETE", options.g)
                // Needed because starting an activity from a non-Activity context requires a new
                // task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivitySafely(context, intent)
                return Unit
            }
            14 -> {
                throwIfFailure(result)
                val status = this.primaryValue as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.g
                // Only the progress status carries byte counts to log, shown as downloaded and
                // total, for example 512/2048.
                if (status is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.e) {
                    val progress = status.b
                    MolocoLogger.info("VastAdLoaderImpl", "Stream status: ${progress.a}/${progress.b} bytes downloaded")
                }
                // Returns true only for the c and d statuses and false for every other status,
                // including progress.
                return status is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.c ||
                    status is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.d
            }
            15 -> {
                throwIfFailure(result)
                // Always overwritten, so the reference ends as null when the resource has no
                // matching script.
                val mraidUrlRef = this.primaryValue as MutableRef
                val resource = this.secondaryValue as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.i0
                var mraidUrl: String? = null
                // Matches a script URL case-insensitively on "mraid.js". For example, a path
                // ending in MRAID.JS matches, while a URL without that text leaves the result
                // null.
                if (resource is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.f0) {
                    val url = resource.a.a
                    if (url.contains("mraid.js", ignoreCase = true)) {
                        mraidUrl = url
                    }
                } else if (resource is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.g0) {
                    val url = resource.a.a
                    if (url.contains("mraid.js", ignoreCase = true)) {
                        mraidUrl = url
                    }
                } else if (resource is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.h0) {
                    val staticResource = resource.a
                    val type = staticResource.b
                    val url = staticResource.a
                    // A static resource counts only when it is typed as JavaScript, whatever its
                    // URL.
                    if (type == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.n.JS) {
                        if (url.contains("mraid.js", ignoreCase = true)) {
                            mraidUrl = url
                        }
                    }
                } else {
                    // A resource of any other type raises, and the reference is left unchanged.
                    NoBranchMatched.raise()
                    return null
                }
                mraidUrlRef.value = mraidUrl
                return Unit
            }
            16 -> {
                throwIfFailure(result)
                val coroutineScope = this.primaryValue as CoroutineScope
                val adView = this.secondaryValue as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.x0
                // Starts two coroutines for variants 0 and 1 of the same view. Both are launched
                // before the layout is built, but they may run later.
                coroutineScope.launch(block = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.w0(adView, null, 0) as suspend CoroutineScope.() -> Unit)
                coroutineScope.launch(block = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.w0(adView, null, 1) as suspend CoroutineScope.() -> Unit)
                val frameLayout: FrameLayout = com.moloco.sdk.internal.services.usertracker.a.g(adView.h, adView.j)
                (adView.watermark as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.b).a(frameLayout)
                adView.setAdView(frameLayout)
                return Unit
            }
            17 -> {
                throwIfFailure(result)
                (this.primaryValue as io.bidmachine.u).e.onCollected(this.secondaryValue as Map<String, String>)
                return Unit
            }
            18 -> {
                val file = this.secondaryValue as File
                throwIfFailure(result)
                // Stores a debug config supplied through global settings.
                try {
                    val allowed = Settings.Global.getString((this.primaryValue as Context).getContentResolver(), "bmsdk_dfp")
                    // With no value in global settings, nothing is written.
                    if (allowed == null) {
                        return Unit
                    }
                    Log.d("Debugger", "Debug config found, restart the app to apply")
                    // Creates missing parent folders so the write does not fail on a fresh
                    // install.
                    file.parentFile?.mkdirs()
                    FileUtils.writeText(file, allowed)
                } catch (th: Throwable) {
                    // Any failure is logged as a warning and not rethrown, so the action still
                    // returns Unit.
                    Log.w("Debugger", th)
                }
                return Unit
            }
            19 -> {
                throwIfFailure(result)
                val task = this.primaryValue as io.bidmachine.nativead.tasks.d
                val listener = task.h as io.bidmachine.media3.extractor.ts.x
                val uri = this.secondaryValue as Uri
                (listener.c_3 as Function1<Uri, Any?>).invoke(uri)
                val queue = listener.d_3 as TaskQueue
                (queue.activeTasks as CopyOnWriteArrayList<Any?>).remove(task)
                // Starts the next queued task once this one has been removed.
                queue.processNext()
                return Unit
            }
            20 -> {
                throwIfFailure(result)
                val task = this.primaryValue as io.bidmachine.nativead.tasks.d
                (task.h as io.bidmachine.nativead.tasks.i).c(task, this.secondaryValue as Uri)
                return Unit
            }
            21 -> {
                val callbacks = this.secondaryValue as io.bidmachine.rendering.internal.meanbackground.q
                throwIfFailure(result)
                val data = this.primaryValue
                var result2: Unit? = null
                // A non-null value goes to the g callback, and a null value calls f with no
                // argument. For example, a loaded payload triggers g and a missing one triggers f.
                if (data != null) {
                    callbacks.g.invoke(data)
                    result2 = Unit
                }
                if (result2 == null) {
                    callbacks.f.invoke()
                }
                return Unit
            }
            22 -> {
                throwIfFailure(result)
                val repository = this.secondaryValue as io.bidmachine.rendering.internal.repository.k
                val cache = repository.d.value as io.bidmachine.util.cache.o?
                if (cache != null) {
                    cache.h(this.primaryValue)
                }
                return Unit
            }
            23 -> {
                throwIfFailure(result)
                val adapter = (this.primaryValue as com.moloco.sdk.internal.publisher.nativead.o).c as io.bidmachine.media3.exoplayer.drm.c
                val error = this.secondaryValue as io.bidmachine.ads.networks.gam_dynamic.e
                (adapter.c_3 as io.bidmachine.rendering.internal.adform.html.b).y(error)
                return Unit
            }
            24 -> {
                throwIfFailure(result)
                ((this.secondaryValue as com.moloco.sdk.internal.publisher.nativead.o).c as io.bidmachine.media3.exoplayer.drm.c)
                    .onSuccess(this.primaryValue)
                return Unit
            }
            25 -> {
                throwIfFailure(result)
                (this.primaryValue as io.bidmachine.rendering.c).a(this.secondaryValue as io.bidmachine.ads.networks.gam_dynamic.e)
                return Unit
            }
            26 -> {
                throwIfFailure(result)
                (this.secondaryValue as io.bidmachine.rendering.c).onSuccess(this.primaryValue)
                return Unit
            }
            else -> {
                throwIfFailure(result)
                val file = this.primaryValue as File?
                var bitmapResult: Bitmap? = null
                if (file != null) {
                    val options = this.secondaryValue as BitmapFactory.Options
                    // Decodes only when the helper check passes and the file is non-empty, so a
                    // null or zero-length file returns null.
                    if (io.bidmachine.media3.common.audio.c.s(file) && file.length() > 0L) {
                        try {
                            // Any decoding error is swallowed, and the result stays null.
                            bitmapResult = BitmapFactory.decodeFile(file.getPath(), options)
                        } catch (ignored: Throwable) {
                        }
                    }
                }
                return bitmapResult
            }
        }
    }

    companion object {
        @JvmStatic
        fun startActivitySafely(context: Context, intent: Intent?) {
            // The marker is logged before the null check, so it is written even when no activity
            // starts.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            // A null intent is ignored without error.
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
