/*
 * Unity player activity that runs a launch check and starts Menu once created. It also forwards
 * the results of permission request code 999 to Unity as a JSON object that maps each permission
 * name to a status code.
 */
package ru.valrerix.permissions;

import android.os.Bundle;

import com.dravatia.LaunchCheckHelper;
import com.lanrovo.Menu;
import com.unity3d.player.UnityPlayerActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The game's player activity and the app's launcher.
 */
public class MainActivity extends UnityPlayerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both calls run only after super.onCreate has finished setting up the player.
        LaunchCheckHelper.runLaunchCheck(this);
        Menu.Start(this);
    }

    /**
     * Answers UnityInterface.requestPermission (request code 999): Unity gets each permission asked
     * with its status code as UnityInterface.getPermissionStatus gives it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code are left to the superclass call above.
        if (requestCode != 999) {
            return;
        }
        // Statuses are queried again through getPermissionStatus rather than read from
        // grantResults, so Unity sees the same codes its direct status query returns.
        JSONObject result = new JSONObject();
        try {
            for (String permission : permissions) {
                result.put(permission, UnityInterface.getPermissionStatus(this, permission));
            }
        } catch (JSONException e) {
            // JSONException is checked. Rethrowing it unchecked keeps the override's signature and
            // means no partial message is sent to Unity.
            throw new IllegalStateException(e);
        }
        UnityInterface.sendUnityMessage(UnityInterface.METHOD_PERMISSION_CALLBACK, result.toString());
    }
}
