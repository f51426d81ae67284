/*
 * Each call starts a new named handler thread and returns a ThreadHandlerTaskManager on its
 * looper; start() comes first because a thread has no looper until it runs.
 */
package io.bidmachine.rendering.internal.meanbackground

import android.os.Handler
import android.os.HandlerThread
import io.bidmachine.util.taskmanager.handler.ThreadHandlerTaskManager

internal object BackgroundTaskManagerFactory : () -> ThreadHandlerTaskManager {

    override fun invoke(): ThreadHandlerTaskManager =
        ThreadHandlerTaskManager(HandlerThread("BackgroundHandlerTaskManager").apply { start() }.let {
            Handler(it.looper)
        })
}
