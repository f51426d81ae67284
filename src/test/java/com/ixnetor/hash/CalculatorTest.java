/*
 * Robolectric tests of Calculator. They cover a 32-character APK hash that follows the signing
 * certificate, and a list of selected native library paths beside the APK. They also cover a
 * combined hash that changes when a listed library or the signature changes, its asynchronous form
 * with a callback, and a root check based on build tags.
 */
package com.ixnetor.hash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import ru.valrerix.permissions.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

    private static void write(File f, String text) throws Exception {
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) { out.write(text.getBytes("UTF-8")); }
    }

    @Test
    public void hashComesFromCertificateAndLibrariesAndChangesWithThem() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PackageInfo info = shadowOf(activity.getPackageManager())
                .getInternalMutablePackageInfo(activity.getPackageName());
        // Set on the package manager's own mutable record, so Calculator reads these signatures on
        // its next call.
        info.signatures = new Signature[] { new Signature(new byte[] {1, 2, 3, 4}) };
        File apk = new File(activity.getPackageCodePath());
        // Libraries sit under lib/arm64-v8a beside the code path. Only libil2cpp.so and
        // libunity.so are expected in the list, not libother.so.
        File lib = new File(apk.getParentFile(), "lib/arm64-v8a");
        write(new File(lib, "libil2cpp.so"), "il2cpp v1");
        write(new File(lib, "libunity.so"), "unity");
        write(new File(lib, "libother.so"), "other");

        String apkHash = Calculator.GetApkHash(activity);
        assertEquals(32, apkHash.length());
        String paths = Calculator.GetPaths(activity);
        // Each listed path ends with a newline.
        assertTrue(paths.contains("libil2cpp.so\n"));
        assertTrue(paths.contains("libunity.so\n"));
        assertTrue(!paths.contains("libother.so"));

        String first = Calculator.GetHash(activity);
        // The same inputs give the same hash twice, so no time or random part goes into it.
        assertEquals(first, Calculator.GetHash(activity));
        // Changing only the contents of libil2cpp.so changes the hash, so file contents feed it,
        // not just names.
        write(new File(lib, "libil2cpp.so"), "il2cpp v2");
        String second = Calculator.GetHash(activity);
        assertNotEquals(first, second);

        // A new signature changes both hashes, so the certificate feeds each of them.
        info.signatures = new Signature[] { new Signature(new byte[] {9, 9}) };
        assertNotEquals(apkHash, Calculator.GetApkHash(activity));
        assertNotEquals(second, Calculator.GetHash(activity));
    }

    @Test
    public void noLibraryFolderGivesNoPaths() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        File lib = new File(new File(activity.getPackageCodePath()).getParentFile(), "lib");
        if (lib.exists()) {
            try (Stream<Path> left = Files.walk(lib.toPath())) {
                // Reverse order deletes the deepest paths first, so each folder is already empty
                // when its turn comes.
                left.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            }
        }
        // A missing lib folder gives an empty string rather than an error.
        assertEquals("", Calculator.GetPaths(activity));
    }

    @Test
    public void asyncHashReachesTheCallback() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The synchronous result is taken first as the value the callback must deliver.
        String expected = Calculator.GetHash(activity);
        CountDownLatch done = new CountDownLatch(1);
        String[] got = new String[1];
        Calculator.GetHashAsync(activity, new PluginCallback() {
            @Override public void onSuccess(String hash) { got[0] = hash; done.countDown(); }
            @Override public void onError(String string) { }
        });
        // Waits at most 10 seconds. onError records nothing, so an error shows up here as a
        // timeout.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(expected, got[0]);
    }

    @Test
    public void testKeysBuildCountsAsRooted() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Build.TAGS is overwritten through reflection. "release-keys" alone is not rooted, while
        // a tag string containing test-keys, such as "dev,test-keys", counts as rooted.
        ReflectionHelpers.setStaticField(android.os.Build.class, "TAGS", "release-keys");
        assertEquals(false, Calculator.IsDeviceRooted());
        ReflectionHelpers.setStaticField(android.os.Build.class, "TAGS", "dev,test-keys");
        assertEquals(true, Calculator.IsDeviceRooted());
    }
}
