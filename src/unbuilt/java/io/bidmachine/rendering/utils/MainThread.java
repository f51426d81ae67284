/*
 * Posts work to TaskHandler.handler after marking any Cancellable task as not cancelable. post
 * runs the task inline when the caller is already on that handler's looper and queues it
 * otherwise. postDelayed always queues.
 */
package io.bidmachine.rendering.utils;

import android.os.Looper;

import androidx.annotation.NonNull;

import io.bidmachine.rendering.internal.DelayedTask;

import io.bidmachine.rendering.utils.taskmanager.TaskHandler;

import io.bidmachine.util.Cancellable;

public abstract class MainThread {

    public static final TaskHandler handler = new TaskHandler();

    public static void postDelayed(@NonNull DelayedTask task, long delay) {
        handler.getClass();
        // Failures from setCancelable are swallowed, so the task is still posted.
        try {
            if (task instanceof Cancellable) {
                ((Cancellable) task).setCancelable(false);
            }
        } catch (Throwable ignored) {
        }
        TaskHandler.handler.postDelayed(task, delay);
    }

    public static void post(@NonNull Runnable runnable) {
        handler.getClass();
        try {
            if (runnable instanceof Cancellable) {
                ((Cancellable) runnable).setCancelable(false);
            }
        } catch (Throwable ignored) {
        }
        // Run inline when already on the handler's thread.
        if (Looper.myLooper() == TaskHandler.handler.getLooper()) {
            // Inline execution means the runnable finishes before post returns, ahead of any
            // messages already queued on that looper.
            runnable.run();
        } else {
            TaskHandler.handler.post(runnable);
        }
    }
}
