/*
 * Keeps a context and a lazily computed value whose initializer is an ActionDispatcher given this
 * provider. It also offers a static package-info lookup that picks the PackageManager overload by
 * platform level.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public final class PackageInfoProvider {
    public final Context context;
    public final SynchronizedLazy packageInfoLazy;

    public PackageInfoProvider(Context context) {
        this.context = context;
        this.packageInfoLazy = LazyFactory.lazy(new ActionDispatcher(this, 26));
    }

    public static final PackageInfo getPackageInfo(PackageManager manager, String packageName) throws PackageManager.NameNotFoundException {
        // On API 33 and above the flags-object overload is used; PackageInfoFlags.of(0L) matches
        // the plain 0 passed on older releases. An unknown package throws NameNotFoundException on
        // either path.
        if (Build.VERSION.SDK_INT >= 33) {
            PackageManager.PackageInfoFlags flagsOf = PackageManager.PackageInfoFlags.of(0L);
            PackageInfo packageInfo = manager.getPackageInfo(packageName, flagsOf);
            return packageInfo;
        }
        PackageInfo packageInfo2 = manager.getPackageInfo(packageName, 0);
        return packageInfo2;
    }
}
