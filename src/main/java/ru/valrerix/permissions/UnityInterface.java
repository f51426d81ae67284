/*
 * Static helpers let a Unity game query and request Android runtime permissions, show toasts and
 * alerts, and open the app's system settings page. Results go back to Unity through
 * sendUnityMessage, which calls a named method on the Unity game object "AndroidBuddy" with a
 * string argument. getPermissionStatus reduces Android's permission state to three integer codes.
 * The helpers that build UI post their work onto the activity's UI thread. The class holds no
 * state between calls.
 */
package ru.valrerix.permissions;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.unity3d.player.UnityPlayer;

import java.util.Arrays;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityInterface {

    public static final String METHOD_GCM_REGISTRATION_COMPLETE = "GCMRegistrationCallback";
    public static final String METHOD_ALERT_CALLBACK = "AlertCallback";
    public static final String METHOD_PERMISSION_CALLBACK = "AndroidPermissionCallback";

    public static final String NOTIF_EXTRA_ICON_RESOURCE_NAME = "NENotifIconResouceName";
    public static final String NOTIF_EXTRA_SOUND_RESOURCE_NAME = "NENotifSoundResouceName";

    /**
     * Codes returned by getPermissionStatus: 0 is granted, 1 means a rationale should be shown
     * first, and 2 means the permission is not granted and no rationale is suggested.
     */
    public static final int PERMISSION_RESPONSE_GRANTED = 0;
    private static final int PERMISSION_RESPONSE_PROVIDE_RATIONALE = 1;
    private static final int PERMISSION_RESPONSE_CAN_REQUEST = 2;

    /**
     * Unity looks up the game object "AndroidBuddy" by name and invokes the method named by
     * method, passing content as its single string parameter.
     */
    public static void sendUnityMessage(String method, String content) {
        UnityPlayer.UnitySendMessage("AndroidBuddy", method, content);
    }

    public static int checkSelfPermission(Activity act, String perm) {
        return ContextCompat.checkSelfPermission(act, perm);
    }

    public static boolean shouldShowRequestPermissionRationale(Activity act, String perm) {
        return ActivityCompat.shouldShowRequestPermissionRationale(act, perm);
    }

    /**
     * Checks run in a fixed order: the storage shortcut, then the grant state, then the rationale
     * flag. For example, a permission never requested is not granted, and Android reports no
     * rationale for it, so the result is 2.
     */
    public static int getPermissionStatus(Activity act, String permissionName){
        // Storage writes are treated as always granted from KitKat on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Objects.equals(permissionName, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return PERMISSION_RESPONSE_GRANTED;
        }

        if (ContextCompat.checkSelfPermission(act, permissionName) == PackageManager.PERMISSION_GRANTED) {
            return PERMISSION_RESPONSE_GRANTED;
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(act,permissionName)) {
            return PERMISSION_RESPONSE_PROVIDE_RATIONALE;
        } else {
            return PERMISSION_RESPONSE_CAN_REQUEST;
        }
    }

    /**
     * All names in the array are asked for in one system request. The code 999 is the request code
     * Android passes back with the result to the activity.
     */
    public static void requestPermission(Activity act, String[] permissionName) {
        Log.d(UnityInterface.class.getName(), "Starting permission request for " + Arrays.toString(permissionName));
        ActivityCompat.requestPermissions(act, permissionName, 999);
    }

    public static void showToast(
            final Activity act, final String message, final int length) {
        // A Toast must be created on the UI thread, so the work is posted there. length is handed
        // straight to Toast, such as Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(act, message, length).show();
            }
        });
    }

    /**
     * Opens the system details screen for this app, where the user can change permissions by hand.
     */
    public static void gotoAppSettings(Activity act) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // NO_HISTORY drops the settings screen from the back stack once the user leaves it, and
        // EXCLUDE_FROM_RECENTS keeps it out of the recent apps list.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        // The "package:" URI with this app's package name selects which app's details page opens.
        Uri uri = Uri.fromParts("package", act.getPackageName(), null);
        intent.setData(uri);
        act.startActivity(intent);
    }

    public static void showAlert(final Activity activity, final String jsonConfig) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                    // The config must contain "title", "message", "pos_btn_label" and
                    // "neg_btn_label". A missing key or bad JSON throws JSONException, so no
                    // dialog is shown and only a log line is written.
                    JSONObject config = new JSONObject(jsonConfig);
                    AlertDialog.Builder alertDlgBuilder = new AlertDialog.Builder(activity);
                    alertDlgBuilder.setTitle(config.getString("title"))
                            .setMessage(config.getString("message"));

                    // An empty label leaves the dialog without that button. For example,
                    // {"pos_btn_label":"OK","neg_btn_label":""} gives a single button.
                    if (config.getString("pos_btn_label") != null && !config.getString("pos_btn_label").isEmpty())
                        alertDlgBuilder.setPositiveButton(config.getString("pos_btn_label"), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                sendUnityMessage(METHOD_ALERT_CALLBACK, "positive");
                                dialog.dismiss();
                            }
                        });

                    if (config.getString("neg_btn_label") != null && !config.getString("neg_btn_label").isEmpty())
                        alertDlgBuilder.setNegativeButton(config.getString("neg_btn_label"), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                sendUnityMessage(METHOD_ALERT_CALLBACK, "negative");
                                dialog.dismiss();
                            }
                        });

                    // Dismissing with back or an outside tap reports "negative", the same as the
                    // negative button, so Unity cannot tell the two apart.
                    alertDlgBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            sendUnityMessage(METHOD_ALERT_CALLBACK, "negative");
                        }
                    });

                    alertDlgBuilder.create().show();

                } catch (JSONException e) {
                    Log.d(this.getClass().getCanonicalName(), "Could not show rating dialog: " + e.toString());
                }


            }
        });
    }

}
