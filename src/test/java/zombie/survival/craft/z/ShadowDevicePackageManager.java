// Stands for the device's package service on the Robolectric host: Robolectric's
// ApplicationPackageManager keeps no instant-app cookie, so this shadow keeps the app's one cookie,
// whichever context asks, and clears it between tests (Robolectric calls the @Resetter of a
// shadow that a ShadowProvider names; Provider below is listed in META-INF/services).
package zombie.survival.craft.z;

import android.app.ApplicationPackageManager;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;
import org.robolectric.shadows.ShadowApplicationPackageManager;

@Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
public class ShadowDevicePackageManager extends ShadowApplicationPackageManager {
    private static byte[] cookie = new byte[0];

    @Implementation
    protected byte[] getInstantAppCookie() {
        return cookie.clone();
    }

    @Implementation
    protected void updateInstantAppCookie(byte[] cookie) {
        ShadowDevicePackageManager.cookie = cookie == null ? new byte[0] : cookie.clone();
    }

    @Implementation
    protected void clearInstantAppCookie() {
        cookie = new byte[0];
    }

    @Resetter
    public static void clearCookie() {
        cookie = new byte[0];
    }

    public static class Provider implements ShadowProvider {
        @Override
        public void reset(ClassTracker classTracker) {
            clearCookie();
        }

        @Override
        public String[] getProvidedPackageNames() {
            return new String[0];
        }

        @Override
        public Collection<Map.Entry<String, String>> getShadows() {
            return Collections.emptyList();
        }
    }
}
