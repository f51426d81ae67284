package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_ETHERNET
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import androidx.compose.runtime.snapshotFlow
import com.moloco.sdk.Init
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import org.xmlpull.v1.XmlPullParser

/**
 * A worker class for running suspendable code in a coroutine context.
 * Each instance is configured via [runner] and a receiver, then [run] is
 * invoked with an optional parameter.
 */
class SuspendWorker(private val runner: Int, private val receiver: Any?) {

    /**
     * Executes the configured suspendable operation.
     *
     * @param param The collector for the flow-emitting operation; ignored otherwise.
     * @return The result of the suspendable operation, if any.
     */
    suspend fun run(param: Any?): Any? = when (runner) {

        // Collects the latest mapped snapshot of the holder's state.
        0 -> {
            val holder = receiver as StateHolder
            // snapshotFlow never completes on its own, so this branch suspends until cancelled.
            // mapLatest cancels an unfinished mapping when a newer snapshot arrives.
            snapshotFlow(StateReader(holder, 1))
                .mapLatest(SuspendBlock(holder, null, 0) as suspend (Any?) -> Any?)
                .collect(StateCollector(holder, 0))
        }

        // Hands the pending traces and events to the event processor, then clears both lists.
        1 -> {
            // Each entry is handed over on the IO dispatcher and awaited before the next one, so
            // all traces go first, in list order, then all events.
            for (startTime in com.moloco.sdk.acm.c.i) {
                val encod = com.moloco.sdk.acm.c.eventProcessor
                withContext(
                    Dispatchers.IO,
                    SuspendBlock(startTime, encod, null, 7) as suspend CoroutineScope.() -> Unit,
                )
            }
            for (endTime in com.moloco.sdk.acm.c.j) {
                val encod = com.moloco.sdk.acm.c.eventProcessor
                withContext(
                    Dispatchers.IO,
                    SuspendBlock(encod, endTime, null, 6) as suspend CoroutineScope.() -> Unit,
                )
            }
            // The lists are cleared only after both loops finish. If a hand-off throws, every
            // entry stays, including ones already handed over.
            com.moloco.sdk.acm.c.i.clear()
            com.moloco.sdk.acm.c.j.clear()
        }

        // Hands a single event to the event processor.
        2 -> {
            val encod = com.moloco.sdk.acm.c.eventProcessor
            val metricEvent = receiver as com.moloco.sdk.acm.e
            withContext(
                Dispatchers.IO,
                SuspendBlock(encod, metricEvent, null, 6) as suspend CoroutineScope.() -> Unit,
            )
        }

        // Hands a single trace to the event processor.
        3 -> {
            val encod = com.moloco.sdk.acm.c.eventProcessor
            val metricTrace = receiver as com.moloco.sdk.acm.i
            withContext(
                Dispatchers.IO,
                SuspendBlock(metricTrace, encod, null, 7) as suspend CoroutineScope.() -> Unit,
            )
        }

        // Executes the provided suspending block and returns its result.
        4 -> {
            // As in every branch, a receiver of the wrong type for its runner fails with
            // ClassCastException.
            val block = receiver as suspend () -> Any?
            block()
        }

        // Logs the successful Init and parses the response.
        5 -> {
            MolocoLogger.info("InitApi", "Successful Init")
            // The body is read as raw bytes for the protobuf parser, and parseFrom throws on
            // malformed bytes.
            val callInit = (receiver as HttpResponse).call.body<ByteArray>()
            Init.SDKInitResponse.parseFrom(callInit)
        }

        // Suspends until a Wi-Fi, cellular or Ethernet network is available.
        6 -> {
            val contextService = receiver as com.moloco.sdk.internal.services.b0
            // This polls every 100 ms and never returns false, so it suspends indefinitely while
            // offline and logs about ten lines a second.
            do {
                val conMan =
                    contextService.a.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // A null active network means there is no default network, so the round falls
                // through to the wait.
                val currNetwork: Network? = conMan.activeNetwork
                if (currNetwork != null) {
                    val networkCaps: NetworkCapabilities? = conMan.getNetworkCapabilities(currNetwork)
                    // A network that has only other transports, such as Bluetooth, does not count.
                    if (
                        networkCaps != null &&
                        (
                            networkCaps.hasTransport(TRANSPORT_WIFI) ||
                                networkCaps.hasTransport(TRANSPORT_CELLULAR) ||
                                networkCaps.hasTransport(TRANSPORT_ETHERNET)
                            )
                    ) {
                        return@run true
                    }
                }
                MolocoLogger.info(
                    "ConnectivityServiceImpl",
                    "waiting because of no network connection",
                )
                delay(100)
            } while (true)
        }

        // Passes the bid's values to the VAST handler, falling back to "UNKNOWN_MTID".
        7 -> {
            val sequenceId = receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.i
            val veil = sequenceId.d
            val context = sequenceId.b
            val messageId = context.a
            // The fallback applies only when the value is null.
            val mtId = context.d.b ?: "UNKNOWN_MTID"
            veil.i(messageId, mtId, false)
        }

        // Emits a null value into the given collector.
        8 -> {
            // Only this branch reads param.
            val encod = param as FlowCollector<Any?>
            encod.emit(null)
        }

        // Runs the receiver's suspending callback and returns its result.
        9 -> {
            val created = receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.r0
            val createdFlow = created.e
            createdFlow()
        }

        // Awaits the first combined value that matches the predicate.
        10 -> {
            val contextBound =
                receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.d
            val flow = contextBound.f
            val kv = flow.f.combine(
                flow.j,
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.h0(3, null, 1)
                    as suspend (Any?, Any?) -> Any?,
            )
            // first suspends until a combined value matches, and throws NoSuchElementException if
            // the flow completes before that.
            kv.first(SuspendPredicate(2, null, 5) as suspend (Any?) -> Boolean)
        }

        // Awaits the first combined value that matches the predicate.
        11 -> {
            val hd = receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.d
            val renderState = hd.d
            val kv = renderState.f.combine(
                renderState.j,
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.h0(3, null, 2)
                    as suspend (Any?, Any?) -> Any?,
            )
            kv.first(SuspendPredicate(2, null, 7) as suspend (Any?) -> Boolean)
        }

        // Emits Unit into the handler's shared flow.
        12 -> {
            val release =
                receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.c
            val emit = release.c
            emit.emit(Unit)
        }

        // Awaits the first matching VastActivity value, running the callback on each one.
        13 -> {
            val distinctTemplate = VastActivity.f
                .onEach(SuspendCallback(receiver as EventTarget, null, 12) as suspend (Any?) -> Unit)

            // onEach runs the callback before the predicate, so the matching value also reaches
            // it. The result is discarded, including null from a flow that ends.
            distinctTemplate.firstOrNull(SuspendPredicate(2, null, 8) as suspend (Any?) -> Boolean)
            Unit
        }

        // Hands the parser to the VAST XML reader.
        else -> {
            // Every runner outside 0 to 13, including negative ones, lands here.
            val parser = receiver as XmlPullParser
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.m1.C(parser)
        }
    }
}
