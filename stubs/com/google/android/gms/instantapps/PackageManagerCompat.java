// Stands for Google's instant-apps PackageManagerCompat (play-services-instantapps, not served):
// the cookie calls CookieReader makes; the app's cookie bytes are kept on the device, and one
// longer than the platform's getInstantAppCookieMaxBytes() is refused. null or empty clears it.
package com.google.android.gms.instantapps;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

public class PackageManagerCompat {
    private static final String COOKIE = "cookie";
    private final Context context;
    private final SharedPreferences store;

    PackageManagerCompat(Context context) {
        this.context = context;
        store = context.getApplicationContext()
                .getSharedPreferences("com.google.android.gms.instantapps", Context.MODE_PRIVATE);
    }

    public byte[] getInstantAppCookie() {
        return Base64.decode(store.getString(COOKIE, ""), Base64.NO_WRAP);
    }

    public boolean setInstantAppCookie(byte[] cookie) {
        if (cookie != null && cookie.length > context.getPackageManager().getInstantAppCookieMaxBytes()) {
            return false;
        }
        store.edit().putString(COOKIE, cookie == null ? "" : Base64.encodeToString(cookie, Base64.NO_WRAP)).commit();
        return true;
    }
}
