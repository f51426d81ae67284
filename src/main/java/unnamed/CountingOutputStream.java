/*
 * Discards every byte written and only adds how many there were to byteCount, so it measures the
 * size a writer would produce.
 */
package unnamed;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {
    public long byteCount;

    @Override
    public final void write(int b) {
        this.byteCount += 1L;
    }

    @Override
    public final void write(byte[] b) {
        this.byteCount += b.length;
    }

    @Override
    public final void write(byte[] b, int off, int len) {
        // Rejects a negative offset or length, an offset past the array, or an end that overflows
        // int: off 1 with len Integer.MAX_VALUE gives a negative end and throws.
        if (off >= 0 && off <= b.length && len >= 0) {
            int end = off + len;
            if (end <= b.length && end >= 0) {
                this.byteCount += len;
                return;
            }
        }
        throw new IndexOutOfBoundsException();
    }
}
