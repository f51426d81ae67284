/*
 * Schedules and cancels CancelableTasks on the main-thread handler, keeping each task's canceled
 * flag in step with whether it is posted.
 */
package io.bidmachine;

import io.bidmachine.core.ThreadUtils;

/**
 * Implementation of {@link ExpirationHandler.TaskScheduler} that uses a {@link
 * android.os.Handler}.
 */
public final class HandlerTaskScheduler implements ExpirationHandler.TaskScheduler {

    @Override
    public final void scheduleTask(io.bidmachine.utils.task.CancelableTask task, long delayMs) {
        // Clears a flag left by an earlier cancel so a reused task can run again.
        task.canceled.set(false);
        ThreadUtils.mainHandler.postDelayed(task, delayMs);
    }

    @Override
    public final void cancelTask(io.bidmachine.utils.task.CancelableTask task) {
        task.canceled.set(true);
        ThreadUtils.mainHandler.removeCallbacks(task);
    }
}
