/*
 * Adds a "(TEST MODE) " prefix to the base formatter's message whenever InitManager reports test
 * mode. The flag is read on each call, so turning it on or off takes effect at once.
 */
package io.bidmachine;

import io.bidmachine.media3.exoplayer.source.o;

public final class TestModeMessageFormatter extends o {

    @Override
    public final String i(Object subject, String message, io.bidmachine.utils.lazy.LazyValue lazy, Throwable tr) {
        String msg = super.i(subject, message, lazy, tr);
        return InitManager.getInstance().testMode ? "(TEST MODE) ".concat(msg) : msg;
    }

    public TestModeMessageFormatter(int i) {
        super(i);
    }
}
