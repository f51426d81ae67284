/*
 * Runs one identity-login request and routes the outcome to the CallbackState. The stored request
 * goes through the client and the body is parsed as JSON. A successful response then goes to
 * UserManager.processLoginResponse with the stored attributes, extras and flags, and a failed one
 * to processLoginError with its status code.
 */
package unnamed;

import com.helpshift.log.HSLogger;

import java.util.HashMap;

import org.json.JSONObject;

public final class IdentityLoginTask implements Runnable {
    public final CallbackState callback;
    public final EncodedQueryRequest client;
    public final HashMap extras;
    public final boolean fromCache;
    public final UserManager manager;
    public final boolean notifyListener;
    /**
     * Read in this class only by the debug log line.
     */
    public final HashMap response;
    public final ConfigHolder request;
    public final HashMap attributes;

    public IdentityLoginTask(UserManager userManager, ConfigHolder configHolder, EncodedQueryRequest encodedQueryRequest, HashMap hashMap, HashMap hashMap2, HashMap hashMap3, boolean z, boolean z2, CallbackState callbackState) {
        this.manager = userManager;
        this.request = configHolder;
        this.client = encodedQueryRequest;
        this.response = hashMap;
        this.attributes = hashMap2;
        this.extras = hashMap3;
        this.fromCache = z;
        this.notifyListener = z2;
        this.callback = callbackState;
    }

    @Override
    public final void run() {
        try {
            HSLogger.d("UsrMngr", "Triggering network call to login identity user: " + this.response);
            NetworkResponse networkResponse = this.client.execute(this.request);
            // Parsing happens before the success check, so a non-JSON body, even on an error
            // status, skips processLoginError and ends in the catch block.
            JSONObject jSONObject = new JSONObject((String) networkResponse.body);
            int statusCode = networkResponse.statusCode;
            if (networkResponse.isSuccessful()) {
                this.manager.processLoginResponse(jSONObject, this.attributes, this.extras, this.fromCache, this.notifyListener, this.callback);
                return;
            }
            UserManager.processLoginError(statusCode, jSONObject, this.callback);
        } catch (Exception exception) {
            HSLogger.e("UsrMngr", "Requesting identity login failed", exception);
            // Every exception, including parse and cast failures, becomes the generic
            // "unknownError" failure with no extra data.
            this.callback.onLoginFailure("unknownError", null);
        }
    }
}
