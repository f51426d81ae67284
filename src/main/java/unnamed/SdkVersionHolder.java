package unnamed;

import java.lang.reflect.Field;

import org.jetbrains.annotations.NotNull;

/**
 * Reads Build.VERSION.SDK_INT by reflection, so loading this class does not fail where
 * android.os.Build is absent.
 */
public final class SdkVersionHolder {

    @NotNull
    public static final SdkVersionHolder instance = new SdkVersionHolder();
    public static final Integer sdkInt;

    static {
        Integer sdkInt1;
        // Any lookup or access failure, or a field value that is not an Integer, leaves sdkInt
        // null.
        try {
            Class cls = Class.forName("android.os.Build$VERSION");
            Field declaredField = cls.getField("SDK_INT");

            Object systemObj = declaredField.get(null);
            if (systemObj instanceof Integer) {
                sdkInt1 = (Integer) systemObj;
            } else {
                sdkInt1 = null;
            }
        } catch (Throwable th) {
            sdkInt1 = null;
        }
        // Only positive values count as a known SDK level
        if (sdkInt1 == null || sdkInt1 <= 0) {
            sdkInt1 = null;
        }
        sdkInt = sdkInt1;
    }
}
