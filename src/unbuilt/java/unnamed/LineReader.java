/*
 * Reads newline-terminated lines from a file stream through an 8192-byte buffer, where pos and
 * limit bound the bytes not yet returned. readLine first looks for a line feed among the buffered
 * bytes and, failing that, copies them into a LineBuffer and refills until one appears. All reads
 * and close lock on the stream. After close the buffer is null, so readLine throws IOException.
 */
package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {
    public byte[] buffer;
    public final Charset charset;
    public int limit;
    public int pos;
    public final FileInputStream stream;

    public LineReader(FileInputStream fileInputStream, Charset charset) {
        // throw null raises NullPointerException for a missing charset, and only the charset in
        // CharsetHolder.supported is accepted.
        if (charset == null) {
            throw null;
        }
        if (!charset.equals(CharsetHolder.supported)) {
            ExceptionThrowers.throwIllegalArgumentMessage("Unsupported encoding");
            throw null;
        }
        this.stream = fileInputStream;
        this.charset = charset;
        this.buffer = new byte[8192];
    }

    @Override
    public final void close() throws IOException {
        synchronized (this.stream) {
            if (this.buffer != null) {
                this.buffer = null;
                this.stream.close();
            }
        }
    }

    public final String readLine() throws IOException {
        synchronized (this.stream) {
            byte[] buf = this.buffer;
            if (buf != null) {
                // An exhausted buffer is refilled first; end of file here, with nothing pending,
                // throws EOFException rather than returning null.
                if (this.pos >= this.limit) {
                    int read = this.stream.read(buf, 0, buf.length);
                    if (read == -1) {
                        throw new EOFException();
                    }
                    this.pos = 0;
                    this.limit = read;
                }
                int i = this.pos;
                while (i != this.limit) {
                    // Example: buffered bytes ab\r\ncd with pos 0 find the line feed at 3 and the
                    // carriage return at 2, so the call returns ab and leaves pos at 4.
                    if (this.buffer[i] == 10) {
                        int start = this.pos;
                        int end = i;
                        // a '\r' right before the '\n' is not part of the line
                        if (!(i == start || this.buffer[i - 1] != 13)) {
                            end--;
                        }
                        String line = new String(this.buffer, start, end - start, this.charset.name());
                        this.pos = i + 1;
                        return line;
                    }
                    i++;
                }
                // Sized for the leftover bytes plus 80 more for the continuation.
                LineBuffer out = new LineBuffer(this, (this.limit - this.pos) + 80);
                while (true) {
                    byte[] current = this.buffer;
                    int start = this.pos;
                    out.write(current, start, this.limit - start);
                    // Marking the buffer empty before reading means a failed read leaves pos at or
                    // past limit, so the next call refills instead of copying the same bytes
                    // again.
                    this.limit = -1;
                    InputStream inputStream = this.stream;
                    byte[] target = this.buffer;
                    int read = inputStream.read(target, 0, target.length);
                    if (read == -1) {
                        // End of file before any line feed throws EOFException, and the partial
                        // line copied so far is discarded.
                        throw new EOFException();
                    }
                    this.pos = 0;
                    this.limit = read;
                    int j = 0;
                    while (j != this.limit) {
                        if (this.buffer[j] == 10) {
                            int from = this.pos;
                            if (j != from) {
                                out.write(this.buffer, from, j - from);
                            }
                            this.pos = j + 1;
                            return out.toString();
                        }
                        j++;
                    }
                }
            }
            throw new IOException("LineReader is closed");
        }
    }
}
