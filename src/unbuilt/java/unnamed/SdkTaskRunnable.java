/*
 * A single Runnable that chooses by the type set in its constructor among many unrelated tasks,
 * with the three Object fields reused as differently typed arguments in each case. Type 0 runs
 * JavaScript in a chat WebView, 1 delivers an event to a listener, and 2 runs a one-time legacy
 * data migration and then builds the SDK component graph. Type 3 reports a login failure, 4 runs a
 * wrapped task under a lock and signals completion, 5 completes a listen from cached Firebase
 * data, and 6 sends a crash report and then sleeps for a rate-limit delay. Types 7–10 start ad
 * loaders, 11 stores request data and then syncs or stops polling, and any other type forwards a
 * service connection. Each case casts the fields to its own types, so a type paired with other
 * arguments fails with ClassCastException.
 */
package unnamed;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.IBinder;
import android.util.Log;
import android.webkit.ValueCallback;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.SnapshotHolder;
import com.google.firebase.database.core.view.QuerySpec;
import com.google.firebase.database.snapshot.Node;
import com.helpshift.log.HSLogger;
import com.helpshift.unityproxy.UnityPluginAPIEventsBridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SdkTaskRunnable implements Runnable {
    public final int type;
    /**
     * For type 4, state is an AtomicBoolean done flag and lock is the monitor that waiters are
     * woken on.
     */
    public final Object state;
    public final Object payload;
    public final Object lock;

    /**
     * Type 4 starts with the done flag false and a private monitor object.
     */
    public SdkTaskRunnable(Runnable task) {
        this.type = 4;
        this.lock = new Object();
        this.state = new AtomicBoolean(false);
        this.payload = task;
    }

    /**
     * The general constructor: the first argument goes to state, the second to payload, the third
     * to lock.
     */
    public SdkTaskRunnable(Object layer, Object input, Object output, int type) {
        this.type = type;
        this.state = layer;
        this.payload = input;
        this.lock = output;
    }

    public SdkTaskRunnable(EventBridge listener, Map params, String eventName) {
        this.type = 1;
        this.state = listener;
        this.lock = params;
        this.payload = eventName;
    }

    public SdkTaskRunnable(SdkCore coreWrapper, Application application, HashMap config) {
        this.type = 2;
        this.payload = coreWrapper;
        this.lock = application;
        this.state = config;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                String js = (String) this.payload;
                ChatFragment fragment = (ChatFragment) this.state;
                // Without a WebView the command is logged as an error and dropped.
                if (fragment.webView == null) {
                    HSLogger.d("HSChatFragment", "error callWebchatApi, webview is null");
                    return;
                }
                HSLogger.d("HSChatFragment", "Executing command: " + js);
                ValueCallback<String> cb = (ValueCallback<String>) this.lock;
                fragment.webView.evaluateJavascript(js, cb);
                return;
            }

            case 1: {
                EventBridge bridge = (EventBridge) this.state;
                if (bridge.eventListener != null) {
                    // The listener always gets a new non-null map, even when params is null.
                    HashMap<String, Object> safeParams = new HashMap<>();
                    Map<String, Object> rawParams = (Map<String, Object>) this.lock;
                    if (rawParams != null) {
                        safeParams.putAll(rawParams);
                    }
                    bridge.eventListener.onEventOccurred((String) this.payload, safeParams);
                    return;
                }
                return;
            }

            case 2: {
                SdkCore hs = (SdkCore) this.payload;
                DataMigrator migrator = hs.migrator;
                // Holding the migrator's monitor keeps two runs of this task from migrating at the
                // same time.
                synchronized (migrator) {
                    try {
                        int migrationState = ((SharedPreferences) migrator.prefs).getInt("migration_state", 0);
                        // Migration runs only when the legacy key-value database exists and the
                        // stored state is still 0; once 1 (success) or -1 (failure) is committed,
                        // later runs skip it.
                        if (!migrator.databaseExists("__hs__db_support_key_values") || migrationState != 0) {
                            Log.d("Helpshift_Migrator", "Migration not required, skipping");
                        } else {
                            migrator.keyValueDb = new LegacyDatabaseHelper((Context) migrator.context,
                                    "__hs__db_support_key_values", null, 1, 0);
                            migrator.usersDb = new LegacyDatabaseHelper((Context) migrator.context,
                                    "__hs_db_helpshift_users", null, 2, 1);
                            int attempt = 0;
                            boolean keyValuesMigrated = false;
                            boolean usersMigrated = false;
                            boolean analyticsMigrated = false;
                            // Up to three attempts until every migration step succeeds
                            while (attempt < 3) {
                                // Every step is rerun on each attempt, even steps that passed
                                // before, so the flags describe only the last attempt.
                                migrator.attemptCount++;
                                keyValuesMigrated = migrator.migrateKeyValueData();
                                usersMigrated = migrator.migrateUserData();
                                migrator.logMigrationStep("User data migration", usersMigrated);
                                migrator.logResult("User Data : ", usersMigrated);
                                analyticsMigrated = migrator.migrateAnalyticsIds();
                                migrator.logMigrationStep("Legacy analytics event ID data migration",
                                        analyticsMigrated);
                                migrator.logResult("Legacy Analytics Id : ", analyticsMigrated);
                                if (keyValuesMigrated && usersMigrated && analyticsMigrated) {
                                    break;
                                }
                                MigrationLogger logger = (MigrationLogger) migrator.logger;
                                attempt++;
                                logger.logError(null, "Native SDK to SDK X migration failed! Attempt : " + attempt);
                            }
                            // 1 only if the last attempt passed all three steps, otherwise -1.
                            // Example: three failed attempts give -1, and that value is saved,
                            // reported and committed.
                            int result = keyValuesMigrated && usersMigrated && analyticsMigrated ? 1 : -1;
                            migrator.saveResult(result);
                            migrator.reportResult(result);
                            ((SharedPreferences) migrator.prefs).edit().putInt("migration_state", result).commit();
                        }
                    } catch (Exception ex) {
                        ((MigrationLogger) migrator.logger).logError(ex, "Migration failed with exception");
                    } finally {
                        // Runs whether migration was done, skipped or threw, and closes whichever
                        // database helpers are non-null.
                        try {
                            SQLiteOpenHelper keyValueDb = (LegacyDatabaseHelper) migrator.keyValueDb;
                            if (keyValueDb != null) {
                                keyValueDb.close();
                            }
                            SQLiteOpenHelper usersDb = (LegacyDatabaseHelper) migrator.usersDb;
                            if (usersDb != null) {
                                usersDb.close();
                            }
                        } catch (Exception ex) {
                            Log.e("Helpshift_Migrator", "Error closing DB instance", ex);
                        }
                    }
                }

                // Reached whatever the migration outcome, because exceptions in it are caught and
                // logged above.
                Application app = (Application) this.lock;
                // Replaces the shared static scheduled executor each time this task runs.
                StringUtils.scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
                PlatformComponent platform = hs.platform;
                // The components are built in dependency order: the device context, environment
                // and bundles each take components assigned just before them.
                DeviceContext device = new DeviceContext(app, platform);
                hs.device = device;
                StorageComponent storage = hs.storage;
                AppEnvironment environment = new AppEnvironment();
                environment.application = app;
                environment.device = device;
                environment.platform = platform;
                environment.storage = storage;
                hs.environment = environment;
                ComponentHolder componentHolder = new ComponentHolder(27, false);
                componentHolder.value = platform;
                hs.componentHolder = componentHolder;
                hs.dispatcher = new Dispatcher(10);
                hs.localStorage = new StorageComponent(platform, device);
                EventBridge eventBridge = hs.eventBridge = new EventBridge(hs.storage);

                ServiceBundle networkBundle = new ServiceBundle();
                networkBundle.sixth = hs.device;
                networkBundle.first = hs.platform;
                networkBundle.second = hs.storage;
                networkBundle.fifth = eventBridge;
                networkBundle.third = hs.dispatcher;
                networkBundle.fourth = hs.componentHolder;
                hs.networkBundle = networkBundle;

                Object userManagerShared = UserManager.shared;
                // Takes the network bundle, so it must be built after that bundle is stored.
                UserManager userManager = hs.userManager = new UserManager(hs.platform, hs.networkBundle,
                        hs.componentHolder, hs.storage, hs.environment, hs.dispatcher, hs.device, hs.eventBridge);

                ControllerBundle controller = new ControllerBundle();
                controller.firstResource = new ArrayList<>();
                controller.platform = platform;
                controller.dependency = hs.localStorage;
                controller.collaborator = hs.device;
                controller.userManager = userManager;
                controller.secondResource = new ArrayList<>();
                hs.controller = controller;

                // A separate controller bundle that later becomes the user manager's controller,
                // which type 11 calls store on.
                ControllerBundle pollingController = new ControllerBundle();
                pollingController.dependency = hs.device;
                pollingController.platform = hs.platform;
                pollingController.collaborator = hs.componentHolder;
                pollingController.userManager = hs.userManager;
                pollingController.firstResource = hs.environment;
                pollingController.secondResource = hs.dispatcher;
                pollingController.eventBridge = hs.eventBridge;

                // Notification polling on its own single-thread executor
                NamedThreadFactory3 notifFactory = new NamedThreadFactory3("notif_poller");
                // Each poller gets its own single-thread executor with threads named after its
                // prefix.
                ScheduledThreadPoolExecutor notifExecutor = new ScheduledThreadPoolExecutor(1, notifFactory);
                // The delays are in milliseconds: 5000 initial, 60000 maximum, 5000 step.
                BackoffConfig backoff = new BackoffConfig();
                backoff.initialDelay = 5000;
                backoff.maxDelay = 60000;
                backoff.stepDelay = 5000;
                UserManager pollUserManager = hs.userManager;
                NotificationPoller poller = new NotificationPoller(pollingController, pollUserManager, backoff,
                        notifExecutor);
                // The same object is stored both on the SDK core and as the user manager's
                // notification scheduler, which type 11 stops.
                pollUserManager.notificationScheduler = hs.notificationPoller =
                        new PlatformComponent(11, poller, pollUserManager);

                // User data sync polling on its own single-thread executor
                NamedThreadFactory3 syncFactory = new NamedThreadFactory3("usrmngr_datasync_poller");
                ScheduledThreadPoolExecutor syncExecutor = new ScheduledThreadPoolExecutor(1, syncFactory);
                ComponentHolder syncHolder = new ComponentHolder(hs, 26);
                DataSyncPoller syncPoller = new DataSyncPoller(syncHolder, syncExecutor);
                UserManager syncUserManager = hs.userManager;
                syncUserManager.dataSyncPoller = syncPoller;
                // The data sync poller is attached to the user manager before the "user_init"
                // event is raised.
                syncUserManager.handleEvent("user_init");
                UserManager activeUserManager = hs.userManager;
                activeUserManager.controller = pollingController;

                ServiceBundle configBundle = new ServiceBundle();
                configBundle.first = hs.device;
                configBundle.sixth = activeUserManager;
                configBundle.second = hs.platform;
                configBundle.third = hs.localStorage;
                configBundle.fourth = hs.storage;
                configBundle.fifth = hs.dispatcher;
                hs.configBundle = configBundle;

                Object taskHolderShared = TaskHolder.shared;
                ControllerBundle currentController = hs.controller;
                TaskHolder taskHolder = new TaskHolder(13);
                taskHolder.target = currentController;
                hs.taskHolder = taskHolder;

                // Reuses the platform and storage from the config bundle's second and fourth
                // slots.
                ServiceBundle syncBundle = new ServiceBundle();
                syncBundle.sixth = new ConcurrentHashMap<>();
                syncBundle.first = configBundle.second;
                syncBundle.second = pollingController;
                syncBundle.third = activeUserManager;
                syncBundle.fourth = hs.eventBridge;
                syncBundle.fifth = configBundle.fourth;
                hs.syncBundle = syncBundle;

                Application application = (Application) this.lock;
                Object manualTracking = ((HashMap) this.state).get("manualLifecycleTracking");
                // Manual tracking is used only when the value is Boolean true; a missing or
                // non-Boolean value means automatic tracking.
                boolean manual = manualTracking instanceof Boolean && ((Boolean) manualTracking).booleanValue();
                // The holder is a lazily created static, and a tracker is installed only while its
                // value is null, so the first run's choice is kept by later runs.
                if (ComponentHolder.instance == null) {
                    ComponentHolder.instance = new ComponentHolder(25, false);
                }
                ComponentHolder lifecycleHolder = ComponentHolder.instance;
                Dispatcher lifecycleDispatcher = new Dispatcher(9);
                // Lifecycle tracking is installed only once, manually or through activity callbacks
                if (lifecycleHolder.value == null) {
                    if (manual) {
                        lifecycleHolder.value = new ManualLifecycleTracker(lifecycleDispatcher);
                    } else {
                        AutoLifecycleTracker tracker = new AutoLifecycleTracker(lifecycleDispatcher);
                        tracker.suspended = false;
                        application.unregisterActivityLifecycleCallbacks(tracker);
                        application.registerActivityLifecycleCallbacks(tracker);
                        UnityPluginAPIEventsBridge unityBridge = UnityBridgeHolder.eventsBridge;
                        // When the Unity bridge asks for the first foreground event, the tracker
                        // starts as if one activity had already started, with the foreground event
                        // marked as sent.
                        if (unityBridge != null && unityBridge.shouldCallFirstForegroundEvent()) {
                            tracker.startedCount++;
                            tracker.foregroundSent = true;
                        }
                        lifecycleHolder.value = tracker;
                    }
                }
                return;
            }

            case 3: {
                // The login callback is read from the state's secondary slot; the message and
                // extras go to it unchanged.
                CallbackState cb = (CallbackState) this.state;
                String msg = (String) this.payload;
                Map extras = (Map) this.lock;
                ((LoginCallback) cb.secondary).onLoginFailure(msg, extras);
                return;
            }

            case 4:
                // The done flag is set and waiters are woken in finally, so threads waiting on the
                // lock are released even if the task throws; the exception still propagates.
                synchronized (this.lock) {
                    try {
                        ((Runnable) this.payload).run();
                    } finally {
                        ((AtomicBoolean) this.state).set(true);
                        this.lock.notifyAll();
                    }
                    return;
                }

            case 5: {
                QuerySpec spec = (QuerySpec) this.payload;
                TaskHolder taskSource = (TaskHolder) this.lock;
                ListenerRegistrar registrar = (ListenerRegistrar) this.state;
                Repo repo = registrar.repo;
                SnapshotHolder snapHolder = repo.d;
                Path targetPath = spec.a;
                // Reads the cached node at the spec's path. Only a non-empty node is handed to the
                // repo and completes the task with null; an empty node leaves the task incomplete.
                Node existing = snapHolder.a.d(targetPath);
                if (!existing.isEmpty()) {
                    repo.m(repo.n.g(targetPath, existing));
                    taskSource.setResult(null);
                }
                return;
            }

            case 6: {
                // CrashReportSender rate limiting
                CrashReportWithSession report = (CrashReportWithSession) this.payload;
                CrashReportSender sender = (CrashReportSender) this.state;
                TaskCompletionSource completion = (TaskCompletionSource) this.lock;
                sender.sendReport(report, completion);
                // The counter is reset after each send, before the delay is worked out.
                sender.counter.value.set(0);

                // Example: rate 10 gives 6000 ms, and with base 2 and exponent 3 the delay is
                // 48000 ms, logged as "48.00 s". The result is capped at 3600000 ms, which also
                // catches an infinite value when rate is 0.
                double rateDelay = 60000.0 / sender.rate;
                int retryIdx = sender.getExponent();
                double backoffDelay = rateDelay * Math.pow(sender.backoffBase, retryIdx);
                double clampedDelay = Math.min(3600000.0, backoffDelay);

                StringBuilder msg = new StringBuilder("Delay for: ");
                msg.append(String.format(Locale.US, "%.2f", clampedDelay / 1000.0));
                msg.append(" s for report: ").append(report.sessionId);

                String logMsg = msg.toString();
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", logMsg, null);
                }

                try {
                    // Blocks the running thread; an interrupt ends the sleep early without notice.
                    Thread.sleep((long) clampedDelay);
                } catch (InterruptedException ignored) {}
                return;
            }

            case 7: {
                AdLoader adLoader = (AdLoader) this.payload;
                // Types 7–10 each wrap this task with a different code (21–24) before handing it
                // to their loader.
                adLoader.execute(new IndexedNodeFilterImpl(this, 21));
                return;
            }

            case 8: {
                AdLoaderB adLoaderB = (AdLoaderB) this.payload;
                adLoaderB.execute(new IndexedNodeFilterImpl(this, 22));
                return;
            }

            case 9: {
                AdLoader adLoader2 = (AdLoader) this.payload;
                adLoader2.execute(new IndexedNodeFilterImpl(this, 23));
                return;
            }

            case 10: {
                AdLoaderB adLoaderB2 = (AdLoaderB) this.payload;
                adLoaderB2.execute(new IndexedNodeFilterImpl(this, 24));
                return;
            }

            case 11: {
                UserManager manager = (UserManager) this.state;
                String key = (String) this.payload;
                AdsElementController vp = (AdsElementController) this.lock;
                // The request data is stored first, so the sync below sees it.
                manager.controller.store(key, UserManager.toRequestData(vp));
                if (manager.isActive()) {
                    String capturedV = manager.platform.getActiveUserId();
                    // With no active user id, notification polling is stopped; otherwise the user
                    // is synced with the current request parameters.
                    if (StringUtils.isEmpty(capturedV)) {
                        manager.notificationScheduler.stopPolling();
                    } else {
                        ResultDispatcher cb2 = new ResultDispatcher(manager, 5);
                        manager.requestHandler.syncUser(manager, capturedV, manager.getRequestParams(), false, cb2);
                    }
                }
                return;
            }

            default: {
                AnalyticsManagerWrapper wrapper = (AnalyticsManagerWrapper) this.state;
                ComponentName serviceName = (ComponentName) this.payload;
                IBinder binder = (IBinder) this.lock;
                // Any type not matched above is treated as a service connection and forwarded to
                // the wrapper.
                wrapper.onServiceConnected(serviceName, binder);
            }
        }
    }
}
