/*
 * Reads the platform SDK level once, at class load, through reflection on
 * android.os.Build$VERSION.SDK_INT, so no direct reference to the Android class is needed. sdkInt
 * is null when that class is absent, as on a plain JVM.
 */
package unnamed;

import java.lang.reflect.Field;

import org.jetbrains.annotations.NotNull;

public final class SdkVersionHolder {

    @NotNull
    public static final SdkVersionHolder instance = new SdkVersionHolder();
    public static final Integer sdkInt;

    static {
        Integer level;
        try {
            Class cls = Class.forName("android.os.Build$VERSION");
            Field sdkIntField = cls.getField("SDK_INT");

            Object value = sdkIntField.get(null);
            if (value instanceof Integer) {
                level = (Integer) value;
            } else {
                level = null;
            }
        } catch (Throwable th) {
            level = null;
        }
        // Only positive values count as a known SDK level
        if (level == null || level <= 0) {
            level = null;
        }
        sdkInt = level;
    }
}
