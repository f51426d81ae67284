/*
 * Consumer of File values that forwards each received file unchanged to a static AppMetrica
 * internal method.
 */
package unnamed;

import io.appmetrica.analytics.coreapi.internal.backport.Consumer;

import java.io.File;

public final class FileConsumer implements Consumer<File> {
    @Override
    public final void consume(File file) {
        io.appmetrica.analytics.impl.og.a(file);
    }
}
