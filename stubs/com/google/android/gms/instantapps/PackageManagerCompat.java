// Stands for Google's instant-apps PackageManagerCompat (play-services-instantapps, not served):
// the cookie calls CookieReader makes, handed on to Android's PackageManager instant-app cookie.
package com.google.android.gms.instantapps;

import android.content.Context;

public class PackageManagerCompat {
    private final Context context;

    PackageManagerCompat(Context context) {
        this.context = context;
    }

    public byte[] getInstantAppCookie() {
        return context.getPackageManager().getInstantAppCookie();
    }

    public boolean setInstantAppCookie(byte[] cookie) {
        try {
            context.getPackageManager().updateInstantAppCookie(cookie);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
