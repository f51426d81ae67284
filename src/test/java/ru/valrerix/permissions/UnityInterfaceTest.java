/*
 * Tests UnityInterface's static helpers against a running MainActivity: permission status codes,
 * toasts, an alert built from JSON that reports the tapped button to Unity, and opening this app's
 * settings page. Toasts and dialogs are posted to the main looper, so tests idle it before
 * checking results. Unity callbacks are read back from logs under UnityPlayer.TAG.
 */
package ru.valrerix.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UnityInterfaceTest {
    /**
     * The title, message and both button labels the alert reads from JSON.
     * badAlertJsonIsLoggedWithoutDialog sends only a title and gets no dialog.
     */
    private static final String ALERT = "{\"title\":\"Rate\",\"message\":\"Like it?\","
            + "\"pos_btn_label\":\"Yes\",\"neg_btn_label\":\"No\"}";

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Returns the most recent message sent to Unity. It throws if none has been sent.
     */
    private String lastUnityMessage() {
        List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag(UnityPlayer.TAG);
        return sent.get(sent.size() - 1).msg;
    }

    /**
     * showAlert posts its work, so the looper must be idled before the latest dialog exists.
     */
    private AlertDialog showAlert(MainActivity activity) {
        UnityInterface.showAlert(activity, ALERT);
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void permissionStatus() {
        MainActivity activity = start();
        // Status codes as observed: denied with no rationale gives 2, denied with a rationale
        // gives 1, and granted gives 0. WRITE_EXTERNAL_STORAGE returns 0 without any grant in this
        // setup.
        assertEquals(2, UnityInterface.getPermissionStatus(activity, Manifest.permission.CAMERA));
        assertEquals(0, UnityInterface.getPermissionStatus(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE));
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        assertEquals(1, UnityInterface.getPermissionStatus(activity, Manifest.permission.CAMERA));
        shadowOf(activity).grantPermissions(Manifest.permission.CAMERA);
        assertEquals(0, UnityInterface.getPermissionStatus(activity, Manifest.permission.CAMERA));
    }

    @Test
    public void showToastShowsTheMessage() {
        MainActivity activity = start();
        UnityInterface.showToast(activity, "Saved", Toast.LENGTH_SHORT);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void alertPositive() {
        AlertDialog dialog = showAlert(start());
        assertEquals("Like it?", shadowOf(dialog).getMessage());
        // The button's callback is also dispatched through the main looper, so it is idled before
        // the Unity message is read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("AndroidBuddy.AlertCallback(positive)", lastUnityMessage());
    }

    @Test
    public void alertNegative() {
        AlertDialog dialog = showAlert(start());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("AndroidBuddy.AlertCallback(negative)", lastUnityMessage());
    }

    @Test
    public void alertCancelCountsAsNegative() {
        AlertDialog dialog = showAlert(start());
        // Cancelling the dialog without tapping a button reports the same negative result as the
        // No button.
        dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("AndroidBuddy.AlertCallback(negative)", lastUnityMessage());
    }

    @Test
    public void badAlertJsonIsLoggedWithoutDialog() {
        MainActivity activity = start();
        // JSON with only a title makes the dialog build fail. The failure is logged with a message
        // starting "Could not show rating dialog", and no dialog appears.
        UnityInterface.showAlert(activity, "{\"title\":\"Rate\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestDialog());
        boolean logged = false;
        // The failure may be logged under any tag, so every log entry is scanned.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            logged |= item.msg.startsWith("Could not show rating dialog");
        }
        assertTrue(logged);
    }

    @Test
    public void gotoAppSettingsOpensThisAppsDetails() {
        MainActivity activity = start();
        UnityInterface.gotoAppSettings(activity);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        // The settings intent targets this app's own package URI.
        assertEquals("package:zombie.survival.craft.z", started.getDataString());
    }
}
