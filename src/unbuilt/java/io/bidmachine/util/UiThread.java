/*
 * Sends work to the main looper through one MainHandler created when the class loads. postResult
 * delivers a value to a callback by posting a TaskRunnable, and does nothing when the callback is
 * null.
 */
package io.bidmachine.util;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.rendering.ad.view.TaskRunnable;

import io.bidmachine.util.taskmanager.handler.MainHandler;

import java.util.Objects;

public abstract class UiThread {

    public static final MainHandler mainHandler;

    static {
        Looper mainLooper = Looper.getMainLooper();
        // Class initialisation fails here rather than building a handler without a looper.
        Objects.requireNonNull(mainLooper);
        mainHandler = new MainHandler(mainLooper);
    }

    public static final void post(
        @NonNull Runnable runnable
    ) {
        mainHandler.execute(runnable);
    }

    public static void postResult(
        @Nullable Object result,
        @Nullable DeeplinkCallback callback
    ) {
        if (callback == null) {
            return;
        }
        post(new TaskRunnable(6, callback, result));
    }
}
