/*
 * ScopedTask keeps up to five untyped captured values and an integer kind, and invoke casts those
 * values to what the chosen kind expects before running that task in the caller's coroutine scope.
 * Kind 0 runs an image render job, kind 1 records a revenue event under a mutex, kind 2 runs a
 * file download on the IO dispatcher, kind 3 hands a looked-up view to a processor, and kind 4
 * computes corner rectangles and processes them in parallel. Kind 5 runs a block under a mutex,
 * and any other kind awaits readiness, downloads content and wraps it in a Result.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View
import com.moloco.sdk.IlrdRequest
import com.moloco.sdk.internal.MolocoLogger
import java.io.File
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * A coroutine block run inside a [CoroutineScope]; [kind] selects which task is run
 * and the captured values are read according to it.
 */
class ScopedTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int,
) {

    /**
     * Leaves first, second and third null, so it suits kinds that read only fourth and fifth, such
     * as 1 and 5.
     */
    constructor(fourth: Any?, fifth: Any?, kind: Int) : this(null, null, null, fourth, fifth, kind)

    /**
     * Puts the arguments in the slots that kind 4 reads: background in second, rect in third,
     * context in fourth and bitmap in fifth.
     */
    constructor(
        bitmap: Bitmap,
        rect: Rect,
        background: io.bidmachine.rendering.internal.meanbackground.y,
        context: CoroutineContext,
    ) : this(null, background, rect, context, bitmap, 4)

    /**
     * A slot holding the wrong type for the kind fails its cast with ClassCastException. Kinds 1
     * to 3 return Unit, kind 4 returns the list of async results, and kind 5 returns whatever its
     * block returns.
     */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(scope: CoroutineScope): Any? = when (kind) {
        0 -> {
            val host = first as ImageHost
            // The host goes in twice, and only whether a bitmap was captured is passed on, not the
            // bitmap itself.
            ImageRenderJob(
                host,
                (second as ImageState).source,
                0,
                host,
                third as ImageRequestOptions,
                fourth as ImageCallback,
                fifth as Bitmap? != null,
            ).execute(host)
        }
        1 -> {
            val repository = fourth as com.moloco.sdk.internal.ilrd.c
            val event = fifth as com.moloco.sdk.internal.ilrd.l
            // The add, count and flush steps all run under the repository mutex, so concurrent
            // calls cannot interleave between adding an event and checking the batch size.
            repository.q.withLock {
                repository.d()
                val events = repository.s
                repository.n.a(repository.e, com.moloco.sdk.internal.ilrd.b(repository, null, 1))
                val r = repository.r
                if (r != null) {
                    // Locale.ROOT keeps the uppercased format name the same on every device
                    // locale.
                    r.a(event.a.adFormat.uppercase(Locale.ROOT))
                }
                val revenue: IlrdRequest.ImpressionLevelRevenue = com.moloco.sdk.internal.ilrd.c.a(repository, event)
                events.add(revenue)
                MolocoLogger.info("IlrdEventsRepository", "Event id " + revenue.eventId + " added. Count: " + events.size)
                // Uses >=, so with a threshold of 10 the tenth event added triggers the flush.
                val batchSizeReached = events.size >= repository.f
                if (batchSizeReached) {
                    MolocoLogger.info("IlrdEventsRepository", "batch size reached")
                }
                if (batchSizeReached) {
                    repository.f()
                }
            }
            Unit
        }
        2 -> {
            val url = second as String
            val loader = first as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.m
            val cache = loader.b
            // withContext suspends until the block finishes on IO. If the block throws, the url
            // stays in both maps and the exception propagates.
            withContext(
                Dispatchers.IO,
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.c(
                    cache,
                    url,
                    third as File,
                    fifth as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.b,
                    fourth as String,
                    null,
                ) as suspend CoroutineScope.() -> Any?,
            )
            // The url leaves both maps only after the block has returned.
            loader.f.remove(url)
            loader.g.remove(url)
            Unit
        }
        3 -> {
            val processor = first as com.moloco.sdk.acm.eventprocessing.e
            val adForm = second as io.bidmachine.rendering.internal.adform.a
            // If no view is found, nothing runs and Unit is returned.
            val view = com.moloco.sdk.acm.eventprocessing.e.w(processor, adForm) as View?
            if (view != null) {
                processor.C(
                    view,
                    third as io.bidmachine.rendering.model.f,
                    adForm.q_2,
                    fourth as Runnable,
                    fifth as Runnable,
                )
            }
            Unit
        }
        4 -> {
            val background = second as io.bidmachine.rendering.internal.meanbackground.y
            val holder = background.d
            val bounds = third as Rect
            val config = holder.c_3 as io.bidmachine.rendering.internal.meanbackground.e
            // One square per corner of the bounds, inset from the edges.
            val rects: List<Rect> = if (bounds.isEmpty) {
                emptyList()
            } else {
                // Worked example: bounds (0,0,100,80), inset 5 and size 20 give (5,5,25,25),
                // (75,5,95,25), (5,55,25,75) and (75,55,95,75). Empty bounds produce no rects, so
                // nothing is started.
                UnboxedEnums.values(4).map { corner ->
                    val sizer = config.c
                    val inset = sizer.a(bounds.width(), bounds.height(), config.a)
                    val size = sizer.a(bounds.width(), bounds.height(), config.b)
                    when (UnboxedEnums.ordinal(corner)) {
                        0 -> {
                            val left = bounds.left + inset
                            val top = bounds.top + inset
                            Rect(left, top, left + size, size + top)
                        }
                        1 -> {
                            val right = bounds.right - inset
                            val top = bounds.top + inset
                            Rect(right - size, top, right, size + top)
                        }
                        2 -> {
                            val left = bounds.left + inset
                            val bottom = bounds.bottom - inset
                            Rect(left, bottom - size, size + left, bottom)
                        }
                        3 -> {
                            val right = bounds.right - inset
                            val bottom = bounds.bottom - inset
                            Rect(right - size, bottom - size, right, bottom)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
            val context = fourth as CoroutineContext
            val bitmap = fifth as Bitmap
            // Starts one async per rect on the given context plus an extra element. awaitAll
            // returns results in rect order and fails as soon as any of them fails.
            rects.map { rect ->
                scope.async(
                    context + io.bidmachine.rendering.internal.i.i.a(),
                    block = com.moloco.sdk.internal.publisher.u(background, bitmap, rect, null, 10)
                        as suspend CoroutineScope.() -> Any?,
                )
            }.awaitAll()
        }
        5 -> {
            val mutex = fourth as Mutex
            val block = fifth as suspend CoroutineScope.() -> Any?
            mutex.withLock {
                block(scope)
            }
        }
        else -> {
            val coordinator = first as DownloadCoordinator
            // The download waits until the coordinator signals ready.
            coordinator.ready.await()
            val url = second as String
            val result = coordinator.downloader.value.a(url, third as File, fourth as DownloadOptions)
            val content = result.getOrNull()
            val key = fifth as io.bidmachine.util.download.e
            // The key is removed under the shared lock whether the download succeeded or not.
            synchronized(coordinator.lock) {
                coordinator.activeDownloads.remove(key)
            }
            if (content == null) {
                // The original failure, if there was one, is kept as the cause.
                Result.failure(Exception("Failed to download content from url ($url)", result.exceptionOrNull()))
            } else {
                Result.success(content)
            }
        }
    }
}
