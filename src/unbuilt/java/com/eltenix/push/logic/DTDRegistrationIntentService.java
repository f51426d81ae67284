/*
 * Obtains a GCM registration token in the background. It takes a sender ID from a string resource,
 * or else from manifest meta-data, and requests the token through InstanceID. The token goes to
 * the PushClient's listener and to PushStorageUtils, and the outcome is recorded in the default
 * shared preferences. A local "registrationComplete" broadcast follows in every case.
 */
package com.eltenix.push.logic;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.eltenix.push.PushClient;
import com.eltenix.push.PushListener;
import com.eltenix.push.utils.PushStorageUtils;
import com.google.android.gms.iid.InstanceID;

public class DTDRegistrationIntentService extends IntentService {

    private static final String TAG = "DTDRegistrationIntentService";

    public DTDRegistrationIntentService() {
        super(TAG);
    }

    private void sendRegistrationToListener(String token) {
        PushClient client = PushClient.getInstance(this);
        PushListener listener = client.getPushListener();
        if (listener != null) {
            listener.onRegisteredForPushNotifications(token);
        }
    }

    private void sendRegistrationToServer(String token) {
        PushStorageUtils.storeRegistrationId(this, token);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.d("DTD", "onHandleIntent");
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        String senderId = null;
        try {
            String packageName = getPackageName();
            PackageManager packageManager = getPackageManager();
            Resources resources = packageManager.getResourcesForApplication(packageName);
            InstanceID instanceID = InstanceID.getInstance(this);

            // getIdentifier returns 0 when no string resource named "gcm_defaultSenderId" exists,
            // which selects the meta-data fallback.
            int defSenderId = resources.getIdentifier("gcm_defaultSenderId", "string", packageName);
            if (defSenderId != 0) {
                senderId = getString(defSenderId);
            } else {
                // Failures reading meta-data are caught here, so senderId stays null and the outer
                // handler does not clear the flag.
                try {
                    if (packageManager != null) {
                        ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                        Bundle bundle = ai.metaData;
                        if (bundle != null && bundle.containsKey("PUSH_SENDER_ID")) {
                            senderId = bundle.getString("PUSH_SENDER_ID");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Without a sender ID no token is requested and "sentTokenToServer" keeps whatever
            // value it had.
            if (senderId != null) {
                String token = instanceID.getToken(senderId, "GCM", null);
                sendRegistrationToListener(token);
                sendRegistrationToServer(token);
                // Set only after the listener and storage calls return without throwing.
                sharedPreferences.edit().putBoolean("sentTokenToServer", true).apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
            sharedPreferences.edit().putBoolean("sentTokenToServer", false).apply();
        } catch (Error e) {
            e.printStackTrace();
            sharedPreferences.edit().putBoolean("sentTokenToServer", false).apply();
        }

        // The broadcast carries no result; success, failure and a skipped request are told apart
        // only through the preference flag.
        Intent registrationComplete = new Intent("registrationComplete");

        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);

    }
}
