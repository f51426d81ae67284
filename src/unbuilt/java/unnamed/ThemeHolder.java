/*
 * Keeps the current SdkTheme, LIGHT at first, in an AtomicReference for atomic replacement.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import ru.rustore.sdk.pay.model.SdkTheme;

public final class ThemeHolder {
    public final AtomicReference<SdkTheme> theme = new AtomicReference<>(SdkTheme.LIGHT);
}
