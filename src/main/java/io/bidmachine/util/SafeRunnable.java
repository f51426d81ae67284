/*
 * A Runnable whose run calls doWork and passes any throwable to onError. Anything onError throws
 * in turn is swallowed, so run never propagates a failure.
 */
package io.bidmachine.util;

import androidx.annotation.NonNull;

public interface SafeRunnable extends Runnable {

    /**
     * The default does nothing, so failures are dropped silently unless an implementation
     * overrides this.
     */
    default void onError(@NonNull Throwable th) {
    }

    @Override
    default void run() {
        try {
            doWork();
        } catch (Throwable th) {
            try {
                onError(th);
            } catch (Throwable ignored) {
            }
        }
    }

    void doWork();
}
