package unnamed;

import java.io.File;

public final class ImagingCache {

    public final File cacheDir;
    public final Object lock;

    public ImagingCache(android.content.Context contextHolder) {

        // Each getClass call throws NullPointerException when contextHolder is null.
        contextHolder.getClass();

        contextHolder.getClass();

        File baseDir = contextHolder.getCacheDir();
        File imagingDir = new File(baseDir, "imaging_cache");

        if (!imagingDir.exists()) {
            // A failed mkdirs is not detected here; cacheDir is set either way.
            imagingDir.mkdirs();
        }

        this.cacheDir = imagingDir;
        this.lock = new Object();
    }
}
