/*
 * Carries out one webchat event, chosen by eventType, for a ChatPresenter. The chat fragment is
 * looked up through the presenter when the runnable runs. Events 0 and 4 and the default path need
 * the fragment and do nothing once it is gone, while 1, 2 and 3 only touch stored data. The
 * default path handles a finished webchat load: it hides placeholder views, cancels the chat
 * notification, zeroes unread counts, may send a migration failure report and pushes page state
 * into the webchat.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.helpshift.activities.HSMainActivity;
import com.helpshift.log.HSLogger;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class WebchatEventRunnable implements Runnable {

    public final int eventType;
    public final ChatPresenter presenter;

    public WebchatEventRunnable(ChatPresenter presenter, int eventType) {
        this.eventType = eventType;
        this.presenter = presenter;
    }

    @Override
    public void run() {
        final ChatFragment fragment = (ChatFragment) presenter.fragmentRef.get();
        // Case labels are out of numeric order; default is reached only for values other than 0 to
        // 4, never by falling through from case 0.
        switch (eventType) {
            case 0:
                if (fragment == null) {
                    break;
                }
                HSLogger.e("HSChatFragment", "Received onUserAuthenticationFailure event");
                fragment.notifyAuthFailure("");
                break;
            default:
                if (fragment == null) {
                    break;
                }
                HSLogger.d("HSChatFragment", "onWebchatLoaded");
                fragment.loadingView.setVisibility(View.GONE);
                fragment.errorView.setVisibility(View.GONE);
                fragment.retryView.setVisibility(View.GONE);

                Context context = fragment.getContext();
                if (context != null) {
                    HSLogger.d("AppUtil", "Cancelling notification");
                    NotificationManager notificationManager = AppUtil.getNotificationManager(context);
                    if (notificationManager != null) {
                        // cancel removes only a notification posted with exactly this tag and id.
                        notificationManager.cancel("hsft_notification_tag_".concat(HSMainActivity.class.getName()), 121);
                    }
                }

                // Reset unread data
                Integer zero = 0;
                SdkContext.instance.persistence.store.put(zero, "unread_count");
                SdkContext.instance.persistence.store.put(zero, "push_unread_count");

                String migrationLog = "";

                MigrationHelper migrationHelper = SdkContext.instance.migrationHelper;
                SharedPreferences migrationPreferences = (SharedPreferences) migrationHelper.preferences;

                // check if we need to sync logs
                if (!migrationPreferences.getBoolean("mig_log_synced_with_webchat", false)) {

                    // check if migration failed
                    int migrationState = migrationPreferences.getInt("migration_state", 0);
                    // Any stored state other than 0 or 1 is reported as a failed migration; a
                    // missing key reads as 0, so nothing is sent.
                    if (migrationState != 1 && migrationState != 0) {
                        try {
                            String errorLogsString = migrationPreferences.getString("error_logs", "");
                            // create json and send to webchat
                            if (StringUtils.isEmpty(errorLogsString)) {
                                // A missing or empty log becomes an empty JSON array, so parsing
                                // still succeeds.
                                errorLogsString = "[]";
                            }
                            JSONArray errorLogs = new JSONArray(errorLogsString);
                            JSONObject sdkMigrationAnalytic = new JSONObject();
                            sdkMigrationAnalytic.put("migration_state", "FAILED");
                            sdkMigrationAnalytic.put("did", ((PreferenceStore) ((ConfigHolder) migrationHelper.configHolder).preferenceStore).getString("hs_did"));
                            sdkMigrationAnalytic.put("logs", errorLogs);
                            // migrationLog is set only after every field is added, so an exception
                            // from parsing or put leaves it empty and nothing is sent.
                            migrationLog = sdkMigrationAnalytic.toString();
                        } catch (Exception e) {
                            Log.e("Helpshift_Migrator", "Error getting error logs for migration");
                        }
                    }
                }
                if (StringUtils.isNotEmpty(migrationLog)) {
                    // Backslashes are doubled before quotes are escaped so that the added escapes
                    // are not doubled again; for example a'b\c becomes a\'b\\c inside the
                    // single-quoted script argument.
                    fragment.evaluateScript("Helpshift('sdkxMigrationLog', '" + migrationLog.replace("\\", "\\\\").replace("'", "\\'") + "' ) ", null);
                }

                // Once loaded, the webchat receives the page config, current orientation and
                // online state.
                fragment.applyPageConfig(fragment.pageConfig);
                fragment.setOrientation(fragment.getResources().getConfiguration().orientation);
                fragment.setNetworkStatus(SdkContext.instance.network.isOnline() ? "online" : "offline");

                if (StringUtils.isNotEmpty(fragment.nativeLoadTime)) {
                    fragment.evaluateScript("Helpshift('nativeLoadTime','" + fragment.nativeLoadTime + "');", null);
                }
                break;
            case 2:
                presenter.session.store.put(Boolean.TRUE, "push_token_synced");
                break;
            case 3:
                clearAnonymousData();
                break;
            case 4:
                if (fragment == null) {
                    return;
                }
                HSLogger.d("HSChatFragment", "onWebchatClosed");
                // Closing is done as a back press on the hosting activity; with no activity
                // nothing happens.
                if (fragment.activity != null) {
                    fragment.activity.onBackPressed();
                }
                break;
            case 1:
                UserDataStore userStore = presenter.userStore;
                // User data is wiped in three places: the backing storage, the shared preferences
                // through a synchronous commit, and the in-memory cache map.
                StorageUtil.clear(userStore.getStorage());
                ((PreferenceStore) userStore.preferences).sharedPreferences.edit().clear().commit();
                ((HashMap) userStore.cache).clear();
                break;
        }
    }

    /**
     * Resets anonymous-user state: it drops the id map, stores an empty JSON object as user data
     * and saves an empty log array.
     */
    private void clearAnonymousData() {
        ConfigHolder configHolder = (ConfigHolder) presenter.session.configRef.holder;
        ((PreferenceStore) configHolder.preferenceStore).remove("anon_user_id_map");
        configHolder.putString("anon_user_data", "{}");
        configHolder.saveAnonLogs(new JSONArray());
    }
}
