/*
 * Callable that works on a PersistentStore in one of two ways chosen by kind. Kind 0 loads stored
 * heartbeat records, issues an edit on the preferences store and returns the records as gzipped,
 * Base64-encoded JSON. Any other kind records a heartbeat for the current time and user id and
 * returns null. Both paths lock the PersistentStore first and then the ContextInstance, taking the
 * locks in the same order.
 */
package unnamed;

import android.util.Base64OutputStream;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartbeatCallable implements Callable {
    public final int kind;
    public final PersistentStore persistentStore;

    public HeartbeatCallable(PersistentStore persistentStore, int kind) {
        this.kind = kind;
        this.persistentStore = persistentStore;
    }

    @Override
    public final Object call() throws IOException, InterruptedException, JSONException {
        int i = this.kind;
        PersistentStore persistentStore = this.persistentStore;
        switch (i) {
            case 0:
                synchronized (persistentStore) {
                    ContextInstance contextInstance = (ContextInstance) persistentStore.dataStore.get();
                    // The records are loaded before the StoreAction edit with code 8 is issued on
                    // the same instance.
                    ArrayList records = contextInstance.loadRecords();
                    synchronized (contextInstance) {
                        contextInstance.preferencesStore.edit(new StoreAction(contextInstance, 8));
                    }
                    JSONArray jSONArray = new JSONArray();
                    for (int i2 = 0; i2 < records.size(); i2++) {
                        HeartbeatRecord heartbeatRecord = (HeartbeatRecord) records.get(i2);
                        JSONObject jSONObject2 = new JSONObject();
                        // Each record becomes {"agent": ..., "dates": [...]}, and the list is
                        // wrapped as {"heartbeats": [...], "version": "2"}.
                        jSONObject2.put("agent", heartbeatRecord.agent);
                        jSONObject2.put("dates", new JSONArray(heartbeatRecord.dates));
                        jSONArray.put(jSONObject2);
                    }
                    JSONObject jSONObject3 = new JSONObject();
                    jSONObject3.put("heartbeats", jSONArray);
                    jSONObject3.put("version", "2");
                    // Gzip the JSON and encode it as URL-safe Base64 without padding or line wraps
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 11);
                    try {
                        // Gzip writes into the Base64 stream, which writes into the byte buffer,
                        // so bytes are compressed first and encoded second.
                        OutputStream gZIPOutputStream = new GZIPOutputStream(base64OutputStream);
                        try {
                            gZIPOutputStream.write(jSONObject3.toString().getBytes("UTF-8"));
                        } catch (Throwable th2) {
                            try {
                                // On a write failure the gzip stream is still closed, and any
                                // close failure is attached as suppressed so that the original
                                // error is the one thrown.
                                gZIPOutputStream.close();
                            } catch (Throwable th3) {
                                th2.addSuppressed(th3);
                            }
                            throw th2;
                        }
                        // Closing gzip writes its trailer; the buffer is read only after both
                        // streams are closed, so the final gzip bytes and the last Base64 group
                        // are included.
                        gZIPOutputStream.close();
                    } catch (Throwable th4) {
                        try {
                            base64OutputStream.close();
                        } catch (Throwable th5) {
                            th4.addSuppressed(th5);
                        }
                        throw th4;
                    }
                    base64OutputStream.close();
                    // Base64 output is ASCII, so decoding the buffer as UTF-8 returns the encoded
                    // text exactly.
                    return byteArrayOutputStream.toString("UTF-8");
                }
            default:
                synchronized (persistentStore) {
                    ContextInstance contextInstance = (ContextInstance) persistentStore.dataStore.get();
                    // The time is read outside the instance lock and formatted inside it with
                    // ContextInstance.formatDate.
                    long currentTimeMillis = System.currentTimeMillis();
                    String id = ((IdProvider) persistentStore.userProvider.get()).getId();
                    synchronized (contextInstance) {
                        String formattedDate = ContextInstance.formatDate(currentTimeMillis);
                        Preferences.Key key = PreferencesKeys.a(id);
                        // The edit receives the instance, the formatted date, the user id and the
                        // Preferences.Key obtained for that id, with kind argument 0.
                        contextInstance.preferencesStore.edit(new StoreHeartbeatAction(contextInstance, formattedDate, id, key, 0));
                    }
                }
                return null;
        }
    }
}
