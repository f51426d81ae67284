/*
 * Runs one of twenty-one small coroutine bodies, chosen by variant, against a single receiver
 * given at construction. invoke casts its arguments, asks create for a fresh instance carrying the
 * same receiver and variant, and runs that instance's invokeSuspend with Unit straight away. The
 * bodies cover disk-cache trimming and journal rewriting, one-time observer and crash-handler
 * setup, bid token expiry parsing, provider subscription, preference cleanup, ad markup
 * classification, task queue bookkeeping and download directory cleanup. None of them suspends, so
 * each call either runs to its end in one pass or throws.
 */
package unnamed

import android.util.Base64
import com.moloco.sdk.internal.MolocoLogger
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import okio.blackholeSink
import okio.buffer
import org.json.JSONObject

/**
 * The receiver's expected type depends on the variant, and a receiver of the wrong type fails with
 * ClassCastException in create or invokeSuspend.
 */
class SuspendTaskLambda2(
    val receiver: Any?,
    completion: CoroutineContinuation?,
    val variant: Int,
) : SuspendLambdaBase(2, completion), (Any?, Any?) -> Any? {

    /**
     * Every branch first passes result to ResultChecks.throwOnFailure, then runs straight through
     * and returns Unit, null or a computed value.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (this.variant) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val cache = this.receiver as JournalDiskCache
                // Holding the cache's monitor keeps the trim and rewrite from interleaving with
                // other code synchronized on the same cache; a cache not yet initialized or
                // already closed is left untouched.
                synchronized(cache) {
                    if (!cache.initialized || cache.closed) {
                        return Unit
                    }
                    try {
                        cache.trimToSize()
                    } catch (e: IOException) {
                        // A failed trim is only recorded in this flag, and the journal rewrite
                        // check below still runs.
                        cache.mostRecentTrimFailed = true
                    }
                    try {
                        // The journal is rewritten once enough operations have piled up.
                        if (cache.operationsSinceRewrite >= 2000) {
                            cache.writeJournal()
                        }
                    } catch (e: IOException) {
                        cache.mostRecentRebuildFailed = true
                        // After a failed rewrite, the journal writer becomes a buffered Okio
                        // blackhole sink, so later journal writes are discarded instead of
                        // failing.
                        cache.journalWriter = blackholeSink().buffer()
                    }
                }
                return Unit
            }
            1 -> {
                ResultChecks.throwOnFailure(result)
                // The receiver itself becomes the coroutine's result.
                return receiver as StateValue
            }
            2 -> {
                ResultChecks.throwOnFailure(result)
                val holder = this.receiver as EventProcessorHolder
                (holder.processor as com.moloco.sdk.acm.eventprocessing.c).a()
                return Unit
            }
            3 -> {
                ResultChecks.throwOnFailure(result)
                (this.receiver as com.moloco.sdk.acm.services.a).b.a()
                return Unit
            }
            4 -> {
                ResultChecks.throwOnFailure(result)
                val tracker = receiver as com.moloco.sdk.acm.services.c

                // The compareAndSet(false, true) guard lets the observer be added at most once
                // while that value stays true.
                if (tracker.c.compareAndSet(false, true)) {
                    com.moloco.sdk.acm.services.d.b("ApplicationLifecycleTrackerServiceImpl", "Start observing application lifecycle events")
                    tracker.a.addObserver(tracker.b)
                }

                return Unit
            }
            5 -> {
                ResultChecks.throwOnFailure(result)
                val bidToken = this.receiver as String
                // Decodes the payload segment that follows the ':' and reads its "exp" field.
                val tokenResult: com.moloco.sdk.internal.b0 = try {
                    // For a token "abc:h.p.s", split(':')[1] gives "h.p.s", its second '.' piece
                    // "p" is Base64-decoded with flags 0 (Base64.DEFAULT), and a token with too
                    // few pieces throws IndexOutOfBoundsException.
                    val payload = Base64.decode(bidToken.split(':')[1].split(".")[1], 0)
                    // The decoded bytes are read with the platform default charset.
                    val json = String(payload)
                    val exp = JSONObject(json).getLong("exp")
                    com.moloco.sdk.internal.a0(com.moloco.sdk.internal.bidtoken.a(exp))
                } catch (e: Exception) {
                    com.moloco.sdk.internal.z(com.moloco.sdk.internal.o(e.toString(), -1))
                }
                return tokenResult
            }
            6 -> {
                ResultChecks.throwOnFailure(result)
                val crashHandler = receiver as com.moloco.sdk.internal.error.crash.b
                // The current default handler is saved before being replaced, and the install is
                // skipped whenever a saved handler is already present.
                if (crashHandler.b == null) {
                    crashHandler.b = Thread.getDefaultUncaughtExceptionHandler()
                    Thread.setDefaultUncaughtExceptionHandler(com.moloco.sdk.internal.error.crash.a(crashHandler))
                }

                return Unit
            }
            7 -> {
                ResultChecks.throwOnFailure(result)
                val service = this.receiver as IlrdSubscriber
                @Suppress("UNCHECKED_CAST")
                val providers = (service.providers as LazyValue).value as List<com.moloco.sdk.internal.ilrd.m>

                // Each provider is handled by its current state: state p only logs a warning,
                // state r attempts a subscription, state q is skipped, and any other state throws
                // through ErrorThrower.
                for (provider in providers) {
                    when (val state = provider.state.value as com.moloco.sdk.internal.ilrd.s) {
                        is com.moloco.sdk.internal.ilrd.p -> {
                            MolocoLogger.warn(
                                "IlrdService",
                                "Failed to subscribe to ${provider.a()} ILRD: ${state.a}"
                            )
                        }
                        is com.moloco.sdk.internal.ilrd.r -> {
                            val subscribeResult = provider.b()
                            val error = subscribeResult.exceptionOrNull()
                            if (error != null) {
                                MolocoLogger.warn("IlrdService", "Failed to subscribe to ${provider.a()} ILRD: $error")
                            }

                            // Only a successful subscription adds the provider to
                            // subscribedProviders and starts collecting provider.c() in
                            // service.scope, with each emission going to a SuspendActionLambda of
                            // variant 3; a failure is only logged.
                            if (subscribeResult.isSuccess) {
                                @Suppress("UNCHECKED_CAST")
                                (service.subscribedProviders as MutableSet<Any?>).add(provider)
                                @Suppress("UNCHECKED_CAST")
                                provider.c()
                                    .onEach(SuspendActionLambda(service, null, 3) as suspend (Any?) -> Unit)
                                    .launchIn(service.scope as CoroutineScope)
                            }
                        }
                        is com.moloco.sdk.internal.ilrd.q -> {
                        }
                        else -> {
                            ErrorThrower.throwUnsupported()
                            return null
                        }
                    }
                }

                return Unit
            }
            8 -> {
                ResultChecks.throwOnFailure(result)
                val store = receiver as com.moloco.sdk.internal.services.d
                // Removes only the "ilrd_session_store" entry, whereas variant 9 clears every
                // entry.
                store.a.edit().remove("ilrd_session_store").apply()
                return Unit
            }
            9 -> {
                ResultChecks.throwOnFailure(result)
                val store = receiver as com.moloco.sdk.internal.services.init.i
                store.a.edit().clear().commit()
                return Unit
            }
            10 -> {
                ResultChecks.throwOnFailure(result)
                val renderer = this.receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.f0
                val markup = renderer.d.a
                // The checks run in this order and ignore case, so markup containing both "<VAST"
                // and "mraid.js" is classed as VAST, and markup with neither is STATIC.
                val adType = if (markup.contains("<VAST", true)) {
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.n.VAST
                } else if (markup.contains("mraid.js", true)) {
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.n.MRAID
                } else {
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.n.STATIC
                }

                // The type is stored on the renderer and also returned as the coroutine's result.
                renderer.g_2 = adType
                return adType
            }
            11 -> {
                ResultChecks.throwOnFailure(result)
                return Unit
            }
            12 -> {
                ResultChecks.throwOnFailure(result)
                val task = this.receiver as io.bidmachine.nativead.tasks.d
                val taskHolder = task.h as io.bidmachine.media3.extractor.ts.x
                val queue = taskHolder.d_3 as TaskQueue
                @Suppress("UNCHECKED_CAST")
                (queue.activeTasks as CopyOnWriteArrayList<Any?>).remove(task)
                queue.processQueue()
                return Unit
            }
            13 -> {
                ResultChecks.throwOnFailure(result)
                val task = this.receiver as io.bidmachine.nativead.tasks.h
                task.d.d(task)
                return Unit
            }
            14 -> {
                ResultChecks.throwOnFailure(result)
                val task = this.receiver as io.bidmachine.nativead.tasks.d
                (task.h as io.bidmachine.nativead.tasks.i).b(task)
                return Unit
            }
            15 -> {
                ResultChecks.throwOnFailure(result)
                return (this.receiver as io.bidmachine.rendering.internal.adform.a).q()
            }
            16 -> {
                ResultChecks.throwOnFailure(result)
                return (this.receiver as io.bidmachine.rendering.internal.a).e
            }
            17 -> {
                ResultChecks.throwOnFailure(result)
                val processor = this.receiver as com.moloco.sdk.acm.eventprocessing.e

                // Each stored value's a() is called before the map is cleared, so no entry present
                // during the loop is dropped without that call.
                for (entry in (processor.d_3 as ConcurrentHashMap<*, *>).entries) {
                    (entry.value as io.bidmachine.rendering.internal.animation.a).a()
                }

                (processor.d_3 as ConcurrentHashMap<*, *>).clear()
                return Unit
            }
            18 -> {
                ResultChecks.throwOnFailure(result)
                val controller = this.receiver as io.bidmachine.rendering.internal.controller.b0
                val adParts = controller.p_2
                val loadState = controller.c_3
                val parts = controller.t().b.d
                // If the part list is non-empty but neither loadState.b() nor loadState.d() holds,
                // this branch changes nothing and returns Unit.
                if (parts.isEmpty()) {
                    controller.d(io.bidmachine.ads.networks.gam_dynamic.e("AdPhase does not contain any ads part", 2))
                } else if (loadState.b()) {
                    if (loadState.c(true)) {
                        controller.d.b(controller)
                    }
                } else if (loadState.d()) {
                    adParts.addAll(controller.b(parts, io.bidmachine.rendering.internal.controller.i(controller, 0)))
                    // The check covers everything in p_2 after the additions, including earlier
                    // entries; only when it is non-empty are the secondary parts and the models
                    // from t().b.f added, and otherwise the controller gets an error with code 2.
                    if (adParts.isEmpty()) {
                        controller.d(io.bidmachine.ads.networks.gam_dynamic.e("No supported ads found for the given parameters", 2))
                    } else {
                        val secondaryParts = controller.t().b.e
                        controller.q_2.addAll(controller.b(secondaryParts, io.bidmachine.rendering.internal.controller.i(controller, 1)))
                        @Suppress("UNCHECKED_CAST")
                        val models = controller.t().b.f as Iterable<io.bidmachine.rendering.model.n0>
                        controller.r.addAll(models.map { model -> io.bidmachine.rendering.internal.l(model, controller.a(model.a)) })
                    }
                }

                return Unit
            }
            19 -> {
                ResultChecks.throwOnFailure(result)
                io.bidmachine.media3.common.audio.c.r(receiver as File)
                return Unit
            }
            else -> {
                ResultChecks.throwOnFailure(result)
                // The same counter object goes into the filter and into the log message built
                // after the scan.
                val deletedCount = MutableCounter(0)
                val storage = this.receiver as DownloadStorage
                val directory = storage.directory as File?
                val shouldDelete = LambdaDispatcher2(deletedCount, 22)
                // When the directory is null or c.s(directory) fails, nothing is scanned, but the
                // log line below is still written.
                if (directory != null && io.bidmachine.media3.common.audio.c.s(directory)) {
                    // Because the catch wraps the whole loop, one failing file ends the scan for
                    // the files that follow it.
                    try {
                        val files = directory.listFiles()
                        // File.listFiles returns null when the path is not a directory or cannot
                        // be read, and that case skips the loop.
                        if (files != null) {
                            for (file in files) {
                                if (file != null && (shouldDelete.invoke(file) as Boolean)) {
                                    io.bidmachine.media3.common.audio.c.r(file)
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        // Cleanup failures are ignored.
                    }
                }

                (storage.logger as io.bidmachine.util.log.b).a("DownloadManager", io.bidmachine.util.cache.j(deletedCount, 1))
                return Unit
            }
        }
    }

    /**
     * Builds a fresh instance with the same receiver and variant on each call; the value argument
     * is never used, and any variant outside 0 to 19 comes back as 20.
     */
    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        return when (this.variant) {
            0 -> SuspendTaskLambda2(this.receiver as JournalDiskCache, completion, 0)
            1 -> SuspendTaskLambda2(this.receiver as StateValue, completion, 1)
            2 -> SuspendTaskLambda2(this.receiver as EventProcessorHolder, completion, 2)
            3 -> SuspendTaskLambda2(this.receiver as com.moloco.sdk.acm.services.a, completion, 3)
            4 -> SuspendTaskLambda2(this.receiver as com.moloco.sdk.acm.services.c, completion, 4)
            5 -> SuspendTaskLambda2(this.receiver as String, completion, 5)
            6 -> SuspendTaskLambda2(this.receiver as com.moloco.sdk.internal.error.crash.b, completion, 6)
            7 -> SuspendTaskLambda2(this.receiver as IlrdSubscriber, completion, 7)
            8 -> SuspendTaskLambda2(this.receiver as com.moloco.sdk.internal.services.d, completion, 8)
            9 -> SuspendTaskLambda2(this.receiver as com.moloco.sdk.internal.services.init.i, completion, 9)
            10 -> SuspendTaskLambda2(this.receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.f0, completion, 10)
            11 -> SuspendTaskLambda2(this.receiver as com.moloco.sdk.internal.z, completion, 11)
            12 -> SuspendTaskLambda2(this.receiver as io.bidmachine.nativead.tasks.d, completion, 12)
            13 -> SuspendTaskLambda2(this.receiver as io.bidmachine.nativead.tasks.h, completion, 13)
            14 -> SuspendTaskLambda2(this.receiver as io.bidmachine.nativead.tasks.d, completion, 14)
            15 -> SuspendTaskLambda2(this.receiver as io.bidmachine.rendering.internal.adform.a, completion, 15)
            16 -> SuspendTaskLambda2(this.receiver as io.bidmachine.rendering.internal.a, completion, 16)
            17 -> SuspendTaskLambda2(this.receiver as com.moloco.sdk.acm.eventprocessing.e, completion, 17)
            18 -> SuspendTaskLambda2(this.receiver as io.bidmachine.rendering.internal.controller.b0, completion, 18)
            19 -> SuspendTaskLambda2(this.receiver as File, completion, 19)
            else -> SuspendTaskLambda2(this.receiver as DownloadStorage, completion, 20)
        }
    }

    /**
     * The first argument is cast only as a type check: StateValue for variant 1, FlowCollector for
     * variant 11 and CoroutineScope otherwise. The new instance's body then runs at once with
     * Unit, so its result is returned directly.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (this.variant) {
            1 -> (this.create(p1 as StateValue, p2 as CoroutineContinuation) as SuspendTaskLambda2).invokeSuspend(Unit)
            11 -> (this.create(p1 as FlowCollector<*>, p2 as CoroutineContinuation) as SuspendTaskLambda2).invokeSuspend(Unit)
            else -> (this.create(p1 as CoroutineScope, p2 as CoroutineContinuation) as SuspendTaskLambda2).invokeSuspend(Unit)
        }
    }
}
