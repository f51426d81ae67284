package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the API level found at class load, or null when the Build class or field cannot be read.
 */
public final class AndroidSdk {
    @NotNull
    public static final AndroidSdk INSTANCE = new AndroidSdk();
    public static final Integer sdkInt;

    // Reads Build.VERSION.SDK_INT reflectively; null when unavailable or not positive.
    static {
        Integer num = null;
        Integer num2;
        try {
            Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (value instanceof Integer) {
                num2 = (Integer) value;
            } else {
                num2 = null;
            }
        } catch (Throwable th) {
            num2 = null;
        }
        if (num2 != null && num2.intValue() > 0) {
            num = num2;
        }
        sdkInt = num;
    }
}
