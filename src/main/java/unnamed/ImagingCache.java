/*
 * Creates an "imaging_cache" directory under the context's cache directory if it does not exist
 * yet, then keeps that directory and a new lock object in final fields.
 */
package unnamed;

import java.io.File;

public final class ImagingCache {

    public final File cacheDir;
    public final Object lock;

    public ImagingCache(android.content.Context context) {

        // Each getClass call throws NullPointerException when context is null.
        context.getClass();

        context.getClass();

        File baseDir = context.getCacheDir();
        File imagingDir = new File(baseDir, "imaging_cache");

        if (!imagingDir.exists()) {
            imagingDir.mkdirs();
        }

        this.cacheDir = imagingDir;
        this.lock = new Object();
    }
}
