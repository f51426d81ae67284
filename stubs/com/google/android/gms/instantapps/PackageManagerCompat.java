// Stands for Google's instant-apps PackageManagerCompat (play-services-instantapps, not served):
// the cookie calls CookieReader makes, handed on to the platform PackageManager; one longer than
// getInstantAppCookieMaxBytes() is refused, and null clears it.
package com.google.android.gms.instantapps;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageManagerCompat {
    private final Context context;

    PackageManagerCompat(Context context) {
        this.context = context;
    }

    public byte[] getInstantAppCookie() {
        return context.getPackageManager().getInstantAppCookie();
    }

    public boolean setInstantAppCookie(byte[] cookie) {
        PackageManager packageManager = context.getPackageManager();
        if (cookie != null && cookie.length > packageManager.getInstantAppCookieMaxBytes()) {
            return false;
        }
        packageManager.updateInstantAppCookie(cookie);
        return true;
    }
}
