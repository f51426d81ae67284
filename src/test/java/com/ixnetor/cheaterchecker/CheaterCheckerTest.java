package com.ixnetor.cheaterchecker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.valrerix.permissions.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class CheaterCheckerTest {

    private static void install(MainActivity activity, String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    @Test
    public void cleanDeviceHasNoCheatApp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("", CheaterChecker.IsCheaterAppInstalled(activity, null));
    }

    @Test
    public void installedCheatAppsAreFoundByPackageName() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        install(activity, "com.gameguardian");
        install(activity, "my.extra.cheat");
        install(activity, "com.gameguardian.other");
        String found = CheaterChecker.IsCheaterAppInstalled(activity, new String[] {"my.extra.cheat"});
        assertEquals(2, found.split(",").length);
        assertEquals(true, found.contains("com.gameguardian,"));
        assertEquals(true, found.contains("my.extra.cheat,"));
        assertEquals(false, found.contains("com.gameguardian.other"));
        assertEquals("com.gameguardian,", CheaterChecker.IsCheaterAppInstalled(activity, null));
    }

    @Test
    public void activitiesOfInstalledPackagesAreListed() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PackageInfo info = new PackageInfo();
        info.packageName = "com.other.app";
        info.activities = new ActivityInfo[] {new ActivityInfo(), new ActivityInfo()};
        info.activities[0].name = "com.other.app.StartActivity";
        info.activities[1].name = "com.other.app.ShopActivity";
        for (ActivityInfo a : info.activities) a.packageName = info.packageName;
        shadowOf(activity.getPackageManager()).installPackage(info);
        String found = (String) CheaterChecker.GetActivities(activity);
        assertEquals(true, found.contains("com.other.app.StartActivity,com.other.app.ShopActivity"));
    }

    @Test
    public void extraRootFileMarksDeviceRooted() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        java.io.File su = java.io.File.createTempFile("root-su", "");
        assertEquals(true, CheaterChecker.CheckRooted(activity, new String[] {su.getAbsolutePath()}, null));
    }
}
