/*
 * Tracks launches with two boolean flags in the private preferences file named check, and shows a
 * long toast once both are set.
 */
package com.dravatia;

import android.widget.Toast;

import ru.valrerix.permissions.MainActivity;

public class LaunchCheckHelper {
    // The first two launches only set flags; the toast shows from the third launch on.
    public static void runLaunchCheck(MainActivity activity) {
        // checked_ram is read only after checked_and is true, so the two flags are always set in
        // that order, one per call.
        if (activity.getSharedPreferences("check", activity.MODE_PRIVATE).getBoolean("checked_and", false)) {
            if (activity.getSharedPreferences("check", activity.MODE_PRIVATE).getBoolean("checked_ram", false)) {
                Toast.makeText(activity, "Скачано с www.modsite.example.", Toast.LENGTH_LONG).show();
            } else {
                // commit writes synchronously, so the flag is stored before the method returns.
                activity.getSharedPreferences("check", activity.MODE_PRIVATE).edit().putBoolean("checked_ram", true).commit();
            }
        } else {
            activity.getSharedPreferences("check", activity.MODE_PRIVATE).edit().putBoolean("checked_and", true).commit();
        }
    }
}
