/*
 * Builds and posts the in-app support notification that opens a given activity class.
 * showNotification reads the icon, large icon and sound ids from settings and falls back to the
 * app logo or icon when the small icon is missing. It builds a pending intent that opens the
 * activity in webchat mode, coming from a notification. On target SDK 26 and above it also assigns
 * a notification channel. notifyIfEnabled decides whether to post any background task at all.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.net.Uri;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.helpshift.log.HSLogger;
import com.helpshift.unityproxy.UnityPluginAPIEventsBridge;

import java.lang.ref.WeakReference;

public final class SupportNotifier implements NotificationHandler {
    public WeakReference activityRef;
    public Context context;
    public AppInfoProvider config;
    public ConfigHolder settings;
    public MultiRoleHelper taskRunner;

    public static void showNotification(SupportNotifier supportNotifier, String str, Class cls) {
        Notification notification;
        Context context = supportNotifier.context;
        AppInfoProvider appInfoProvider = supportNotifier.config;
        ConfigHolder settings = supportNotifier.settings;
        int smallIcon = settings.getResourceId("notificationIcon");
        int largeIcon = settings.getResourceId("notificationLargeIcon");
        int soundId = settings.getResourceId("notificationSoundId");
        String title = appInfoProvider.getTitle();
        // A null or empty message becomes an empty body text.
        if (!StringUtils.isNotEmpty(str)) {
            str = "";
        }
        HSLogger.d("SDKXNotif", "Creating Support notification :\n Title : ".concat(title));
        // The logo is preferred; 0 means none, so the launcher icon is used instead.
        int fallbackIcon = context.getApplicationInfo().logo;
        if (fallbackIcon == 0) {
            fallbackIcon = context.getApplicationInfo().icon;
        }
        // An unset id, a null name or NotFoundException all fall back to the logo or icon, so the
        // notification always gets some small icon.
        if (smallIcon != 0) {
            try {
                if (context.getResources().getResourceName(smallIcon) == null) {
                    smallIcon = fallbackIcon;
                }
            } catch (Resources.NotFoundException e) {
                smallIcon = fallbackIcon;
            }
        } else {
            smallIcon = fallbackIcon;
        }
        Bitmap largeIconBitmap = null;
        // The large icon is optional: if its id is 0 or cannot be resolved, no bitmap is set.
        if (largeIcon != 0) {
            boolean found;
            try {
                found = context.getResources().getResourceName(largeIcon) != null;
            } catch (Resources.NotFoundException e) {
                found = false;
            }
            if (found) {
                largeIconBitmap = BitmapFactory.decodeResource(context.getResources(), largeIcon);
            }
        }
        Intent intent = new Intent(context, cls);
        intent.putExtra("SERVICE_MODE", "WEBCHAT_SERVICE_FLAG");
        intent.putExtra("source", "notification");
        intent.setFlags(268435456);
        PendingIntent activity = PendingIntent.getActivity(context, 50, intent, 335544320);
        UnityPluginAPIEventsBridge unityPluginAPIEventsBridge = CoroutineLauncher.eventsBridge;
        // When a Unity events bridge is registered, its pending intent replaces the one built
        // here.
        if (unityPluginAPIEventsBridge != null) {
            activity = unityPluginAPIEventsBridge.getPendingIntentForNotification(context, activity);
        }
        NotificationCompat.Builder notificationCompatBuilder = new NotificationCompat.Builder(context, null);
        notificationCompatBuilder.C.icon = smallIcon;
        notificationCompatBuilder.c(title);
        notificationCompatBuilder.f = NotificationCompat.Builder.b(str);
        notificationCompatBuilder.g = activity;
        notificationCompatBuilder.e(16, true);
        if (largeIconBitmap != null) {
            notificationCompatBuilder.f(largeIconBitmap);
        }
        // The defaults value passed to d depends on two things: whether a custom sound resolved
        // and whether the device can vibrate. It is -1 or 5 without a sound, and 6 or 4 with one.
        Uri soundUri = NotificationSoundHelper.getSoundUri(context, soundId);
        if (soundUri == null) {
            if (FlowConverter.canVibrate(context)) {
                notificationCompatBuilder.d(-1);
            } else {
                notificationCompatBuilder.d(5);
            }
        } else {
            notificationCompatBuilder.g(soundUri);
            if (FlowConverter.canVibrate(context)) {
                notificationCompatBuilder.d(6);
            } else {
                notificationCompatBuilder.d(4);
            }
        }
        Notification builtNotification = notificationCompatBuilder.a();
        // If the target SDK cannot be read it stays 0, which skips the channel step and posts the
        // compat notification as built.
        int targetSdkVersion = 0;
        try {
            targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
        } catch (Exception e) {
            HSLogger.d("AppUtil", "Target SDK version not found", e);
        }
        // Channels apply from API 26, so the built notification is turned back into a platform
        // builder to set the channel id.
        if (targetSdkVersion >= 26) {
            Notification.Builder recoveredBuilder = Notification.Builder.recoverBuilder(context, builtNotification);
            String channelId = ((KeyValueStore) settings.store).getString("notificationChannelId");
            // With no configured channel id, the default "In-app Support" channel is created once,
            // with the configured sound if any, and then used. A channel that already exists is
            // left unchanged, including its sound.
            if (StringUtils.isEmpty(channelId)) {
                NotificationManager manager = FlowConverter.getNotificationManager(context);
                if (manager != null && manager.getNotificationChannel("In-app Support") == null) {
                    NotificationChannel notificationChannel = new NotificationChannel("In-app Support", "In-app Support", 3);
                    notificationChannel.setDescription("");
                    Uri channelSound = NotificationSoundHelper.getSoundUri(context, settings.getResourceId("notificationSoundId"));
                    if (channelSound != null) {
                        notificationChannel.setSound(channelSound, new AudioAttributes.Builder().build());
                    }
                    manager.createNotificationChannel(notificationChannel);
                }
                channelId = "In-app Support";
            } else {
                // A custom channel id is configured, so an existing default channel is deleted to
                // avoid leaving an unused one.
                NotificationManager manager = FlowConverter.getNotificationManager(context);
                if (manager != null && manager.getNotificationChannel("In-app Support") != null) {
                    manager.deleteNotificationChannel("In-app Support");
                }
            }
            recoveredBuilder.setChannelId(channelId);
            notification = recoveredBuilder.build();
        } else {
            notification = builtNotification;
        }
        HSLogger.d("notifMngr", "Notification built, trying to post now.");
        if (notification == null) {
            HSLogger.d("AppUtil", "notification is null, not showing.");
            return;
        }
        NotificationManager notificationManager = FlowConverter.getNotificationManager(context);
        if (notificationManager == null) {
            HSLogger.d("AppUtil", "NotificationManager is null, not showing.");
            return;
        }
        try {
            // The notification is posted only when notifications are enabled for the app. Any
            // exception while checking or posting is logged, not rethrown.
            boolean allowed = new NotificationManagerCompat(context).a();
            HSLogger.d("AppUtil", "areNotificationAllowed : ".concat(String.valueOf(allowed)));
            if (allowed) {
                // The tag is per activity class and the id is fixed at 121, so a new notification
                // for the same class replaces the previous one.
                String tag = "hsft_notification_tag_".concat(cls.getName());
                HSLogger.d("AppUtil", "Showing notification : Tag : ".concat(tag));
                notificationManager.notify(tag, 121, notification);
            }
        } catch (Exception e) {
            HSLogger.e("AppUtil", "Error showing notification", e);
        }
    }

    public final void notifyIfEnabled(String str, boolean force) {
        MultiRoleHelper multiRoleHelper = this.taskRunner;
        Helpshift helpshift = Helpshift.instance;
        // While Helpshift is active, a DebuggerRunnable is posted instead and no notification is
        // built.
        if (helpshift.isActive) {
            multiRoleHelper.postToBackground(new DebuggerRunnable(this, 0));
            return;
        }
        // Otherwise the notification task is posted only when Helpshift is not suppressed and the
        // call is forced or the stored in-app notification setting is on; that setting defaults to
        // false.
        if (!helpshift.isSuppressed && (force || ((KeyValueStore) this.settings.store).prefs.getBoolean("enable_inapp_notificaiton", false))) {
            multiRoleHelper.postToBackground(new TaskRunnable3(this, str, false, 7));
        }
    }
}
