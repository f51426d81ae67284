/*
 * Reports this app's own version code from PackageManager, wrapping success in a LongResult and
 * turning any failure into null.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.pm.PackageInfoCompat;

public final class PackageVersionProvider {
    public final Context context;

    public PackageVersionProvider(Context context) {
        this.context = context;
    }

    public final LongResult getVersionCode() {
        Context context = this.context;
        Object resultValue;
        try {
            ResultCompanion companion = Result.companion;
            String packageName = context.getPackageName();
            PackageManager pm = context.getPackageManager();
            // These getClass calls act as null checks; a null throws and lands in the catch.
            pm.getClass();
            packageName.getClass();
            PackageInfo packageInfo;
            // API 33 and up take the PackageInfoFlags overload; older releases take int flags.
            // Both calls set no flags.
            if (Build.VERSION.SDK_INT >= 33) {
                packageInfo = pm.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0L));
                packageInfo.getClass();
            } else {
                packageInfo = pm.getPackageInfo(packageName, 0);
                packageInfo.getClass();
            }

            long versionCode = PackageInfoCompat.getLongVersionCode(packageInfo);
            resultValue = new LongResult(versionCode);
        } catch (Throwable e) {
            ResultCompanion companion = Result.companion;
            resultValue = new FailureResult(e);
        }

        // Any Throwable, such as NameNotFoundException, becomes a FailureResult and then null, so
        // callers must handle null rather than catch.
        return resultValue instanceof FailureResult ? null : (LongResult) resultValue;
    }
}
