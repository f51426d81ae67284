/*
 * Tests LdoeNotificationScheduler, which parses a JSON batch of notifications and, on a background
 * executor, creates channels and sets alarms. It tracks ids in a static pendingIds set and also
 * stores them in shared preferences. The scheduler keeps static state (manager, pendingIds,
 * executor), so the tests read and reset it by reflection. drain() blocks until queued work has
 * run. UnityNotificationManager must be set up before initialize; without it, operations fail and
 * are logged.
 */
package com.zenbevio.androidnotifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;

import java.lang.reflect.Field;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import ru.valrerix.permissions.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class LdoeNotificationSchedulerTest {

    /**
     * Two entries whose FireTime values are filled by String.format. The first %d goes to the
     * "energy" entry and the second to the "raid" entry.
     */
    private static final String BATCH = "{\"Notifications\":["
            + "{\"ChannelId\":\"energy\",\"ChannelName\":\"Energy\",\"ChannelDescription\":\"Energy full\","
            + "\"FireTime\":%d,\"Title\":\"Energy\",\"Text\":\"Full\"},"
            + "{\"ChannelId\":\"raid\",\"ChannelName\":\"Raids\",\"ChannelDescription\":\"Raid over\","
            + "\"FireTime\":%d,\"Title\":\"Raid\",\"Text\":\"Over\"}]}";

    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // Static fields survive between tests in the same JVM, so the scheduler's manager and id
        // set are wiped before each test.
        field("manager").set(null, null);
        ((Set<?>) field("pendingIds").get(null)).clear();
        // Drops the cached Unity notification manager, so a test that skips
        // getNotificationManagerImpl really runs without one.
        UnityNotificationManager.i = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void schedulesPostsAndCancelsABatch() throws Exception {
        // Sets up the Unity-side manager that the scheduler depends on.
        // withoutUnitySetUpNothingIsScheduled shows what happens if this is skipped.
        UnityNotificationManager.getNotificationManagerImpl(activity);
        LdoeNotificationScheduler.initialize(activity);
        long now = System.currentTimeMillis();
        // Fires one second from now and one hour from now, so the energy alarm is the next to
        // trigger.
        LdoeNotificationScheduler.schedule(String.format(BATCH, now + 1000, now + 3_600_000));
        drain();

        NotificationManager notifications = activity.getSystemService(NotificationManager.class);
        assertNotNull(notifications.getNotificationChannel("energy"));
        assertNotNull(notifications.getNotificationChannel("raid"));
        ShadowAlarmManager alarms = shadowOf(activity.getSystemService(AlarmManager.class));
        assertEquals(2, alarms.getScheduledAlarms().size());
        assertEquals(2, pendingIds().size());

        // The next alarm is the energy one: its trigger time equals now + 1000 exactly, so
        // FireTime is used as an epoch-millisecond trigger.
        ShadowAlarmManager.ScheduledAlarm first = alarms.peekNextScheduledAlarm();
        assertEquals(now + 1000, first.getTriggerAtMs());
        // Fires the alarm's PendingIntent by hand. The main looper is then idled so the posting
        // work it queues runs before the notification count is checked.
        first.operation.send();
        ShadowLooper.idleMainLooper();
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        assertEquals("Energy", shadowOf(notifications).getAllNotifications().get(0).extras.getString("android.title"));

        // Cancelling is also queued on the executor. It must empty the in-memory ids, the stored
        // ids and the alarms.
        LdoeNotificationScheduler.cancelAll();
        drain();
        assertTrue(pendingIds().isEmpty());
        assertTrue(storedIds().isEmpty());
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void newInitializeRestoresSavedIds() throws Exception {
        UnityNotificationManager.getNotificationManagerImpl(activity);
        LdoeNotificationScheduler.initialize(activity);
        long now = System.currentTimeMillis();
        LdoeNotificationScheduler.schedule(String.format(BATCH, now + 1000, now + 2000));
        drain();
        // Takes a copy because pendingIds() returns the live static set, which is cleared below.
        Set<?> scheduled = Set.copyOf(pendingIds());

        // Simulates a fresh start: the manager and in-memory ids are dropped, but the shared
        // preferences remain, so initialize must rebuild the set from them.
        field("manager").set(null, null);
        pendingIds().clear();
        LdoeNotificationScheduler.initialize(activity);
        drain();
        assertEquals(2, scheduled.size());
        assertEquals(scheduled, pendingIds());
    }

    @Test
    public void malformedBatchIsDroppedAndLogged() throws Exception {
        UnityNotificationManager.getNotificationManagerImpl(activity);
        LdoeNotificationScheduler.initialize(activity);
        LdoeNotificationScheduler.schedule("{\"Notifications\":");
        drain();
        assertTrue(hasLog("Failed to read notification batch"));
        assertTrue(pendingIds().isEmpty());
    }

    @Test
    public void emptyChannelFieldSkipsOnlyThatEntry() throws Exception {
        UnityNotificationManager.getNotificationManagerImpl(activity);
        LdoeNotificationScheduler.initialize(activity);
        long now = System.currentTimeMillis();
        // Blanks only the energy entry's channel description. That entry, index 0, fails and is
        // logged, while the raid entry is still scheduled, leaving one id.
        LdoeNotificationScheduler.schedule(String.format(BATCH.replace("\"Energy full\"", "\"\""), now + 1000, now + 2000));
        drain();
        assertTrue(hasLog("Failed to schedule notification at index 0"));
        assertEquals(1, pendingIds().size());
    }

    @Test
    public void withoutUnitySetUpNothingIsScheduled() throws Exception {
        LdoeNotificationScheduler.initialize(activity);
        // FireTime values near the epoch are enough here, because the batch never gets scheduled
        // without the Unity manager.
        LdoeNotificationScheduler.schedule(String.format(BATCH, 1000L, 2000L));
        drain();
        assertTrue(hasLog("Notification operation failed"));
        assertTrue(pendingIds().isEmpty());
    }

    /**
     * Compares whole messages logged under the scheduler's tag; a message with extra text does not
     * match.
     */
    private static boolean hasLog(String message) {
        return ShadowLog.getLogsForTag("LdoeNotifications").stream().anyMatch(item -> item.msg.equals(message));
    }

    /**
     * Reads the id set the scheduler persisted. Set.of() is the fallback when nothing was stored.
     */
    private Set<String> storedIds() {
        return activity.getSharedPreferences("UNITY_STORED_NOTIFICATION_IDS", Context.MODE_PRIVATE)
                .getStringSet("UNITY_NOTIFICATION_IDS", Set.of());
    }

    @SuppressWarnings("unchecked")
    private static Set<Integer> pendingIds() throws Exception {
        return (Set<Integer>) field("pendingIds").get(null);
    }

    /**
     * Submits a no-op task and waits for it. This covers earlier scheduler work only if the
     * executor runs tasks in submission order.
     */
    private static void drain() throws Exception {
        ((ExecutorService) field("executor").get(null)).submit(() -> { }).get();
    }

    /**
     * Opens a private static field of the scheduler. Callers pass null as the instance to get or
     * set it.
     */
    private static Field field(String name) throws Exception {
        Field field = LdoeNotificationScheduler.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
