/*
 * Runs one support-SDK job, chosen by the integer type, on the string passed in as data, using the
 * managers reachable from SupportManager. Type 0 appends a timestamped breadcrumb, 1 validates an
 * identity token and queues it as unsynced, 2 stores the language, 3 stores a push token and may
 * queue a sync job, 4 records a screen in a short flow list. Any other value, including the 5 set
 * by the two-argument constructor, handles a proactive-support link. Type 0 is the only branch
 * that locks a shared object (configManager); the proactive branch catches every exception and
 * only logs it.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;

import com.helpshift.log.HSLogger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BackgroundTask implements Runnable {
    /**
     * Selects the branch in run: values 0 to 4 each have a case, and every other value falls to
     * the proactive-link default.
     */
    public final int type;
    public final String data;
    public final SupportManager helper;

    public BackgroundTask(SupportManager hs, String data, int type) {
        this.type = type;
        this.helper = hs;
        this.data = data;
    }

    /**
     * Fixes type to 5, which has no case of its own, so tasks built here always take the
     * proactive-link branch.
     */
    public BackgroundTask(String data, SupportManager hs) {
        this.type = 5;
        this.data = data;
        this.helper = hs;
    }

    @Override
    public void run() {
        switch (this.type) {
            case 0: {
                ComponentBuilder configManager = this.helper.configManager;
                String crumb = this.data;
                // Locks configManager for the read, append, trim and write of the stored
                // breadcrumb array, so this work does not interleave with other code that locks
                // the same object.
                synchronized (configManager) {
                    try {
                        // Formats the current time in UTC with milliseconds; the zone is set
                        // explicitly so that the literal Z suffix is true.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
                        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                        String date = dateFormat.format(new Date());
                        JSONArray breadcrumbs = ((LoginRequest) configManager.storage).getBreadcrumbs();
                        // Cuts the crumb to its first 5000 characters and then trims it; a null
                        // crumb throws here and is caught and logged below.
                        String action = (crumb.length() > 5000 ? crumb.substring(0, 5000) : crumb).trim();
                        JSONObject entry = new JSONObject();
                        entry.put("a", action);
                        entry.put("d", date);
                        breadcrumbs.put(entry);
                        int length = breadcrumbs.length();
                        // keep only the most recent breadcrumbs
                        if (length > 100) {
                            JSONArray trimmed = new JSONArray();
                            // With 101 stored entries, i runs from 1 to 100, which keeps the
                            // newest 100 and drops index 0.
                            for (int i = length - 100; i <= 100; i++) {
                                trimmed.put(breadcrumbs.getJSONObject(i));
                            }
                            breadcrumbs = trimmed;
                        }
                        LoginRequest storage = (LoginRequest) configManager.storage;
                        String json = breadcrumbs.toString();
                        // Writes an empty JSON array instead of an empty string, so later reads
                        // always get parseable JSON.
                        storage.putString("breadcrumbs", StringUtils.isEmpty(json) ? new JSONArray().toString() : json);
                    } catch (Exception e) {
                        // Any failure, including a bad stored array, loses this breadcrumb and
                        // leaves the stored array as it was.
                        HSLogger.e("ConfigMangr", "Error pushing BreadCrumbs", e);
                    }
                }
                return;
            }
            case 1: {
                UserManager userManager = this.helper.userManager;
                String token = this.data;
                // While a login is running, the token is dropped rather than deferred.
                if (userManager.loginInProgress.get()) {
                    HSLogger.d("UsrMngr", "login call already in progress");
                } else {
                    UserSession session = userManager.activeUser;
                    TokenParser tokenParser = userManager.tokenParser;
                    IdentityEventListener listener = userManager.eventListener;
                    // Only identity sessions may add identities; anonymous and any other session
                    // types end in the log at the else below.
                    if (!(session instanceof AnonymousSession) && session instanceof IdentitySession) {
                        if (!StringUtils.isValidIdentityToken(tokenParser, token)) {
                            HSLogger.d("IdentityValidationUtils", "Bad identity token.Can't add user identities");
                            listener.sendEvent("identityTokenInvalid", null);
                        } else {
                            IdentitySession identitySession = (IdentitySession) session;
                            LoginRequest storage = (LoginRequest) identitySession.storage;
                            // the signature is the third part of the token
                            String signature = "";
                            if (token != null) {
                                String[] parts = token.split("\\.");
                                if (parts.length == 3) {
                                    signature = parts[2];
                                }
                            }
                            // If the token's third part equals the stored identitiesSignature,
                            // nothing is queued; a token without exactly three parts compares an
                            // empty signature.
                            if (signature.equals((String) identitySession.getUserData().get("identitiesSignature"))) {
                                HSLogger.d("IdentityValidationUtils",
                                        "Skipping call since current user has same identities");
                            } else {
                                JSONObject payload = StringUtils.decodeIdentityToken(tokenParser, token);
                                // The checks run in a fixed order: empty payload, missing or zero
                                // iat, the unsynced-store cap, an empty identity list, more than
                                // 100 identities, then invalid entries. Each failure except the
                                // store cap also sends a listener event.
                                if (BooleanHashHelper.isEmptyJson(payload)) {
                                    HSLogger.d("IdentityValidationUtils", "Empty json object in token");
                                    listener.sendEvent("identityTokenInvalid", null);
                                } else if (payload.optLong("iat", 0L) == 0L) {
                                    HSLogger.d("IdentityValidationUtils", "iat is mandatory in token");
                                    listener.sendEvent("iatIsMandatory", null);
                                } else if (BooleanHashHelper.jsonArrayToList(((KeyValueStore) storage.store).getString("unsync_identities")).size() > 1000) {
                                    HSLogger.d("IdentityValidationUtils",
                                            "UnSync storage limit for identities exceeded");
                                } else {
                                    ArrayList identities = IdentityParser.parseIdentities(payload);
                                    if (StringUtils.isEmptyList(identities)) {
                                        HSLogger.d("IdentityValidationUtils", "Identity data is empty or invalid");
                                        listener.sendEvent("identityTokenInvalid", null);
                                    } else if (identities.size() > 100) {
                                        HSLogger.d("IdentityValidationUtils", "Identity data exceeds limit");
                                        listener.sendEvent("identityDataLimitExceeded", null);
                                    } else {
                                        ArrayList invalidIdentities = new ArrayList<>(IdentityParser.findInvalidIdentities(identities));
                                        // When every identity is valid, the token is appended to
                                        // the stored unsync_identities array unless it is already
                                        // there, and the method returns before the failure log
                                        // below.
                                        if (invalidIdentities.isEmpty()) {
                                            ArrayList unsynced = BooleanHashHelper.jsonArrayToList(((KeyValueStore) storage.store).getString("unsync_identities"));
                                            if (unsynced.contains(token)) {
                                                return;
                                            }
                                            unsynced.add(token);
                                            storage.putString("unsync_identities", new JSONArray(unsynced).toString());
                                            return;
                                        }
                                        HSLogger.d("IdentityValidationUtils", "Identity data contains invalid data");
                                        IdentityEvents.sendEventWithData("identityDataInvalid", invalidIdentities, listener);
                                    }
                                    // Reached after an empty-list, over-limit or invalid-identity
                                    // event has been sent.
                                    HSLogger.d("IdentityValidationUtils",
                                            "Invalid Data.Failing addUserIdentities call");
                                }
                            }
                        }
                    } else {
                        HSLogger.d("IdentityValidationUtils",
                                "API call not allowed for user type other than Identity user");
                    }
                }
                return;
            }
            case 2:
                ((LoginRequest) this.helper.configManager.storage).putString("language", this.data);
                return;
            case 3: {
                UserManager userManager = this.helper.userManager;
                String pushToken = this.data;
                LoginRequest storage = userManager.storage;
                // An empty push token is ignored entirely.
                if (!StringUtils.isEmpty(pushToken)) {
                    String current = storage.getPushToken();
                    // Continues when there is no stored token, when the token differs, or when the
                    // stored token has not been synced yet.
                    if (StringUtils.isEmpty(current) || !current.equals(pushToken) || !userManager.isPushTokenSynced()) {
                        String previous = storage.getPushToken();
                        // Read before the new token is written, so tokenChanged compares against
                        // the old value. For example, stored A, new A and unsynced enters the
                        // block with tokenChanged false: the synced flag is reset but no job is
                        // queued.
                        boolean tokenChanged = StringUtils.isNotEmpty(pushToken) && !pushToken.equals(previous);
                        ((LoginRequest) userManager.pushData.storage).putString("current_push_token", pushToken);
                        // Marks the active user as not synced, so a later call with the same token
                        // passes the check above again.
                        userManager.activeUser.put(Boolean.FALSE, "push_token_synced");
                        HashMap userData = userManager.activeUser.getUserData();
                        // A sync job is queued only if the user is unidentified or has user data,
                        // the token changed, and canSyncPushToken allows it.
                        if ((!userManager.activeUser.isIdentified() || !StringUtils.isEmptyMap(userData)) && tokenChanged
                                && userManager.canSyncPushToken()) {
                            ((TaskQueue) userManager.executors.backgroundQueue)
                                    .submit(new BackgroundJob(userManager, pushToken, false, 18));
                        }
                    }
                }
                return;
            }
            case 4: {
                String screen = this.data;
                ArrayList screenFlow = (ArrayList) this.helper.configManager.screenFlow;
                // Screens are cut to 10 characters before they are stored.
                if (screen.length() > 10) {
                    screen = screen.substring(0, 10);
                }
                if (screenFlow.size() < 10) {
                    screenFlow.add(screen);
                } else {
                    // When the list is full, it grows to 11 and the oldest entry is removed, so a
                    // list of 10 stays at 10 with the newest screen last.
                    screenFlow.add(screen);
                    screenFlow.remove(0);
                }
                return;
            }
            default:
                String str = this.data;
                try {
                    Uri parse = Uri.parse(str);
                    // The host must match exactly; subdomains and a missing host are rejected.
                    if (!"helpshift.com".equals(parse.getHost())) {
                        HSLogger.e("Helpshift", "Incorrect host for proactive link, skipping!");
                        return;
                    }
                    String queryParameter = parse.getQueryParameter("payload");
                    // The payload query parameter is Base64-decoded with default flags into JSON;
                    // a missing or malformed payload throws and is handled by the catch at the
                    // end.
                    JSONObject jSONObject = new JSONObject(new String(Base64.decode(queryParameter, 0)));
                    String optString = jSONObject.optString("action");
                    if (StringUtils.isEmpty(optString)) {
                        HSLogger.e("Helpshift", "No action found in proactive link, skipping!");
                        return;
                    }
                    JSONObject optJSONObject = jSONObject.optJSONObject("chatConfig");
                    JSONObject optJSONObject2 = jSONObject.optJSONObject("meta");
                    // The chat action always gets an empty hcConfig; other actions take hcConfig
                    // from the link, which may be null.
                    JSONObject jSONObject2 = "chat".equals(optString) ? new JSONObject() : jSONObject.optJSONObject("hcConfig");
                    Map hashMap = new HashMap();
                    ApiConfigProvider configProvider = RxChain.configProvider;
                    // Without a provider, or with a provider that returns null, the local config
                    // is an empty map.
                    if (configProvider != null) {
                        Map aPIConfig = configProvider.getAPIConfig();
                        HSLogger.d("Helpshift", "Collected local config for proactive: " + aPIConfig);
                        if (aPIConfig == null) {
                            aPIConfig = new HashMap();
                        }
                        hashMap = aPIConfig;
                    }
                    // Saves the local config through the static SupportManager.instance rather
                    // than through this.helper.
                    ComponentBuilder componentBuilder = SupportManager.instance.configManager;
                    String localConfig = BooleanHashHelper.mapToJson(hashMap);
                    ((LoginRequest) componentBuilder.storage).putString("localProactiveConfig", localConfig);
                    JSONObject jSONObject3 = new JSONObject(hashMap);
                    boolean w = BooleanHashHelper.isEmptyJson(optJSONObject);
                    HSLogger.d("Helpshift", "Is proactive config empty? " + w);
                    // A non-empty chatConfig from the link is combined with the local config by
                    // RxChain.mergeJson; otherwise the local config alone is used.
                    if (!w) {
                        RxChain.mergeJson(jSONObject3, optJSONObject);
                    } else {
                        optJSONObject = jSONObject3;
                    }
                    if (!BooleanHashHelper.isEmptyJson(optJSONObject2)) {
                        // Non-empty meta from the link is attached under outboundSupportMeta
                        // before the config is converted.
                        optJSONObject.put("outboundSupportMeta", optJSONObject2);
                    }
                    // Round-trips through a string to get a fresh JSONObject, then turns it into
                    // the map passed to launch.
                    HashMap config = BooleanHashHelper.jsonToMap(new JSONObject(optJSONObject.toString()));
                    Context context = this.helper.context;
                    HSLogger.d("Helpshift", "Starting SDK with proactive support action : " + optString);
                    RxChain.launch(context, optString, jSONObject2, config);
                    return;
                } catch (Exception unused) {
                    HSLogger.e("Helpshift", "Error handling proactive link : " + str);
                    return;
                }
        }
    }
}
