/*
 * Covers InstallerPackageProvider's installer lookup and installed-app check, plus the
 * lower-casing of Build.BRAND by XiaomiDeeplinkSelector.
 */
package kefir.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;

import kefir.games.xiaomi.deeplinksselector.XiaomiDeeplinkSelector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import ru.valrerix.permissions.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class InstallerPackageProviderTest {

    @Test
    public void installerPackageIsTheRecordedOne() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Records an install source for this app in the shadow package manager. getPackageName
        // must return that recorded installer.
        shadowOf(activity.getPackageManager()).setInstallSourceInfo(activity.getPackageName(), "com.android.vending", "com.android.vending");
        assertEquals("com.android.vending", InstallerPackageProvider.getPackageName(activity));
    }

    @Test
    public void appInstalledOnlyWhenKnown() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(InstallerPackageProvider.isAppInstalled(activity, activity.getPackageName()));
        // A package the device does not know yields false rather than an exception.
        assertFalse(InstallerPackageProvider.isAppInstalled(activity, "com.example.absent"));
    }

    @Test
    public void buildBrandIsLowercase() {
        // Overwrites the static Build.BRAND by reflection; "Xiaomi" must come back as "xiaomi".
        ReflectionHelpers.setStaticField(Build.class, "BRAND", "Xiaomi");
        assertEquals("xiaomi", new XiaomiDeeplinkSelector().GetBuildBrand());
    }
}
