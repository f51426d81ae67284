/*
 * Runs one of several webchat event handlers against a ChatPresenter, chosen by an integer kind
 * fixed at construction and fed a string payload. Kinds 0 and the default forward to the chat
 * fragment held in fragmentRef and do nothing when none is present. Kind 1 passes the payload to
 * chatApi, and kinds 2 and 6 read action or issue flags. Kinds 3 and 4 merge into or delete from
 * the JSON stored under local_storage_data, and kind 5 copies selected routes and objects into
 * config. JSON errors in kinds 2 through 6 are logged and the handler returns.
 */
package unnamed;

import com.helpshift.activities.HSMainActivity;
import com.helpshift.log.HSLogger;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WebchatActionRunnable implements Runnable {
    // Selects which webchat event this runnable handles.
    public final int kind;
    /**
     * Presenter whose fragment, chat API, session, user manager and config holders the handlers
     * reach.
     */
    public final ChatPresenter owner;
    public final String payload;

    public WebchatActionRunnable(ChatPresenter chatPresenter, String str, int i) {
        this.kind = i;
        this.owner = chatPresenter;
        this.payload = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        final String str = this.payload;
        final ChatPresenter chatPresenter = this.owner;
        switch (i) {
            // The payload goes to the fragment's host activity; if the fragment or its activity is
            // absent, the event is dropped.
            case 0:
                ChatFragment chatFragment = (ChatFragment) chatPresenter.fragmentRef.get();
                if (chatFragment != null) {
                    HSMainActivity hSMainActivity = chatFragment.activity;
                    if (hSMainActivity != null) {
                        hSMainActivity.g(str);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                chatPresenter.chatApi.handleEvent("webchat", str);
                return;
            case 2:
                // The payload must be a JSON array of objects, each carrying actionType; types
                // other than the two matched below are only logged.
                try {
                    JSONArray jSONArray = new JSONArray(str);
                    for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                        JSONObject jSONObject = jSONArray.getJSONObject(i2);
                        String string = jSONObject.getString("actionType");
                        HSLogger.d("wbEvntHndlr", "Received action type " + string);
                        // The match ignores case, so "AUTHTOKENUPDATE" also matches. An error at
                        // any element ends the loop: actions from earlier elements stay applied
                        // and later ones are skipped.
                        if ("authTokenUpdate".equalsIgnoreCase(string)) {
                            ChatPresenter.handleAuthTokenUpdate(chatPresenter, jSONObject);
                        } else if ("refreshTokenExpired".equalsIgnoreCase(string)) {
                            chatPresenter.session.onRefreshTokenExpired();
                        }
                    }
                    return;
                } catch (Exception e) {
                    HSLogger.e("wbEvntHndlr", "Error in executing action updates from Webchat", e);
                    return;
                }
            case 3:
                ConfigHolder configHolder = (ConfigHolder) chatPresenter.chatApi.configHolder;
                // Empty or non-JSON payloads are ignored and leave the store unchanged.
                if (StringUtils.isEmpty(str) || !BooleanHashHelper.isJson(str)) {
                    return;
                }
                try {
                    String storedData = ((KeyValueStore) configHolder.store).getString("local_storage_data");
                    if (StringUtils.isNotEmpty(storedData)) {
                        // Merge the new keys into the stored data
                        JSONObject jSONObject2 = new JSONObject(str);
                        JSONObject jSONObject3 = new JSONObject(storedData);
                        Iterator<String> keys = jSONObject2.keys();
                        while (keys.hasNext()) {
                            String next = keys.next();
                            // Payload keys overwrite stored ones: stored {"a":1,"b":2} plus
                            // payload {"b":3,"c":4} gives {"a":1,"b":3,"c":4}.
                            jSONObject3.put(next, jSONObject2.get(next));
                        }
                        configHolder.putString("local_storage_data", jSONObject3.toString());
                        return;
                    }
                    // With nothing stored yet, the payload is saved as is with no merge.
                    configHolder.putString("local_storage_data", str);
                    return;
                } catch (JSONException e2) {
                    HSLogger.e("ConfigMangr", "error in storing local storage data", e2);
                    return;
                }
            case 4:
                ConfigHolder configHolder2 = (ConfigHolder) chatPresenter.chatApi.configHolder;
                if (StringUtils.isEmpty(str) || !BooleanHashHelper.isJson(str)) {
                    return;
                }
                // If nothing is stored, there is nothing to delete, so the handler returns without
                // writing.
                String storedData2 = ((KeyValueStore) configHolder2.store).getString("local_storage_data");
                if (StringUtils.isEmpty(storedData2)) {
                    return;
                }
                try {
                    // The payload has the shape {"data":["a","b"]}; names not present are skipped,
                    // so stored {"a":1,"c":2} becomes {"c":2}. A missing "data" array throws, is
                    // logged, and the store is left as it was.
                    JSONArray jSONArray2 = new JSONObject(str).getJSONArray("data");
                    JSONObject jSONObject4 = new JSONObject(storedData2);
                    for (int i3 = 0; i3 < jSONArray2.length(); i3++) {
                        String string2 = jSONArray2.getString(i3);
                        if (jSONObject4.has(string2)) {
                            jSONObject4.remove(string2);
                        }
                    }
                    configHolder2.putString("local_storage_data", jSONObject4.toString());
                    return;
                } catch (JSONException e3) {
                    HSLogger.e("ConfigMangr", "error in deleting local storage data", e3);
                    return;
                }
            case 5:
                // This handler uses the dataHolder's config holder, not chatApi's as kinds 3 and 4
                // do.
                ConfigHolder configHolder3 = (ConfigHolder) chatPresenter.dataHolder.configHolder;
                if (StringUtils.isEmpty(str) || !BooleanHashHelper.isJson(str)) {
                    return;
                }
                try {
                    JSONObject jSONObject5 = new JSONObject(str);
                    // Each key is written only when the payload carries a non-empty string or an
                    // object for it, so absent keys keep their previously stored values.
                    String pollingRoute = MultiTaskHelper.optString("polling_route", jSONObject5);
                    if (StringUtils.isNotEmpty(pollingRoute)) {
                        configHolder3.putString("polling_route", pollingRoute);
                    }
                    String pushTokenSyncRoute = MultiTaskHelper.optString("push_token_sync_route", jSONObject5);
                    if (StringUtils.isNotEmpty(pushTokenSyncRoute)) {
                        configHolder3.putString("push_token_sync_route", pushTokenSyncRoute);
                    }
                    JSONObject networkHeaders = MultiTaskHelper.optJsonObject("network_headers", jSONObject5);
                    if (networkHeaders != null) {
                        configHolder3.putString("network_headers", networkHeaders.toString());
                    }
                    JSONObject notificationContent = MultiTaskHelper.optJsonObject("notification_content", jSONObject5);
                    if (notificationContent != null) {
                        configHolder3.putString("notification_content", notificationContent.toString());
                    }
                    JSONObject userDataKeyMapping = MultiTaskHelper.optJsonObject("user_data_key_mapping", jSONObject5);
                    if (userDataKeyMapping != null) {
                        configHolder3.putString("user_data_key_mapping", userDataKeyMapping.toString());
                    }
                    JSONObject enableLogging = MultiTaskHelper.optJsonObject("enableLogging", jSONObject5);
                    if (enableLogging != null) {
                        // The current time in epoch milliseconds is added as startTime before the
                        // object is stored under the separate key enableLoggingViaWebchat.
                        enableLogging.put("startTime", System.currentTimeMillis());
                        configHolder3.putString("enableLoggingViaWebchat", enableLogging.toString());
                        return;
                    }
                    return;
                } catch (Exception e4) {
                    HSLogger.e("genricDataMngr", "Unable to parse the generic sdk data", e4);
                    return;
                }
            case 6:
                try {
                    // issueExists defaults to false when missing, and the flag is stored either
                    // way.
                    boolean optBoolean = new JSONObject(str).optBoolean("issueExists", false);
                    chatPresenter.session.userManager.putBoolean(optBoolean, "show_chat_icon_in_helpcenter");
                    // Only a true flag evicts the entry under the user manager's cache key from
                    // the shared UserManager.cache.
                    if (optBoolean) {
                        String cacheKey = UserManager.getCacheKey(chatPresenter.session.userManager);
                        UserManager.cache.remove(cacheKey);
                        return;
                    }
                    return;
                } catch (Exception e5) {
                    HSLogger.e("wbEvntHndlr", "error in getting the issue exist flag", e5);
                    return;
                }
            default:
                // Any kind outside 0 to 6 treats the payload as a webchat error message: it is
                // logged and passed to the fragment, or dropped if no fragment is present.
                ChatFragment chatFragment2 = (ChatFragment) chatPresenter.fragmentRef.get();
                if (chatFragment2 != null) {
                    HSLogger.e("HSChatFragment", "Received onWebchatError event with error message: " + str);
                    chatFragment2.onWebchatError(str);
                    return;
                }
                return;
        }
    }
}
