/*
 * Wraps Google Play services Block Store so a Unity caller can read, write and delete small string
 * values by key. Each public method gets a BlockstoreClient from the application context, builds
 * one request, and attaches a success listener and a failure listener made by a private factory.
 * Each listener turns the Task result into one awaiter call. That call is wrapped in a Procedure
 * and handed to UnityBridge.InvokeEventToUnity, so it runs on the Handler that
 * UnityBridge.getMainThread captured. If getMainThread has not run yet, those posts are dropped
 * and no awaiter callback ever arrives.
 */
package com.dratelix.storage.blockstore.api;

import static com.dratelix.storage.blockstore.api.UnityBridge.InvokeEventToUnity;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.blockstore.Blockstore;
import com.google.android.gms.auth.blockstore.BlockstoreClient;
import com.google.android.gms.auth.blockstore.DeleteBytesRequest;
import com.google.android.gms.auth.blockstore.RetrieveBytesRequest;
import com.google.android.gms.auth.blockstore.RetrieveBytesResponse;
import com.google.android.gms.auth.blockstore.StoreBytesData;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Keeps no per-request state. Each call builds its own client, request and listeners, so calls can
 * overlap without sharing anything but the context.
 */
public class BlockStore {

    private final Activity _activity;
    /**
     * Application context taken from the activity in the constructor; every client lookup goes
     * through it.
     */
    private final Context _context;

    public BlockStore(Activity activity) {
        _activity = activity;
        _context = _activity.getApplicationContext();
    }

    /**
     * Asks Block Store for one key and returns at once. The awaiter later gets Complete(value)
     * with the stored text, Complete() when nothing at all is stored, or Fail on a Task error or
     * when the response holds other keys but not this one.
     */
    public void Read(String key, MaybeStringAwaiter awaiter) {
        Log.v(Settings.LOGGER_TAG, "BlockStore::Read");

        BlockstoreClient client = Blockstore.getClient(_context);
        List<String> keys = Collections.singletonList(key);
        RetrieveBytesRequest retrieveBytesRequest =
                new RetrieveBytesRequest.Builder().setKeys(keys).build();
        Log.v(Settings.LOGGER_TAG, "BlockStore::Read RetrieveBytesRequest is built");
        client.retrieveBytes(retrieveBytesRequest)
                .addOnSuccessListener(completeRead(awaiter, key))
                .addOnFailureListener(failRead(awaiter));
    }

    /**
     * Builds the listener that maps the response onto the three Read outcomes; key is captured
     * both for the lookup and for log and error text.
     */
    @NonNull
    private OnSuccessListener<RetrieveBytesResponse> completeRead(
            final MaybeStringAwaiter awaiter, final String key) {
        return new OnSuccessListener<RetrieveBytesResponse>() {
            @Override
            public void onSuccess(RetrieveBytesResponse retrieveBytesResponse) {
                Log.v(Settings.LOGGER_TAG, "BlockStore::Read OnSuccessListener");
                // Get the data hashmap from the response and look for your key
                Map<String, RetrieveBytesResponse.BlockstoreData> blockstoreDataMap =
                        retrieveBytesResponse.getBlockstoreDataMap();

                // An empty map is treated as a normal miss: it is reported through Complete() with
                // no argument, not as a failure.
                if (blockstoreDataMap.isEmpty()) {
                    Log.i(Settings.LOGGER_TAG, "BlockStore::Read Key '"+ key + "' not found");
                    InvokeEventToUnity(new Procedure() { public void invoke() {
                        awaiter.Complete();
                    }});
                    return;
                }
                // A non-empty map that lacks the requested key is reported as an error, unlike the
                // empty case above.
                RetrieveBytesResponse.BlockstoreData blockstoreDataResult = blockstoreDataMap.get(key);
                if(blockstoreDataResult != null) {
                    // The string is declared final so that the anonymous Procedure below can
                    // capture it.
                    final String resultString = new String(blockstoreDataResult.getBytes());
                    Log.d(Settings.LOGGER_TAG, "BlockStore::Read Completed with key '"+ key + "'");
                    InvokeEventToUnity(new Procedure() { public void invoke() {
                        awaiter.Complete(resultString);
                    }});
                } else {
                    final String message = "The result does not contain the key '"+ key + "'";
                    Log.e(Settings.LOGGER_TAG, message);
                    InvokeEventToUnity(new Procedure() { public void invoke() {
                        awaiter.Fail(message);
                    }});
                }
            }
        };
    }

