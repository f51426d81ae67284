// Stands for Google's instant-apps library (com.google.android.gms:play-services-instantapps, not served):
// only getPackageManagerCompat, whose cookie goes to the platform PackageManager.
package com.google.android.gms.instantapps;

import android.content.Context;

public final class InstantApps {
    private InstantApps() {}

    public static PackageManagerCompat getPackageManagerCompat(Context context) {
        return new PackageManagerCompat(context);
    }
}
