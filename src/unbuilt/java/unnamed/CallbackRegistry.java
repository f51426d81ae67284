/*
 * Downloads an image over HTTPS and decodes it into a Bitmap. A successful result is stored in the
 * memory cache and written as a PNG file to the disk cache, both under the key's value. Connection
 * and decode errors are rethrown to the caller after the connection is closed, while disk-write
 * errors are only printed and the bitmap is still returned.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;

public final class CallbackRegistry {

    public final BitmapMemoryCache memoryCache;

    public final BitmapDiskCache diskCache;

    public final DownloadDispatcher dispatcher;

    public CallbackRegistry(BitmapMemoryCache memoryCache, BitmapDiskCache diskCache,
                            DownloadDispatcher dispatcher) {
        this.memoryCache = memoryCache;
        this.diskCache = diskCache;
        this.dispatcher = dispatcher;
    }

    public final Bitmap downloadBitmap(String url, BitmapKey cacheMode) throws IOException {
        Bitmap bitmap;
        HttpsURLConnection httpsURLConnection = null;
        try {
            URLConnection urlConnection = new URL(url).openConnection();
            // A URL whose connection is not HTTPS fails this cast; the catch below sees a null
            // connection and rethrows.
            httpsURLConnection = (HttpsURLConnection) urlConnection;
            // The connect and read timeouts are 10000 ms each, so a stalled server fails after 10
            // seconds per phase.
            httpsURLConnection.setConnectTimeout(10000);
            httpsURLConnection.setReadTimeout(10000);
            httpsURLConnection.setDoInput(true);
            httpsURLConnection.connect();
            // Only status 200 is decoded; any other code gives null, which skips both caches.
            if (httpsURLConnection.getResponseCode() == 200) {
                InputStream inputStream = httpsURLConnection.getInputStream();
                Bitmap bitmapDecodeStream;
                try {
                    // decodeStream can also yield null for data it cannot decode, which likewise
                    // ends in a null return with nothing cached.
                    bitmapDecodeStream = BitmapFactory.decodeStream(inputStream);
                } catch (Throwable th) {
                    StreamUtils.closeFinally(inputStream, th);
                    throw th;
                }
                StreamUtils.closeFinally(inputStream, null);
                bitmap = bitmapDecodeStream;
            } else {
                bitmap = null;
            }
        } catch (Throwable th) {
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
            throw th;
        }
        httpsURLConnection.disconnect();
        if (bitmap != null) {
            // Keep the downloaded bitmap in memory and on disk
            BitmapMemoryCache memory = this.memoryCache;
            String key = cacheMode.value;
            memory.cache.put(key, bitmap);
            BitmapDiskCache disk = this.diskCache;
            String key2 = cacheMode.value;
            // The lock serializes writers into the shared cache directory, so two downloads cannot
            // write files there at once.
            synchronized (disk.lock) {
                Object result;
                try {
                    ResultLogger companion = OperationResult.companion;
                    // The file name is the key string itself, placed directly inside cacheDir.
                    FileOutputStream fileOutputStream = new FileOutputStream(new File(disk.cacheDir, key2));
                    boolean compressed;
                    try {
                        compressed = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    } catch (Throwable th) {
                        StreamUtils.closeFinally(fileOutputStream, th);
                        throw th;
                    }
                    fileOutputStream.close();
                    // A false result from compress is stored as a plain value, not as a failure,
                    // so only thrown errors are printed below.
                    result = compressed;
                } catch (Throwable th) {
                    ResultLogger failureCompanion = OperationResult.companion;
                    result = new OperationFailure(th);
                }
                Throwable error = OperationResult.exceptionOrNull(result);
                if (error != null) {
                    error.printStackTrace();
                }
            }
            return bitmap;
        }
        return null;
    }

}
