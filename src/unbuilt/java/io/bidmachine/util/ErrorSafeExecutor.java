/*
 * A callback whose execute passes the value to handle and sends any throwable to onError. Errors
 * thrown by onError are ignored, and the default onError drops failures.
 */
package io.bidmachine.util;

import androidx.annotation.NonNull;

import kotlin.Unit;

public interface ErrorSafeExecutor extends DeeplinkCallback {

    default void onError(@NonNull Throwable th) {
    }

    @Override
    default void execute(@NonNull Object obj) {
        try {
            handle(obj);
        } catch (Throwable th) {
            try {
                onError(th);
                Unit unit = Unit.INSTANCE;
            } catch (Throwable ignored) {
            }
        }
    }

    void handle(@NonNull Object obj);
}
