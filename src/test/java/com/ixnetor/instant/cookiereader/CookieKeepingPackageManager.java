package com.ixnetor.instant.cookiereader;

import android.app.ApplicationPackageManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

/** The device's package service keeping this app's instant-app cookie (Robolectric has none). */
@Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
public class CookieKeepingPackageManager extends ShadowApplicationPackageManager {
    private byte[] cookie = new byte[0];

    @Implementation
    protected byte[] getInstantAppCookie() {
        return cookie.clone();
    }

    @Implementation
    protected void updateInstantAppCookie(byte[] cookie) {
        this.cookie = cookie == null ? new byte[0] : cookie.clone();
    }

    @Implementation
    protected void clearInstantAppCookie() {
        cookie = new byte[0];
    }
}
