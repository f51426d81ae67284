/*
 * Buffered stream that can be pointed at a new target after closing and keeps its buffer. close
 * sets the closed flag. reset only works once that flag is set, and it swaps in the new stream,
 * drops any buffered bytes and clears the flag.
 */
package unnamed;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.io.BufferedOutputStream;
import java.io.OutputStream;

public final class ReusableBufferedOutputStream extends BufferedOutputStream {

    public boolean closed;

    public final void reset(OutputStream outputStream) {
        // Fails unless close ran first, so the previous target is never replaced while still open.
        Assertions.checkState(this.closed);
        this.out = outputStream;
        this.count = 0;
        this.closed = false;
    }

    // Closes the underlying stream even if flushing fails, then rethrows the first failure
    @Override
    public final void close() {
        // Set before flushing, so reset is still allowed even if close then throws.
        this.closed = true;
        Throwable failure = null;
        try {
            flush();
        } catch (Throwable e) {
            failure = e;
        }
        try {
            this.out.close();
        } catch (Throwable e) {
            if (failure == null) {
                failure = e;
            }
        }
        if (failure == null) {
            return;
        }
        Util.sneakyThrow(failure);
    }

    public ReusableBufferedOutputStream(OutputStream outputStream) {
        super(outputStream);
    }

    public ReusableBufferedOutputStream(OutputStream outputStream, int bufferSize) {
        super(outputStream, bufferSize);
    }
}
