/*
 * Runs one detection pass over a view and tracks the jobs it starts. detect() hands the weakly
 * held view, the handler, an ARGB_8888 bitmap config and a callback bound to this detector to
 * f0.i. Jobs still running sit in pendingTasks and are cancelled through the coroutine task
 * manager. completedResults gathers their output, which PendingTaskCompletion reports once
 * pendingTasks empties.
 */
package io.bidmachine.rendering.internal.detector.brokencreative

import android.graphics.Bitmap
import android.os.Handler
import android.view.View
import com.moloco.sdk.internal.publisher.f0
import io.bidmachine.rendering.model.DetectionResult
import io.bidmachine.rendering.utils.taskmanager.ManagedTask
import io.bidmachine.util.taskmanager.coroutine.CoroutineTaskManager
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import unnamed.DetectionResultListener
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

internal class BrokenCreativeDetector(
    view: View,
    val handler: Handler,
    val intervalMs: Double,
    val items: ArrayList<*>,
    val onResult: DetectionResultListener,
) : ManagedTask(1) {

    /**
     * Runs on the Default dispatcher under a SupervisorJob, so one failed child coroutine does not
     * cancel its siblings.
     */
    val coroutineTaskManager =
        CoroutineTaskManager(
            CoroutineScope(
                CoroutineName("DetectorTaskManager") + SupervisorJob() + Dispatchers.Default,
            ),
        )
    /**
     * Weak so the detector does not keep the view alive; once the view is collected, detect() does
     * nothing.
     */
    val viewRef = WeakReference(view)
    /**
     * Copy-on-write lists let PendingTaskCompletion add and remove entries from other threads
     * while this class iterates them.
     */
    val pendingTasks = CopyOnWriteArrayList<DetectorJob>()
    val completedResults = CopyOnWriteArrayList<DetectionResult>()

    override fun onActiveChanged(active: Boolean) {
        super.onActiveChanged(active)
        // When the task becomes active, every job still pending is cancelled with the true flag
        // and forgotten; a change to inactive leaves them running.
        if (active) {
            pendingTasks.forEach { coroutineTaskManager.cancel(it, true) }
            pendingTasks.clear()
        }
    }

    override fun detect() {
        viewRef.get()?.let {
            // ARGB_8888 asks for four bytes per pixel with a full alpha channel.
            f0.i(
                it,
                handler,
                Bitmap.Config.ARGB_8888,
                io.bidmachine.media3.exoplayer.drm.c(this, 25),
            )
        }
    }
}
