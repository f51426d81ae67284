/*
 * Okio source wrapper that stores any Exception thrown by read in failure and rethrows it, so a
 * caller can check failure afterwards.
 */
package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public final class ErrorCapturingSource extends ForwardingSource {
    public Exception failure;

    public ErrorCapturingSource(Source source) {
        super(source);
    }

    @Override
    public final long read(Buffer buffer, long byteCount) throws IOException {
        try {
            return super.read(buffer, byteCount);
        } catch (Exception e) {
            failure = e;
            throw e;
        }
    }
}