    @NonNull
    private OnFailureListener failRead(final MaybeStringAwaiter awaiter) {
        return new OnFailureListener() {
            @Override
            public void onFailure(@NonNull final Exception e) {
                Log.e(Settings.LOGGER_TAG, "Failed to read bytes", e);
                InvokeEventToUnity(new Procedure() { public void invoke() {
                    awaiter.Fail(String.valueOf(e));
                }});
            }
        };
    }

    /**
     * Encodes value as UTF-8 and stores it under key, and the awaiter gets Complete() or Fail with
     * the exception text. A null value throws at getBytes before any request is sent.
     */
    public void Write(String key, String value, UnitAwaiter awaiter) {
        Log.v(Settings.LOGGER_TAG, "BlockStore::Write");

        BlockstoreClient client = Blockstore.getClient(_context);
        byte[] keyValue = value.getBytes(StandardCharsets.UTF_8);
        StoreBytesData storeRequest = new StoreBytesData.Builder()
                .setBytes(keyValue)
                .setKey(key)
                .build();
        client.storeBytes(storeRequest)
                .addOnSuccessListener(completeWrite(awaiter))
                .addOnFailureListener(failWrite(awaiter));
    }

    @NonNull
    private OnSuccessListener<Integer> completeWrite(final UnitAwaiter awaiter) {
        return new OnSuccessListener<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                Log.v(Settings.LOGGER_TAG, "BlockStore::Write OnSuccessListener");
                InvokeEventToUnity(new Procedure() { public void invoke() {
                    awaiter.Complete();
                }});
            }
        };
    }

    @NonNull
    private OnFailureListener failWrite(final UnitAwaiter awaiter) {
        return new OnFailureListener() {
            @Override
            public void onFailure(@NonNull final Exception e) {
                Log.e(Settings.LOGGER_TAG, "Failed to store bytes", e);
                InvokeEventToUnity(new Procedure() { public void invoke() {
                    awaiter.Fail(String.valueOf(e));
                }});
            }
        };
    }

    /**
     * Requests every stored key at once through setRetrieveAll. The result is a KeyValue array, or
     * Complete() with no argument when nothing is stored.
     */
    public void ReadAll(final MaybeKeyValueArrayAwaiter awaiter) {
        Log.v(Settings.LOGGER_TAG, "BlockStore::ReadAll");

        BlockstoreClient client = Blockstore.getClient(_context);
        RetrieveBytesRequest retrieveBytesRequest =
                new RetrieveBytesRequest.Builder().setRetrieveAll(true).build();
        client.retrieveBytes(retrieveBytesRequest)
                .addOnSuccessListener(completeReadAll(awaiter))
                .addOnFailureListener(failReadAll(awaiter));
    }

    @NonNull
    private OnSuccessListener<RetrieveBytesResponse> completeReadAll(
            final MaybeKeyValueArrayAwaiter awaiter) {
        return new OnSuccessListener<RetrieveBytesResponse>() {
            @Override
            public void onSuccess(RetrieveBytesResponse retrieveBytesResponse) {
                Log.v(Settings.LOGGER_TAG, "BlockStore::Read OnSuccessListener");
                // Get the data hashmap from the response
                Map<String, RetrieveBytesResponse.BlockstoreData> blockstoreDataMap =
                        retrieveBytesResponse.getBlockstoreDataMap();

                if (blockstoreDataMap.isEmpty()) {
                    Log.i(Settings.LOGGER_TAG, "BlockStore::ReadAll No keys found");
                    InvokeEventToUnity(new Procedure() { public void invoke() {
                        awaiter.Complete();
                    }});
                    return;
                }

                // The array is sized to the map and filled in entrySet order. With two stored
                // keys, index takes 0 then 1 and ends at 2, so every slot is set. The order is
                // whatever the map yields, not sorted.
                final KeyValue[] array = new KeyValue[blockstoreDataMap.size()];
                int index = 0;
                for (Map.Entry<String, RetrieveBytesResponse.BlockstoreData> entry: blockstoreDataMap.entrySet()) {
                    String key = entry.getKey();
                    RetrieveBytesResponse.BlockstoreData blockstoreDataResult = entry.getValue();
                    String value = new String(blockstoreDataResult.getBytes());
                    Log.d(Settings.LOGGER_TAG, "BlockStore::ReadAll '"+ key + "'");
                    array[index++] = new KeyValue(key, value);
                }

                // The array is fully filled before the Procedure is posted, so the awaiter
                // receives the complete set in one call.
                InvokeEventToUnity(new Procedure() { public void invoke() {
                    awaiter.Complete(array);
                }});
            }
        };
    }

    @NonNull
    private OnFailureListener failReadAll(final MaybeKeyValueArrayAwaiter awaiter) {
        return new OnFailureListener() {
            @Override
            public void onFailure(@NonNull final Exception e) {
                Log.e(Settings.LOGGER_TAG, "Failed to store bytes", e);
                InvokeEventToUnity(new Procedure() { public void invoke() {
                    awaiter.Fail(String.valueOf(e));
                }});
            }
        };
    }

    /**
     * Removes every stored key through setDeleteAll. Success and failure reach the awaiter the
     * same way as for Write.
     */
    public void DeleteAll(final UnitAwaiter awaiter) {
        Log.v(Settings.LOGGER_TAG, "BlockStore::DeleteAll");

        BlockstoreClient client = Blockstore.getClient(_context);
        DeleteBytesRequest deleteBytesRequest =
                new DeleteBytesRequest.Builder()
                        .setDeleteAll(true).build();
        client.deleteBytes(deleteBytesRequest)
                .addOnSuccessListener(completeDeleteAll(awaiter))
                .addOnFailureListener(failDeleteAll(awaiter));
    }

    @NonNull
    private OnSuccessListener<Boolean> completeDeleteAll(final UnitAwaiter awaiter) {
        return new OnSuccessListener<Boolean>() {
            @Override
            public void onSuccess(final Boolean success) {
                Log.v(Settings.LOGGER_TAG, String.format("BlockStore::DeleteAll OnSuccessListener with '%b'", success));
                InvokeEventToUnity(new Procedure() { public void invoke() {
                    awaiter.Complete();
                }});
            }
        };
    }

    @NonNull
    private OnFailureListener failDeleteAll(final UnitAwaiter awaiter) {
        return new OnFailureListener() {
            @Override
            public void onFailure(@NonNull final Exception e) {
                Log.e(Settings.LOGGER_TAG, "Failed to delete bytes", e);
                InvokeEventToUnity(new Procedure() { public void invoke() {
                    awaiter.Fail(String.valueOf(e));
                }});
            }
        };
    }

    /**
     * Deletes only the given key. As with DeleteAll, the awaiter gets Complete() whenever the Task
     * succeeds.
     */
    public void Delete(String key, final UnitAwaiter awaiter) {
        Log.v(Settings.LOGGER_TAG, "BlockStore::Delete");

        BlockstoreClient client = Blockstore.getClient(_context);
        List<String> keys = Collections.singletonList(key);
        DeleteBytesRequest deleteBytesRequest =
                new DeleteBytesRequest.Builder()
                        .setKeys(keys).build();
        Log.v(Settings.LOGGER_TAG, "BlockStore::Delete DeleteBytesRequest is built");
        client.deleteBytes(deleteBytesRequest)
                .addOnSuccessListener(completeDelete(awaiter))
                .addOnFailureListener(failDelete(awaiter));
        // This runs as soon as the listeners are attached, before the delete has finished; the
        // outcome is known only inside the listeners.
        Log.d(Settings.LOGGER_TAG, "BlockStore::Delete Completed");
    }

    @NonNull
    private OnSuccessListener<Boolean> completeDelete(final UnitAwaiter awaiter) {
        return new OnSuccessListener<Boolean>() {
            @Override
            public void onSuccess(final Boolean success) {
                // As in completeDeleteAll, the Boolean is logged but not passed on to the awaiter.
                Log.v(Settings.LOGGER_TAG, String.format("BlockStore::Delete OnSuccessListener with '%b'", success));
                InvokeEventToUnity(new Procedure() { public void invoke() {
                    awaiter.Complete();
                }});
            }
        };
    }

    @NonNull
    private OnFailureListener failDelete(final UnitAwaiter awaiter) {
        return new OnFailureListener() {
            @Override
            public void onFailure(@NonNull final Exception e) {
                Log.e(Settings.LOGGER_TAG, "Failed to delete bytes", e);
                InvokeEventToUnity(new Procedure() { public void invoke() {
                    awaiter.Fail(String.valueOf(e));
                }});
            }
        };
    }

}
