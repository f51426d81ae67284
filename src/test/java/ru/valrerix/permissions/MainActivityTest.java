/*
 * Checks that the app's launcher intent resolves to MainActivity, that a toast appears only from
 * the third MainActivity launch onward, and that a permission result is forwarded to Unity only
 * for the request code UnityInterface uses. Messages sent to Unity are observed as log entries
 * under UnityPlayer.TAG.
 */
package ru.valrerix.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.unity3d.player.UnityPlayer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherStartsMainActivity() {
        // Restricts the launcher query to the app's own package, so the first match must be
        // MainActivity.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("zombie.survival.craft.z");
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0);
        assertEquals(MainActivity.class.getName(), found.get(0).activityInfo.name);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void toastShowsFromTheThirdLaunchOn() {
        // The launch count survives across activity instances in the same test. Launches one and
        // two show no toast, and launch three shows exactly one.
        Robolectric.buildActivity(MainActivity.class).setup();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ShadowToast.getTextOfLatestToast());
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void permissionResultReachesUnity() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] asked = {Manifest.permission.CAMERA};
        UnityInterface.requestPermission(activity, asked);
        // A result with request code 999 is ignored. Only request code 1 reaches Unity, so exactly
        // one message is sent.
        activity.onRequestPermissionsResult(999, asked, new int[]{PackageManager.PERMISSION_DENIED});
        activity.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED});
        List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag(UnityPlayer.TAG);
        assertEquals(1, sent.size());
        // The denied CAMERA permission is reported with status 2, the same value
        // getPermissionStatus returns for a denied permission without a rationale.
        assertEquals("AndroidBuddy.AndroidPermissionCallback({\"android.permission.CAMERA\":2})", sent.get(0).msg);
    }
}
