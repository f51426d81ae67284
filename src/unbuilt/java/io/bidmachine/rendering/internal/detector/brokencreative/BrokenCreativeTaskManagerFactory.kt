/*
 * Each call starts a new named handler thread and wraps its looper in a HandlerTaskManager;
 * start() must come first because a thread has no looper until it runs.
 */
package io.bidmachine.rendering.internal.detector.brokencreative

import android.os.Handler
import android.os.HandlerThread
import io.bidmachine.util.taskmanager.handler.HandlerTaskManager

internal object BrokenCreativeTaskManagerFactory : () -> HandlerTaskManager {

    override fun invoke(): HandlerTaskManager =
        HandlerTaskManager(
            HandlerThread("BrokenCreativeDetectorTaskManager").apply { start() }.let {
                Handler(it.looper)
            },
        )
}
