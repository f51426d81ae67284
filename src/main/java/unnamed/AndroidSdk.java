/*
 * Exposes the running Android API level as a nullable static that is worked out once, when the
 * class loads. Any failure of the lookup, such as the Android class being absent, gives null
 * instead of an error.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class AndroidSdk {
    @NotNull
    public static final AndroidSdk INSTANCE = new AndroidSdk();
    public static final Integer sdkInt;

    // Reads Build.VERSION.SDK_INT reflectively; null when unavailable or not positive.
    static {
        Integer positiveLevel = null;
        Integer level;
        try {
            Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (value instanceof Integer) {
                level = (Integer) value;
            } else {
                level = null;
            }
        } catch (Throwable th) {
            level = null;
        }
        // Zero or negative readings count as a failed lookup, so callers only ever see null or a
        // level of at least 1.
        if (level != null && level.intValue() > 0) {
            positiveLevel = level;
        }
        sdkInt = positiveLevel;
    }
}
