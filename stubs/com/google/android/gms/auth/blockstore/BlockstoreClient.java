// Stands for the Block Store client of play-services-auth-blockstore, whose service lives in Play
// services (not here): only the members BlockStore calls; the bytes are kept per key on the device.
package com.google.android.gms.auth.blockstore;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class BlockstoreClient {
    private final SharedPreferences store;

    BlockstoreClient(Context context) {
        store = context.getApplicationContext()
                .getSharedPreferences("com.google.android.gms.auth.blockstore", Context.MODE_PRIVATE);
    }

    public Task<Integer> storeBytes(StoreBytesData data) {
        store.edit().putString(data.key, Base64.encodeToString(data.bytes, Base64.NO_WRAP)).commit();
        return Tasks.forResult(data.bytes.length);
    }

    public Task<RetrieveBytesResponse> retrieveBytes(RetrieveBytesRequest request) {
        Map<String, RetrieveBytesResponse.BlockstoreData> found = new HashMap<>();
        for (Map.Entry<String, ?> entry : store.getAll().entrySet()) {
            if (request.retrieveAll || request.keys.contains(entry.getKey())) {
                found.put(entry.getKey(), new RetrieveBytesResponse.BlockstoreData(
                        Base64.decode((String) entry.getValue(), Base64.NO_WRAP)));
            }
        }
        return Tasks.forResult(new RetrieveBytesResponse(found));
    }

    public Task<Boolean> deleteBytes(DeleteBytesRequest request) {
        SharedPreferences.Editor editor = store.edit();
        boolean deleted = false;
        for (String key : store.getAll().keySet()) {
            if (request.deleteAll || request.keys.contains(key)) {
                editor.remove(key);
                deleted = true;
            }
        }
        editor.commit();
        return Tasks.forResult(deleted);
    }
}
