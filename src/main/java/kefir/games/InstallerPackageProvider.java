/*
 * Reports which package installed the calling app and whether a given package is present on the
 * device, both through the activity's PackageManager.
 */
package kefir.games;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

public final class InstallerPackageProvider {
    public static String getPackageName(Activity activity) {
        PackageManager pm = activity.getPackageManager();
        String packageName = activity.getPackageName();
        String result = null;
        try {
            // Android 11 (API 30) and later read the installer from the install source info; older
            // releases use the older direct lookup.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                result = pm.getInstallSourceInfo(packageName).getInstallingPackageName();
            } else {
                result = pm.getInstallerPackageName(packageName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stays null when no installer is recorded or either lookup throws.
        return result;
    }

    public static boolean isAppInstalled(Activity activity, String packageName) {
        try {
            PackageManager pm = activity.getPackageManager();
            // The returned info is unused; only the absence of NameNotFoundException matters,
            // meaning the package exists.
            pm.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }
}
