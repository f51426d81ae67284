/*
 * Reads, writes and clears this instant app's cookie, a small byte store kept by the platform.
 * Writes and clears use the platform PackageManager on API 26 and later and the Play services
 * compat manager below that, while reads always go through the compat manager. GetCookieBytes
 * stores a fixed JSON payload before reading, so its read always follows that write.
 */
package com.ixnetor.instant.cookiereader;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.android.gms.instantapps.InstantApps;
import com.google.android.gms.instantapps.PackageManagerCompat;

import java.nio.charset.Charset;

public class CookieReader {
    public String GetCookie(Context context) {
        String cookie = "";
        PackageManagerCompat packageManager = InstantApps.getPackageManagerCompat(context);
        byte[] cookieBytes = packageManager.getInstantAppCookie();
        // UTF-8 matches the charset SaveCookie uses to encode, so stored JSON text decodes back
        // unchanged.
        Charset charset = Charset.forName("UTF-8");

        cookie = new String(cookieBytes, charset);

        return cookie;
    }

    public byte[] GetCookieBytes(Context context) {
        // Overwrites any stored cookie with the fixed payload before reading it back.
        SaveCookie(context);

        // Getting the cookie using PackageManagerCompat
        PackageManagerCompat packageManager = InstantApps.getPackageManagerCompat(context);
        byte[] cookie = packageManager.getInstantAppCookie();

        return cookie;
    }

    public void ClearCookie(Context context) {
        // Clearing the cookie using PackageManager for Android API >= 26
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PackageManager packageManager = context.getPackageManager();
            packageManager.clearInstantAppCookie();
        }
        else {
            PackageManagerCompat packageManager = InstantApps.getPackageManagerCompat(context);
            packageManager.setInstantAppCookie(new byte[0]);
        }
    }

    private void SaveCookie(Context context) {
        // Saving the custom cookie using PackageManager (API >= 26) or PackageManagerCompat
        String str = "{\"server_name\":\"Server 3\",\"license\":1,\"gender\":0,\"name\":\"Player test\",\"skin_color\":1,\"hair_color\":2,\"beard\":1,\"hair\":1}";
        Charset charset = Charset.forName("UTF-8");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PackageManager packageManager = context.getPackageManager();
            packageManager.updateInstantAppCookie(str.getBytes(charset));
        }
        else {
            PackageManagerCompat packageManager = InstantApps.getPackageManagerCompat(context);
            packageManager.setInstantAppCookie(str.getBytes(charset));
        }
    }
}
