/*
 * Robolectric tests of CheaterChecker against a fake package manager. They cover finding listed
 * apps by exact package name from a built-in list plus caller-supplied extras, listing activity
 * names of installed packages, root detection through extra file paths, and SHA-256 hashes of the
 * signer certificates. Installed packages come from installPackage on the shadow package manager,
 * so each test sets what the device appears to hold.
 */
package com.ixnetor.cheaterchecker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import java.io.File;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.cert.Certificate;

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
        // With nothing extra installed and null extras, the answer is the empty string, not null.
        assertEquals("", CheaterChecker.IsCheaterAppInstalled(activity, null));
    }

    @Test
    public void installedCheatAppsAreFoundByPackageName() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        install(activity, "com.gameguardian");
        install(activity, "my.extra.cheat");
        install(activity, "com.gameguardian.other");
        String found = CheaterChecker.IsCheaterAppInstalled(activity, new String[] {"my.extra.cheat"});
        // Each hit is followed by a comma, so two hits give "com.gameguardian," and
        // "my.extra.cheat," in some order. split drops the trailing empty piece, which leaves a
        // count of 2.
        assertEquals(2, found.split(",").length);
        assertEquals(true, found.contains("com.gameguardian,"));
        assertEquals(true, found.contains("my.extra.cheat,"));
        // Matching is by exact name: a package that only starts with a listed name is not
        // reported.
        assertEquals(false, found.contains("com.gameguardian.other"));
        // Without extras, only the package on the built-in list is found.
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
        // Each ActivityInfo also carries its owning package name, matching how an installed
        // package describes its activities.
        for (ActivityInfo a : info.activities) a.packageName = info.packageName;
        shadowOf(activity.getPackageManager()).installPackage(info);
        // GetActivities returns an Object, cast here to String.
        String found = (String) CheaterChecker.GetActivities(activity);
        // Names of one package come back comma-joined in declared order: StartActivity, then
        // ShopActivity.
        assertEquals(true, found.contains("com.other.app.StartActivity,com.other.app.ShopActivity"));
    }

    @Test
    public void extraRootFileMarksDeviceRooted() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // An empty temporary file is enough: passing its path as an extra makes CheckRooted report
        // true.
        java.io.File su = java.io.File.createTempFile("root-su", "");
        assertEquals(true, CheaterChecker.CheckRooted(activity, new String[] {su.getAbsolutePath()}, null));
    }

    @Test
    public void signaturesAreSha256OfTheSignerCertificates() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A real X.509 certificate is borrowed from the JDK trust store, because the hash is taken
        // over a parsed certificate's encoded form.
        KeyStore trusted = KeyStore.getInstance(new File(System.getProperty("java.home"), "lib/security/cacerts"), (char[]) null);
        Certificate cert = trusted.getCertificate(trusted.aliases().nextElement());
        SigningInfo signingInfo = new SigningInfo();
        shadowOf(signingInfo).setSignatures(new Signature[] {new Signature(cert.getEncoded()), new Signature(new byte[] {1, 2})});
        // Written into the package manager's own mutable record, so getSignatures reads it on this
        // call.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).signingInfo = signingInfo;

        StringBuilder hex = new StringBuilder();
        // Expected value: uppercase hex with two digits per byte, so 64 characters for one SHA-256
        // digest.
        for (byte b : MessageDigest.getInstance("SHA-256").digest(cert.getEncoded())) hex.append(String.format("%02X", b));
        // The second signer is no certificate: the hash before it still comes back.
        assertEquals(java.util.Arrays.asList(hex.toString()), java.util.Arrays.asList(CheaterChecker.getSignatures(activity)));
    }
}
