/*
 * Schedules batches of local notifications described in JSON through the Unity notification
 * manager, and cancels the ones it tracks. Every public call is queued onto one single-thread
 * executor, so loading state, scheduling and cancelling run one at a time in submission order.
 * That is how they share the unsynchronized id and channel sets and the manager field without
 * locking. initialize must be queued before schedule or cancelAll, because both check the manager
 * that loadState stores.
 */
package com.zenbevio.androidnotifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import io.bidmachine.media3.extractor.ts.d0;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorLogger;

public final class LdoeNotificationScheduler {

    private static final String TAG = "LdoeNotifications";
    /**
     * With one named worker, tasks run in order, and runSafely logs their exceptions instead of
     * letting them escape.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> new Thread(runnable, TAG));
    /**
     * Ids scheduled but not yet cancelled, both those restored from preferences and those returned
     * by the manager.
     */
    private static final Set<Integer> pendingIds = new HashSet<>();
    /**
     * Channel ids registered since the last loadState.
     */
    private static final Set<String> registeredChannels = new HashSet<>();
    private static UnityNotificationManager manager;

    public static void initialize(Context context) {
        Context appContext = context.getApplicationContext();
        execute(() -> loadState(appContext));
    }

    public static void schedule(String json) {
        execute(() -> scheduleBatch(json));
    }

    public static void cancelAll() {
        execute(LdoeNotificationScheduler::cancelPendingNotifications);
    }

    private static void execute(Runnable task) {
        executor.execute(() -> runSafely(task));
    }

    private static void runSafely(Runnable task) {
        try {
            task.run();
        } catch (Exception exception) {
            Log.e(TAG, "Notification operation failed", exception);
        }
    }

    private static void loadState(Context context) {
        // Cleared even when state is already loaded, so a second initialize makes the next batch
        // register its channels again.
        registeredChannels.clear();
        if (manager != null) {
            return;
        }

        UnityNotificationManager loadedManager = UnityNotificationManager.i;
        if (loadedManager == null) {
            d0.m("Unity notifications must be initialized first");
            return;
        }

        // Restore the ids of notifications Unity has already scheduled
        SharedPreferences settings = context.getSharedPreferences("UNITY_STORED_NOTIFICATION_IDS", Context.MODE_PRIVATE);
        Set<String> notificationIds = settings.getStringSet("UNITY_NOTIFICATION_IDS", new HashSet<>());
        for (String notificationId : notificationIds) {
            try {
                // A non-numeric saved entry is logged and skipped, and the remaining ids still
                // load.
                pendingIds.add(Integer.parseInt(notificationId));
            } catch (NumberFormatException exception) {
                Log.e(TAG, "Invalid saved notification ID: " + notificationId, exception);
            }
        }

        // Stored only after the ids are restored, and while it stays null a later initialize
        // retries the whole load.
        manager = loadedManager;
    }

    private static void scheduleBatch(String json) {
        requireInitialized();

        JSONArray notifications;
        try {
            notifications = new JSONObject(json).getJSONArray("Notifications");
        } catch (JSONException exception) {
            Log.e(TAG, "Failed to read notification batch", exception);
            return;
        }

        // Each entry fails on its own: in a batch of three where index 1 lacks FireTime, indexes 0
        // and 2 are scheduled and index 1 is logged.
        for (int index = 0; index < notifications.length(); index++) {
            try {
                scheduleNotification(notifications.getJSONObject(index));
            } catch (Exception exception) {
                Log.e(TAG, "Failed to schedule notification at index " + index, exception);
            }
        }
    }

    private static void cancelPendingNotifications() {
        requireInitialized();

        Iterator<Integer> iterator = pendingIds.iterator();
        while (iterator.hasNext()) {
            int id = iterator.next();
            try {
                manager.cancelPendingNotification(id);
                // An id leaves the set only after its cancel succeeds, so a failed one is tried
                // again by the next cancelAll.
                iterator.remove();
            } catch (Exception exception) {
                Log.e(TAG, "Failed to cancel notification " + id, exception);
            }
        }
    }

    private static void scheduleNotification(JSONObject data) throws JSONException {
        String channelId = data.getString("ChannelId");
        // Name and description are read only for a channel not yet registered, and the id joins
        // registeredChannels only after registration returns.
        if (!registeredChannels.contains(channelId)) {
            String channelName = data.getString("ChannelName");
            String channelDescription = data.getString("ChannelDescription");
            if (channelId.isEmpty() || channelName.isEmpty() || channelDescription.isEmpty()) {
                ErrorLogger.throwIllegalArgumentMessage("Notification channel fields must not be empty");
                return;
            }

            manager.registerNotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_HIGH,
                channelDescription,
                true,
                false,
                false,
                false,
                null,
                0,
                null
            );
            registeredChannels.add(channelId);
        }

        // FireTime is required, while a missing Title or Text becomes an empty string through
        // optString.
        long fireTime = data.getLong("FireTime");
        Notification.Builder notification = manager.createNotificationBuilder(channelId);
        notification.setContentTitle(data.optString("Title"));
        notification.setContentText(data.optString("Text"));
        notification.setAutoCancel(true);
        notification.setNumber(1);
        notification.setWhen(fireTime);

        Bundle extras = notification.getExtras();
        extras.putLong("fireTime", fireTime);
        extras.putLong("repeatInterval", -1L);
        extras.putBoolean("com.zenbevio.showInForeground", false);

        // The id returned by the manager is kept so that cancelAll can cancel it later.
        pendingIds.add(manager.scheduleNotification(notification, false));
    }

    /**
     * Called first by scheduleBatch and cancelPendingNotifications to check whether loadState has
     * stored the manager.
     */
    private static void requireInitialized() {
        if (manager == null) {
            d0.m("Notification scheduler is not initialized");
        }
    }
}
