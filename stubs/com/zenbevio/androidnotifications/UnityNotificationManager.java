// Stands for UnityNotificationManager of the game's Unity mobile notifications plugin (not served):
// creates channels, schedules notifications through AlarmManager, posts them when the alarm fires
// and keeps the scheduled ids in prefs "UNITY_STORED_NOTIFICATION_IDS".
package com.zenbevio.androidnotifications;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

public class UnityNotificationManager extends BroadcastReceiver {

    static final String PREFS = "UNITY_STORED_NOTIFICATION_IDS";
    static final String KEY_IDS = "UNITY_NOTIFICATION_IDS";
    static final String EXTRA_ID = "id";
    static final String EXTRA_NOTIFICATION = "unityNotification";

    public static UnityNotificationManager i;

    private Context context;
    private final Random random = new Random();

    public UnityNotificationManager() {
    }

    /** What the host does to set the plugin up before the scheduler uses it. */
    public static synchronized UnityNotificationManager getNotificationManagerImpl(Context context) {
        if (i == null) {
            i = new UnityNotificationManager();
        }
        i.context = context.getApplicationContext();
        return i;
    }

    public void registerNotificationChannel(String id, String name, int importance, String description,
            boolean enableLights, boolean enableVibration, boolean canBypassDnd, boolean canShowBadge,
            long[] vibrationPattern, int lockscreenVisibility, String group) {
        NotificationChannel channel = new NotificationChannel(id, name, importance);
        channel.setDescription(description);
        channel.enableLights(enableLights);
        channel.enableVibration(enableVibration);
        channel.setBypassDnd(canBypassDnd);
        channel.setShowBadge(canShowBadge);
        channel.setVibrationPattern(vibrationPattern);
        channel.setLockscreenVisibility(lockscreenVisibility);
        channel.setGroup(group);
        context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
    }

    public Notification.Builder createNotificationBuilder(String channelId) {
        return new Notification.Builder(context, channelId).setSmallIcon(android.R.drawable.ic_dialog_info);
    }

    /** Sets an alarm for the builder's "fireTime" extra and returns the new notification id. */
    public synchronized int scheduleNotification(Notification.Builder builder, boolean reschedule) {
        Set<String> ids = storedIds(context);
        int id;
        do {
            id = random.nextInt(Integer.MAX_VALUE);
        } while (ids.contains(Integer.toString(id)));
        long fireTime = builder.getExtras().getLong("fireTime", System.currentTimeMillis());
        Intent intent = new Intent(context, UnityNotificationManager.class)
                .putExtra(EXTRA_ID, id)
                .putExtra(EXTRA_NOTIFICATION, builder.build());
        PendingIntent operation = PendingIntent.getBroadcast(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        context.getSystemService(AlarmManager.class).set(AlarmManager.RTC_WAKEUP, fireTime, operation);
        ids.add(Integer.toString(id));
        saveIds(context, ids);
        return id;
    }

    public synchronized void cancelPendingNotification(int id) {
        Intent intent = new Intent(context, UnityNotificationManager.class);
        PendingIntent operation = PendingIntent.getBroadcast(context, id, intent,
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        if (operation != null) {
            context.getSystemService(AlarmManager.class).cancel(operation);
            operation.cancel();
        }
        Set<String> ids = storedIds(context);
        ids.remove(Integer.toString(id));
        saveIds(context, ids);
    }

    /** Runs when a scheduled alarm fires: posts the notification and forgets its id. */
    @Override
    public void onReceive(Context context, Intent intent) {
        int id = intent.getIntExtra(EXTRA_ID, -1);
        Notification notification = intent.getParcelableExtra(EXTRA_NOTIFICATION);
        Set<String> ids = storedIds(context);
        if (notification == null || !ids.remove(Integer.toString(id))) {
            return;
        }
        saveIds(context, ids);
        context.getSystemService(NotificationManager.class).notify(id, notification);
    }

    private static Set<String> storedIds(Context context) {
        return new HashSet<>(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getStringSet(KEY_IDS, new HashSet<>()));
    }

    private static void saveIds(Context context, Set<String> ids) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
        editor.putStringSet(KEY_IDS, ids).commit();
    }
}
