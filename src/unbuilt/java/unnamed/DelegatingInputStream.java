/*
 * Wraps a ByteSource2 and forwards every InputStream call to it. read and skip also store any
 * IOException they throw in lastException before rethrowing it, so the failure stays readable
 * afterwards.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class DelegatingInputStream extends InputStream {
    public static final ArrayDeque pool;
    /**
     * Must be set before any stream method is called, since every method dereferences it.
     */
    public ByteSource2 delegate;
    /**
     * Records only failures from read and skip; close failures are not stored, and a later
     * successful read does not clear it.
     */
    public IOException lastException;

    static {
        // Makes sure CharTable is initialized before the pool is created.
        char[] chars = CharTable.chars;
        pool = new ArrayDeque(0);
    }

    @Override
    public final int available() {
        return this.delegate.available();
    }

    @Override
    public final void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public final void mark(int i) {
        this.delegate.mark(i);
    }

    @Override
    public final boolean markSupported() {
        // getClass() only forces a NullPointerException when delegate is unset; mark support is
        // reported as true whatever the delegate does.
        this.delegate.getClass();
        return true;
    }

    @Override
    public final int read() throws IOException {
        try {
            return this.delegate.read();
        } catch (IOException iOException) {
            this.lastException = iOException;
            throw iOException;
        }
    }

    @Override
    public final synchronized void reset() {
        this.delegate.reset();
    }

    @Override
    public final long skip(long j) throws IOException {
        try {
            return this.delegate.skip(j);
        } catch (IOException iOException) {
            this.lastException = iOException;
            throw iOException;
        }
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        try {
            return this.delegate.read(bArr, i, i2);
        } catch (IOException iOException) {
            this.lastException = iOException;
            throw iOException;
        }
    }

    @Override
    public final int read(byte[] bArr) throws IOException {
        try {
            return this.delegate.read(bArr);
        } catch (IOException iOException) {
            this.lastException = iOException;
            throw iOException;
        }
    }
}
