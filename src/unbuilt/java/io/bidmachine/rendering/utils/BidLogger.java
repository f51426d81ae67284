/*
 * A LogSink that forwards messages to BidLogCore only while BidLogCore.loggingEnabled is set. Info
 * and debug log with the error flag false, and error logs with it true. The text supplier is
 * invoked only after the flag check, so messages are never built when logging is off.
 */
package io.bidmachine.rendering.utils;

import androidx.annotation.Nullable;

import io.bidmachine.BidLogCore;

import io.bidmachine.util.log.LogSink;

import kotlin.jvm.functions.Function0;

public final class BidLogger implements LogSink {

    /**
     * The supplier's result is cast to String, so a supplier returning another type fails here
     * rather than in BidLogCore.
     */
    public static void logIfEnabled(@Nullable Object sender, Function0 text) {
        if (!BidLogCore.loggingEnabled) {
            return;
        }
        if (sender != null) {
            BidLogCore.log(sender, (String) text.invoke(), false);
        } else {
            BidLogCore.log(null, (String) text.invoke(), false);
        }
    }

    @Override
    public final void info(@Nullable Object sender, Function0 text) {
        // Calling getClass on a null supplier throws NullPointerException, even when logging is
        // disabled; debug has no such check.
        text.getClass();
        logIfEnabled(sender, text);
    }

    @Override
    public final void error(@Nullable Object sender, Function0 text) {
        if (!BidLogCore.loggingEnabled) {
            return;
        }
        if (sender != null) {
            BidLogCore.log(sender, (String) text.invoke(), true);
        } else {
            BidLogCore.log(null, (String) text.invoke(), true);
        }
    }

    @Override
    public final void debug(@Nullable Object sender, Function0 text) {
        logIfEnabled(sender, text);
    }
}
