/*
 * Converts InputStream values into ResettableSource objects, each wrapping the stream with the
 * shared BufferPool.
 */
package unnamed;

import java.io.InputStream;

public final class InputStreamLoaderFactory implements ValueConverter2 {
    public final BufferPool encoder;

    public InputStreamLoaderFactory(BufferPool bufferPool) {
        this.encoder = bufferPool;
    }

    @Override
    public final Class getJavaType() {
        return InputStream.class;
    }

    @Override
    public final ResettableSource convert(Object obj) {
        // Any object that is not an InputStream throws ClassCastException here.
        return new IndexedNodeFilterImpl((InputStream) obj, this.encoder);
    }
}
