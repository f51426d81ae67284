/*
 * Holds the scheduling state of one detection run: a detector, three atomic flags and a handler
 * task manager made through LazyFactory. schedule re-arms the detector after config.delayMs only
 * while the task is started, not done and not cancelled; cancelScheduled and reset stop it. All
 * three methods synchronize on lock, which is reentrant, so their nested calls do not deadlock.
 */
package io.bidmachine.rendering.internal.detector.brokencreative

import io.bidmachine.rendering.model.DetectionConfig
import io.bidmachine.rendering.model.DetectionResult
import unnamed.LazyFactory
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

internal class DetectionTask(
    val priority: Int,
    val name: String,
    val config: DetectionConfig,
    val onFinished: io.bidmachine.media3.exoplayer.drm.c,
) {
    @Volatile
    var startedAt: Long = 0L
    var detector: BrokenCreativeDetector? = null
    val taskManager = LazyFactory.create(BrokenCreativeTaskManagerFactory)
    val listeners = CopyOnWriteArrayList<(DetectionResult) -> Unit>()

    val isStarted = AtomicBoolean(false)
    val isCancelled = AtomicBoolean(false)
    val isDone = AtomicBoolean(false)
    val lock = Any()

    val isActive get() = isStarted.get() && !isDone.get() && !isCancelled.get()

    fun cancelScheduled() {
        synchronized(lock) {
            detector ?: return
            taskManager.value.cancel(detector!!, true)
        }
    }

    fun schedule() {
        synchronized(lock) {
            cancelScheduled()
            if (!isActive) return
            detector ?: return
            val delayMs = config.delayMs
            try {
                // After the cancel with true above, cancels again with false and queues the
                // detector; an exception from either call is swallowed.
                taskManager.value.cancel(detector!!, false)
                taskManager.value.schedule(delayMs, detector!!)
            } catch (e: Throwable) {
                // A failed reschedule is ignored
            }
        }
    }

    fun reset() {
        synchronized(lock) {
            isStarted.set(false)
            cancelScheduled()
            detector = null
        }
    }
}
