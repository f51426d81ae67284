/*
 * Startup routine that runs only when kind is 0; other kinds do nothing. It takes the
 * HelpshiftCore singleton through its launch work in a fixed order: a once-a-day unread-count
 * sync, a fetch for cached unread data, a check of migration preferences, a user sync, a flush of
 * pending work, session alerts and a foreground lifecycle log. Background work is handed to
 * MultiTaskHelper.submitRunnable rather than run here.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;

public final class StartupSyncRunnable implements Runnable {
    public final int kind;

    public StartupSyncRunnable(int kind) {
        this.kind = kind;
    }

    private final void noOp() {}

    private final void idle() {}

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                HelpshiftCore helpshift = HelpshiftCore.instance;
                UnreadCountHandler unreadCountHandler = helpshift.unreadCountHandler;
                synchronized (unreadCountHandler) {
                    // Reads the last sync time, then calls recordSync with the current time before
                    // deciding, so recordSync runs whether or not a sync is started.
                    long lastSync = ((KeyValueStore) ((LoginRequest) unreadCountHandler.primary).store).getLong("app_launch_last_sync_timestamp");
                    long currentTimeMillis = System.currentTimeMillis();
                    unreadCountHandler.recordSync(currentTimeMillis);
                    // Only sync when a full day has passed and the calendar day has changed
                    if (currentTimeMillis > lastSync + 86400000L) {
                        long currentTimeMillis2 = System.currentTimeMillis();
                        // 86,400,000 ms is one day; with lastSync 0 and a current time of
                        // 90,000,000, the first test passes and the day indices are 0 and 1, so
                        // the cached counts are sent.
                        if (lastSync / 86400000L != currentTimeMillis2 / 86400000L) {
                            JSONArray loadCachedCounts = unreadCountHandler.loadCachedCounts();
                            // An empty cached array means there is nothing to send, so no runnable
                            // is submitted.
                            if (!BooleanHashHelper.isEmpty(loadCachedCounts)) {
                                ((MultiTaskHelper) ((MultiRoleHelper) unreadCountHandler.tertiary).taskHelper).submitRunnable(new UnreadCountRunnable(unreadCountHandler, loadCachedCounts, currentTimeMillis));
                            }
                        }
                    }
                }
                UnreadCountHandler unreadCountHandler2 = helpshift.unreadCountHandler;
                JSONArray cachedArray = ((LoginRequest) unreadCountHandler2.primary).getCachedArray();
                boolean hasCachedArray = !BooleanHashHelper.isEmpty(cachedArray);
                // i starts as 1 and serves both as the UnreadFetchRunnable argument and, after the
                // user sync check, as a flag telling whether that sync was started.
                int i = 1;
                if (hasCachedArray) {
                    ((MultiTaskHelper) ((MultiRoleHelper) unreadCountHandler2.tertiary).taskHelper).submitRunnable(new UnreadFetchRunnable(unreadCountHandler2, cachedArray, i));
                }
                Context context = helpshift.context;
                HttpTransport httpTransport = helpshift.transport;
                LoginRequest loginRequest = helpshift.loginRequest;
                AppInfoProvider appInfoProvider = helpshift.appInfo;
                MultiRoleHelper multiRoleHelper = helpshift.multiRole;
                UnreadCountHandler unreadCountHandler3 = new UnreadCountHandler();
                unreadCountHandler3.flag = new AtomicBoolean(false);
                // A new handler is built over the migration preferences file, with the core's
                // transport, login request, app info and helper as its four collaborators.
                unreadCountHandler3.prefs = context.getSharedPreferences("__hs_migration_prefs", 0);
                unreadCountHandler3.primary = httpTransport;
                unreadCountHandler3.secondary = loginRequest;
                unreadCountHandler3.tertiary = appInfoProvider;
                unreadCountHandler3.quaternary = multiRoleHelper;
                SharedPreferences migrationPrefs = (SharedPreferences) unreadCountHandler3.prefs;
                int migrationState = migrationPrefs.getInt("migration_state", 0);
                // Only states other than 0 and 1, with failure logs not yet synced, submit the
                // dispatch; state 2 with failure_logs_synced false submits it, and state 1 never
                // does.
                if (migrationState != 1 && migrationState != 0 ? !migrationPrefs.getBoolean("failure_logs_synced", false) : false) {
                    // The result of submitRunnable is stored in flag, replacing the AtomicBoolean
                    // set above.
                    unreadCountHandler3.flag = ((MultiTaskHelper) ((MultiRoleHelper) unreadCountHandler3.quaternary).taskHelper).submitRunnable(new DispatchRunnable4(unreadCountHandler3, 6));
                }
                UserManager userManager = helpshift.userManager;
                LoginRequest loginRequest2 = userManager.loginRequest;
                // A user sync needs no sync in progress, a registered user and a non-empty token;
                // if any of these fails, i is set to 0.
                if (!userManager.isSyncing() && userManager.isRegistered() && !StringUtils.isEmpty(loginRequest2.getToken())) {
                    userManager.api.sync(userManager, loginRequest2.getToken(), userManager.getUserId(), false, new ResultDispatcher(userManager, 5));
                } else {
                    i = 0;
                }
                // Pending scheduler work is flushed only when no user sync was started and the SDK
                // is not yet ready.
                if (i == 0 && !helpshift.sdkReady) {
                    helpshift.scheduler.flushPending();
                }
                EventDispatcher eventDispatcher = userManager.eventDispatcher;
                // At most one event is sent: the expiry event needs the expired state and the
                // alerts preference set to true (default false), and the credential refresh event
                // is checked only when that test fails.
                if (userManager.userState instanceof ExpiredUserState && ((KeyValueStore) userManager.loginRequest.store).prefs.getBoolean("user_session_expiry_alerts_allowed", false)) {
                    eventDispatcher.sendEvent("userSessionExpired", null);
                } else if (userManager.userState instanceof CredentialRefreshState && userManager.needsCredentialRefresh()) {
                    eventDispatcher.sendEvent("refreshUserCredentials", null);
                }
                // These last three calls run after any event is sent, in this order.
                userManager.checkState();
                userManager.syncPending();
                userManager.logLifecycleEvent("app_foreground");
                return;
            default:
                return;
        }
    }
}
