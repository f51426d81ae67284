/*
 * Runs one of three jobs chosen by taskType, fed by four untyped payload fields whose meaning
 * depends on the job. Type 0 turns an integer, two strings and a throwable into a JSON debug log
 * entry and appends it to the shared support context's log. Type 1 validates an identity token and
 * a login config map. It then reports success at once, reports a failure code, or submits an
 * identity login request, always through a CallbackState. Any other type answers a Firebase query
 * first from local persistence and then from the server, completing a TaskCompletionSource.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.core.DatabaseConfig;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.view.QuerySpec;
import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.Node;
import com.helpshift.HSDebugLog;
import com.helpshift.log.HSLogger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TaskRunnable2 implements Runnable {
    /**
     * Selects the job in run(): 0 for the debug log, 1 for login, and anything else for the query
     * read.
     */
    public final int taskType;

    /**
     * Payload roles by type. For 0: payload2 Integer, payload3 and payload4 strings, payload1
     * Throwable. For 1: payload2 SupportContext, payload3 identity token, payload4 config HashMap,
     * payload1 LoginCallback. Otherwise: payload1 and payload4 Repos, payload2 Query, payload3 the
     * result source.
     */
    public final Object payload2;
    public final Object payload3;
    public final Object payload4;
    public final Object payload1;

    /**
     * Builds the query-read job; taskType 2 always reaches the default branch of run().
     */
    public TaskRunnable2(Repo payload1, Query payload2, TaskCompletionSource payload3, Repo payload4) {
        this.taskType = 2;
        this.payload1 = payload1;
        this.payload2 = payload2;
        this.payload3 = payload3;
        this.payload4 = payload4;
    }

    @Override
    public final void run() {
        int taskType = this.taskType;
        Object payload4 = this.payload4;
        Object payload2 = this.payload2;
        Object payload1 = this.payload1;
        Object payload3 = this.payload3;
        switch (taskType) {
            case 0:
                try {
                    // A payload of the wrong type throws inside the try and is only logged, as is
                    // any failure while building the entry.
                    JSONObject logEntry = HSDebugLog.jsonify((Integer) payload2, (String) payload3, (String) payload4, (Throwable) payload1);
                    // An empty JSON object is dropped rather than appended.
                    if (logEntry.length() != 0) {
                        SupportContext.instance.debugLog.add(logEntry);
                    }
                } catch (Exception e) {
                    HSLogger.e("DebugLog", "Failed to update DebugLog", e);
                }
                return;
            case 1:
                UserManager userManager = ((SupportContext) payload2).userManager;
                String identityToken = (String) payload3;
                HashMap stringHashMap = (HashMap) payload4;
                LoginCallback loginCallback = (LoginCallback) payload1;
                LoginRequest loginRequest = userManager.loginRequest;
                AppInfoProvider appInfoProvider = userManager.appInfoProvider;
                MultiRoleHelper multiRoleHelper = userManager.multiRoleHelper;
                // Every outcome below is reported through this wrapper, never directly to the
                // caller's callback.
                CallbackState callbackState = new CallbackState(0, multiRoleHelper, loginCallback);
                // An empty token means an anonymous login and skips this check; a non-empty token
                // that fails isValidToken ends the job here.
                if ((!identityToken.isEmpty() && !StringUtils.isValidToken(appInfoProvider, identityToken))) {
                    callbackState.onLoginFailure("identityTokenInvalid", null);
                    return;
                }
                ArrayList identities = new ArrayList();
                boolean isFullPrivacyEnabled = false;
                // Any exception, such as a non-Boolean value failing the cast, leaves full privacy
                // off.
                try {
                    isFullPrivacyEnabled = (Boolean) StringUtils.getOrDefault(stringHashMap, "full_privacy_enabled", Boolean.FALSE);
                } catch (Exception ignored) {
                }
                if (!StringUtils.isEmpty(identityToken)) {
                    JSONObject tokenJson = StringUtils.decodeToken(appInfoProvider, identityToken);
                    if (BooleanHashHelper.isEmptyJson(tokenJson)) {
                        HSLogger.d("UsrMngr", "Empty json object in token");
                        callbackState.onLoginFailure("identityTokenInvalid", null);
                        return;
                    }
                    // A missing iat claim and a zero one both read as 0 and are rejected alike.
                    if (tokenJson.optLong("iat", 0L) == 0L) {
                        HSLogger.d("UsrMngr", "iat is mandatory in token");
                        callbackState.onLoginFailure("iatIsMandatory", null);
                        return;
                    }
                    identities = ServiceBinder2.parseIdentities(tokenJson);
                    ValuePair validationError = null;
                    // Only the first failing check is reported, in this order: more than 100
                    // identities, then any invalid identity, then, unless full privacy is on, the
                    // need for a uid or email identity.
                    if (identities.size() > 100) {
                        HSLogger.d("IdentityValidationUtils", "Identity data exceeded limit");
                        validationError = new ValuePair("identitiesSizeLimitExceeded", null);
                    } else {
                        ArrayList invalidIdentities = ServiceBinder2.findInvalidIdentities(identities);
                        if (!invalidIdentities.isEmpty()) {
                            HashMap invalidIdentitiesMap = ServiceBinder2.toErrorMap(invalidIdentities);
                            validationError = new ValuePair("identitiesDataInvalid", invalidIdentitiesMap);
                        } else if (!identities.isEmpty() && !isFullPrivacyEnabled) {
                            boolean hasUid = PlatformUtils.containsIdentifier("uid", identities);
                            boolean hasEmail = PlatformUtils.containsIdentifier("email", identities);
                            if (!identities.isEmpty() && !hasUid && !hasEmail) {
                                validationError = new ValuePair("uidOrEmailIsMandatory", null);
                            }
                        }
                    }
                    if (validationError != null) {
                        String errorCode = (String) validationError.first;
                        HSLogger.d("UsrMngr", "Validation failed for identities " + errorCode);
                        callbackState.onLoginFailure(errorCode, (Map) validationError.second);
                        return;
                    }
                }
                ArrayList invalidConfigEntries = new ArrayList();
                // Null and empty keys are removed from the caller's own map before counting, so
                // they neither count toward the 100-entry limit nor get validated; 101 entries
                // including an empty key pass as 100.
                stringHashMap.remove(null);
                stringHashMap.remove("");
                ValuePair configError = null;
                if (stringHashMap.size() > 100) {
                    HSLogger.d("IdentityValidationUtils", "Login Config exceeded limit");
                    configError = new ValuePair("loginConfigSizeLimitExceeded", null);
                } else {
                    Set<Map.Entry<String, Object>> entries = stringHashMap.entrySet();
                    // Each entry gets at most one error, checked in this order: null value, key
                    // longer than 1000 characters, value not a Number, Boolean or String, then
                    // String value longer than 10000 characters. All bad entries are collected
                    // before failing.
                    for (Map.Entry<String, Object> configEntry : entries) {
                        Map.Entry entry = configEntry;
                        Object value = entry.getValue();
                        String key = (String) entry.getKey();
                        if (value == null) {
                            invalidConfigEntries.add(new ValuePair(key, "emptyData"));
                        } else {
                            if (key.length() > 1000) {
                                invalidConfigEntries.add(new ValuePair(key, "exceededKeyLengthLimit"));
                            } else if (!(value instanceof Number) && !(value instanceof Boolean) && !(value instanceof String)) {
                                invalidConfigEntries.add(new ValuePair(key, "invalidValueType"));
                            } else {
                                if (value instanceof String && ((String) value).length() > 10000) {
                                    invalidConfigEntries.add(new ValuePair(key, "exceededValueLengthLimit"));
                                }
                            }
                        }
                    }
                    if (!StringUtils.isEmptyList(invalidConfigEntries)) {
                        // The collected key and reason pairs become the details map passed with
                        // loginConfigInvalid.
                        HashMap invalidEntriesMap = ServiceBinder2.toErrorMap(invalidConfigEntries);
                        configError = new ValuePair("loginConfigInvalid", invalidEntriesMap);
                    }
                }
                if (configError != null) {
                    String configErrorCode = (String) configError.first;
                    HSLogger.d("UsrMngr", "Validation failed for login config " + configErrorCode);
                    callbackState.onLoginFailure(configErrorCode, (Map) configError.second);
                } else {
                    // Defaulting the flag in the caller's map means false is also sent with the
                    // request and stored in user_login_config.
                    if (!stringHashMap.containsKey("full_privacy_enabled")) {
                        stringHashMap.put("full_privacy_enabled", Boolean.FALSE);
                    }

                    HashMap identityInfo = new HashMap();
                    // Identities exist only for token logins, so anonymous logins leave
                    // identityInfo empty and the matching userConfig values fall back to empty
                    // strings.
                    if (!StringUtils.isEmptyList(identities)) {
                        ArrayList identityHashes = new ArrayList();

                        for (Object item : identities) {
                            IdentityEntry identity = (IdentityEntry) item;
                            // Each identity becomes the decimal string of the hash code of its
                            // key/value pair merged with its attributes; an attribute with the
                            // identity's own key overwrites its value.
                            HashMap identityMap = new HashMap();
                            identityMap.put(identity.key, identity.value);
                            identityMap.putAll(identity.attributes);
                            identityHashes.add(String.valueOf(identityMap.hashCode()));
                        }
                        identityInfo.put("identities_hash_list", BooleanHashHelper.toJsonArray(identityHashes).toString());
                        String token = identityToken;
                        // The signature is the third part of a token with exactly three
                        // dot-separated parts, so a.b.c gives c; any other number of parts gives
                        // an empty string.
                        String[] tokenParts = token.split("\\.");
                        String signature = "";
                        if (tokenParts.length == 3) {
                            signature = tokenParts[2];
                        }

                        identityInfo.put("identitiesSignature", signature);
                    }

                    HashMap userInfo = new HashMap();
                    // user_type is 1 for a token login and 2 for an anonymous one, and is later
                    // compared with the stored logged-out user's type.
                    userInfo.put("user_type", !StringUtils.isEmpty(identityToken) ? 1 : 2);
                    userInfo.put("user_login_config", new JSONObject(stringHashMap).toString());
                    HashMap userConfig = new HashMap();
                    userConfig.put("full_privacy_enabled", StringUtils.getOrDefault(stringHashMap, "full_privacy_enabled", Boolean.FALSE));
                    userConfig.put("identities_hash_list", StringUtils.getOrDefault(identityInfo, "identities_hash_list", ""));
                    userConfig.put("identitiesSignature", StringUtils.getOrDefault(identityInfo, "identitiesSignature", ""));
                    boolean forceLogin = userManager.shouldForceLogin();
                    boolean configMatches = userManager.currentUser.matchesLoginConfig(userConfig);
                    // A logged-in user whose settings match userConfig gets success with no
                    // request, unless a forced login is due.
                    if (userManager.currentUser instanceof LoggedInUser && !forceLogin && configMatches) {
                        callbackState.onLoginSuccess();
                    } else {
                        // An anon uid is only resolved for anonymous logins or full-privacy logins without a uid.
                        boolean skipAnonUid = false;
                        if (!StringUtils.isEmpty(identityToken)) {
                            boolean hasUid = PlatformUtils.containsIdentifier("uid", identities);
                            skipAnonUid = !isFullPrivacyEnabled || hasUid;
                        }

                        int defaultUserType = -1;
                        if (!skipAnonUid) {
                            // user_type is always set above, so -1 matters only for a stored
                            // logged-out user lacking the key, and it then matches neither 1 nor
                            // 2.
                            int userType = (Integer) StringUtils.getOrDefault(userInfo, "user_type", defaultUserType);
                            String anonUid = ((KeyValueStore) loginRequest.store).getString("retained_anon_uid_for_identity_user");
                            HashMap lastLoggedOutUser = BooleanHashHelper.jsonToMap(((KeyValueStore) loginRequest.store).getString("last_logged_out_user"));

                            // The user counts as unchanged when the current user is logged out and
                            // the last logged-out user has the same type and passes isSameUser, or
                            // whenever configMatches is true. A stored anon uid is reused unless
                            // it is empty or the user changed. For example, a stored uid with
                            // configMatches true is kept even with no logged-out user stored.
                            boolean isUserChanged = true;
                            if (userManager.currentUser instanceof LoggedOutUser && !lastLoggedOutUser.isEmpty() && (Integer) StringUtils.getOrDefault(lastLoggedOutUser, "user_type", defaultUserType) == userType) {
                                isUserChanged = !ServiceBinder2.isSameUser(userConfig, lastLoggedOutUser);
                            }

                            isUserChanged = isUserChanged && !configMatches;
                            if (StringUtils.isEmpty(anonUid) || isUserChanged) {
                                anonUid = UserManager.generateAnonUid();
                            }

                            identityInfo.put("anon_uid", anonUid);
                        }

                        // Request parameters start from a copy of the validated config, so the
                        // additions below leave the caller's map alone.
                        HashMap loginParams = new HashMap(stringHashMap);
                        loginParams.put("identity_token", StringUtils.isEmpty(identityToken) ? "" : identityToken);
                        String retainedAnonUid = (String) StringUtils.getOrDefault(identityInfo, "anon_uid", "");
                        if (StringUtils.isNotEmpty(retainedAnonUid)) {
                            loginParams.put("anon_uid", retainedAnonUid);
                        }

                        // While loginInProgress reports true, this call fails with loginInProgress
                        // instead of submitting another request.
                        if (!userManager.loginInProgress.get()) {
                            String authToken = (String) loginRequest.authToken;
                            String deviceId = ((DeviceInfoProvider) appInfoProvider).getDeviceId();
                            HashMap authHeaders = AppUtils.createAuthHeaders(appInfoProvider, authToken);
                            HashMap stringParams = new HashMap();

                            Object serializedValue;
                            // Values are flattened to strings: nulls are skipped, and Lists and
                            // Maps become JSON arrays and objects before String.valueOf. An
                            // exception stops the loop, keeping only the entries converted so far.
                            try {
                                Set<Map.Entry<String, Object>> paramEntries = loginParams.entrySet();

                                for (Map.Entry paramEntry : paramEntries) {
                                    String key = (String) paramEntry.getKey();
                                    Object obj = paramEntry.getValue();
                                    if (obj == null) {
                                        continue;
                                    }
                                    serializedValue = obj;
                                    if (obj instanceof List) {
                                        serializedValue = new JSONArray((List) obj);
                                    }

                                    Object newSerializedValue = serializedValue;
                                    if (serializedValue instanceof Map) {
                                        newSerializedValue = new JSONObject((Map) serializedValue);
                                    }

                                    stringParams.put(key, String.valueOf(newSerializedValue));
                                }
                            } catch (Exception e) {
                                HSLogger.e("Utils", "Error in converting object map to string map", e);
                            }

                            HashMap requestParams = new HashMap(stringParams);
                            // did is added after conversion and replaces any did key that came
                            // from the config.
                            requestParams.put("did", deviceId);
                            LoginRequest loginBody = new LoginRequest(28, authHeaders, requestParams);
                            HttpTransport httpTransport = userManager.httpTransport;
                            String url = "https://api." + loginRequest.getDomain() + "/websdk/" + loginRequest.getPlatformId() + "/identity";
                            EncodedQueryRequest identityRequest = new EncodedQueryRequest(httpTransport, url, 1);
                            // The value returned by the submission replaces loginInProgress, so
                            // the next call's check sees this login. The task receives everything
                            // needed to finish and report the result through callbackState.
                            userManager.loginInProgress = ((MultiTaskHelper) multiRoleHelper.primary).submitRunnable(new IdentityLoginTask(userManager, loginBody, identityRequest, loginParams, identityInfo, userInfo, forceLogin, configMatches, callbackState));
                        } else {
                            HSLogger.d("UsrMngr", "Login already in progress");
                            callbackState.onLoginFailure("loginInProgress", null);
                        }
                    }
                }
                return;
            default:
                TaskCompletionSource source = (TaskCompletionSource) payload3;
                Repo repo = (Repo) payload1;
                CacheSyncTree syncTree = repo.o;
                DatabaseConfig config = repo.i;
                Query query = (Query) payload2;
                QuerySpec querySpec = query.getSpec();
                // Persistence is asked first, inside a transaction, for a node for this query
                // spec. A non-null node completes the source at once from local data, and no
                // request is sent.
                Node cachedNode = (Node) ((PersistenceStore) syncTree.persistence).runInTransaction(new TaggedCallable(2, syncTree, querySpec));
                if (cachedNode != null) {
                    DatabaseReference ref = query.getRef();
                    IndexedNode indexedNode = IndexedNode.from(cachedNode);
                    source.setResult(new DataSnapshot(ref, indexedNode));
                } else {
                    CacheSyncTree querySyncTree = repo.o;
                    QuerySpec querySpec2 = query.getSpec();
                    ((PersistenceStore) querySyncTree.persistence).runInTransaction(new QueryCacheTask(querySyncTree, querySpec2, 0));
                    CacheSyncTree cacheSyncTree = repo.o;
                    DatabaseReference ref = query.getRef();
                    IndexedNode cachedIndexedNode = (IndexedNode) ((PersistenceStore) cacheSyncTree.persistence).getServerCache(query.getSpec()).indexedNode;
                    DataSnapshot snapshot = new DataSnapshot(ref, cachedIndexedNode);
                    // If that cached snapshot has data, a task holding the source and the snapshot
                    // is scheduled to run 3000 ms later; the server request below is issued either
                    // way.
                    if (snapshot.exists()) {
                        DispatchingRunnable cachedResultTask = new DispatchingRunnable(11, source, snapshot);
                        config.e();
                        ((LoopExecutor) config.e.c).schedule(cachedResultTask, 3000L, TimeUnit.MILLISECONDS);
                    }

                    DatabaseConnection connection = repo.c;
                    ArrayList pathSegments = query.getPath().g();
                    HashMap queryParams = query.getSpec().b.b();

                    TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                    // Request ids come from a per-connection counter that is read and then
                    // incremented, so a counter of 5 gives this request id 5 and leaves 6.
                    long requestId = connection.requestCounter;
                    connection.requestCounter = 1L + requestId;
                    HashMap pathAndQueryInfo = new HashMap();
                    // The request payload carries the joined path under p and the query parameters
                    // under q.
                    pathAndQueryInfo.put("p", PathStrings.join(pathSegments));
                    pathAndQueryInfo.put("q", queryParams);
                    RequestResultListener resultListener = new RequestResultListener(taskCompletionSource);
                    PendingRequest pendingRequest = new PendingRequest(pathAndQueryInfo, resultListener);
                    // The request is registered under its id before any sending; it goes out at
                    // once only while the state is Connected, and otherwise stays pending.
                    connection.pendingRequests.put(requestId, pendingRequest);
                    if (connection.state == ConnectionStatus.Connected) {
                        connection.sendRequest(requestId);
                    }
                    connection.checkIdle();

                    Task task = taskCompletionSource.getTask();
                    LoopExecutor executor = (LoopExecutor) config.e.c;
                    Repo otherReference = (Repo) payload4;
                    // The server reply completes an internal task. Its listener runs on the same
                    // executor as the delayed task and receives the outer source, the cached
                    // snapshot, the query and the second Repo.
                    task.addOnCompleteListener(executor, new GetValueCompleteListener(this, source, snapshot, query, otherReference));
                }
        }
    }

    /**
     * General constructor; the payload roles for each taskType are listed on the fields.
     */
    public TaskRunnable2(Object payload2, String payload3, Serializable payload4, Object payload1, int taskType) {
        this.taskType = taskType;
        this.payload2 = payload2;
        this.payload3 = payload3;
        this.payload4 = payload4;
        this.payload1 = payload1;
    }
}
