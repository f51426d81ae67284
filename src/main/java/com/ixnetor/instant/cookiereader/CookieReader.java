package com.ixnetor.instant.cookiereader;

import android.content.Context;

import com.google.android.gms.instantapps.InstantApps;
import com.google.android.gms.instantapps.PackageManagerCompat;

import java.nio.charset.Charset;

/**
 * Reads, overwrites and clears this instant app's cookie. Bytes are always treated as UTF-8.
 */
public class CookieReader {
    public String GetCookie(Context context) {
        String cookie = "";
        PackageManagerCompat packageManager = InstantApps.getPackageManagerCompat(context);
        byte[] cookieBytes = packageManager.getInstantAppCookie();
        Charset charset = Charset.forName("UTF-8");

        cookie = new String(cookieBytes, charset);

        return cookie;
    }

    public byte[] GetCookieBytes(Context context) {
        // The fixed JSON payload is written first, so this always returns that payload rather than
        // any earlier cookie.
        SaveCookie(context);

        // Getting the cookie using PackageManagerCompat
        PackageManagerCompat packageManager = InstantApps.getPackageManagerCompat(context);
        byte[] cookie = packageManager.getInstantAppCookie();

        return cookie;
    }

    public void ClearCookie(Context context) {
        // Clearing the cookie using PackageManagerCompat: null clears it
        PackageManagerCompat packageManager = InstantApps.getPackageManagerCompat(context);
        packageManager.setInstantAppCookie(null);
    }

    private void SaveCookie(Context context) {
        // Saving the custom cookie using PackageManagerCompat
        String str = "{\"server_name\":\"Server 3\",\"license\":1,\"gender\":0,\"name\":\"Player test\",\"skin_color\":1,\"hair_color\":2,\"beard\":1,\"hair\":1}";
        Charset charset = Charset.forName("UTF-8");

        PackageManagerCompat packageManager = InstantApps.getPackageManagerCompat(context);
        packageManager.setInstantAppCookie(str.getBytes(charset));
    }
}
