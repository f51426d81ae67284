/*
 * Loads an asset from an AssetManager as either an AssetFileDescriptor or an InputStream, chosen
 * once by the constructor's mode. getDataClass, open and close all switch on that same mode. So
 * the object open returns is always the type that getDataClass reports and that close casts to.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public final class AssetStreamLoader extends AssetFetcher {
    // 0 loads file descriptors, any other value loads streams.
    public final int mode;
    public AssetStreamLoader(AssetManager assetManager, String path, int mode) {
        super(0, path, assetManager);
        this.mode = mode;
    }

    @Override
    public final Class getDataClass() {
        switch (mode) {
            case 0:
                return AssetFileDescriptor.class;
            default:
                return InputStream.class;
        }
    }

    /**
     * obj must be what open produced under this same mode, or the cast throws ClassCastException.
     */
    @Override
    public final void close(Object obj) throws IOException {
        switch (mode) {
            case 0:
                ((AssetFileDescriptor) obj).close();
                return;
            default:
                ((InputStream) obj).close();
                return;
        }
    }

    @Override
    public final Object open(AssetManager assetManager, String path) throws IOException {
        switch (mode) {
            case 0:
                return assetManager.openFd(path);
            default:
                return assetManager.open(path);
        }
    }
}
