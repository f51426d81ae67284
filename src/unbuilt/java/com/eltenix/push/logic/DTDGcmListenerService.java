/*
 * Handles incoming GCM messages, acting only on payloads with a "_k" entry: saves a PushReceived
 * metric from it, then passes the bundle to NotificationMaker.
 */
package com.eltenix.push.logic;

import android.os.Bundle;

import com.eltenix.push.data.metrics.PushReceived;
import com.eltenix.push.utils.MetricsSender;
import com.eltenix.push.utils.NotificationMaker;
import com.google.android.gms.gcm.GcmListenerService;

public class DTDGcmListenerService extends GcmListenerService {

    private void sendNotification(Bundle data) {

        new NotificationMaker().execute(this, data);

    }

    @Override
    public void onMessageReceived(String from, Bundle data) {

        if (data.containsKey("_k")) {
            // A missing or non-numeric "_k" makes parseInt throw, so neither the metric nor the
            // notification happens.
            MetricsSender.saveMetricToStorage(this, new PushReceived(Integer.parseInt(data.getString("_k"))));
            sendNotification(data);
        }
    }
}
