/*
 * Holds the per-key state of a disk LRU cache entry: one clean file, one temporary file and one
 * recorded length for each of the cache's valueCount values, plus the current editor and a
 * readable flag.
 */
package unnamed;

import java.io.File;

public final class CacheEntry {
    public final LruDiskCache cache;
    public final File[] cleanFiles;
    public DiskEditor currentEditor;
    public final File[] dirtyFiles;
    public final String key;
    public final long[] lengths;
    public boolean readable;

    public CacheEntry(LruDiskCache diskLruCache, String str) {
        this.cache = diskLruCache;
        this.key = str;
        int i = diskLruCache.valueCount;
        File file = diskLruCache.directory;
        this.lengths = new long[i];
        this.cleanFiles = new File[i];
        this.dirtyFiles = new File[i];
        // Builds names as key.index and key.index.tmp; for key abc and valueCount 2 this gives
        // abc.0, abc.0.tmp, abc.1 and abc.1.tmp, with setLength resetting the builder to the abc.
        // prefix each time.
        StringBuilder sb = new StringBuilder(str);
        sb.append('.');
        int length = sb.length();
        for (int i2 = 0; i2 < i; i2++) {
            sb.append(i2);
            this.cleanFiles[i2] = new File(file, sb.toString());
            sb.append(".tmp");
            this.dirtyFiles[i2] = new File(file, sb.toString());
            sb.setLength(length);
        }
    }

    /**
     * Puts a space before every length, so lengths {12, 0} give " 12 0" and an empty array gives
     * an empty string.
     */
    public final String lengthsToString() {
        StringBuilder sb = new StringBuilder();
        for (long j : this.lengths) {
            sb.append(' ');
            sb.append(j);
        }
        return sb.toString();
    }
}
