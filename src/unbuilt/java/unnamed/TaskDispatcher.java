/*
 * Captures three values and an integer type code, and serves as the callback for many unrelated
 * listener and function interfaces. Each callback casts the captured values to the types it
 * expects and forwards them to a static helper, and some callbacks switch on the type code. The
 * substantial logic is an SQLite event store. It writes one event with its context, chunked
 * payload and metadata rows, reads event rows back while reassembling chunks, and aggregates drop
 * counts into client metrics. execute ties the store to upload scheduling, and then mirrors a
 * Task's outcome into a completion source.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.sdk.AppLovinPostbackListener;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.moloco.sdk.internal.unity_bridge.MolocoUnityInitCallback;
import com.moloco.sdk.internal.unity_bridge.MolocoUnityPlugin;
import com.moloco.sdk.publisher.MolocoInitStatus;
import com.moloco.sdk.publisher.MolocoInitializationListener;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class TaskDispatcher implements Continuation, GuardedTask, com.applovin.impl.x4.a, StoreFunction,
        ConsentInformation.OnConsentInfoUpdateSuccessListener, UserMessagingPlatform.OnConsentFormLoadFailureListener,
        FunctionWithThrowable, MolocoInitializationListener, io.bidmachine.utils.lazy.b,
        io.bidmachine.media3.common.util.d, io.bidmachine.media3.exoplayer.trackselection.m, yads.hr1,
        com.applovin.impl.w2.a, com.applovin.impl.x4.b, yads.wp2 {
    /**
     * Read only by the methods that switch on it: a(Object) uses 2 and 3, apply uses 4, 5 and 6,
     * and a(n2, v2) uses 15. In each of these, any other value runs that method's default branch;
     * the remaining callbacks ignore it.
     */
    public final int type;
    /**
     * first, second and third are cast differently by each callback, so the values must match the
     * types expected by the callback that will fire, or the cast throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The type code is the last argument even though it is the first field; execute relies on this
     * when building the storage callback with type 4.
     */
    public TaskDispatcher(Object first, Object second, Object third, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Dispatches on type: 2 and 3 forward to two mediation helpers, and every other type forwards
     * to the yads helper with the string value appended.
     */
    @Override
    public void a(Object value) {
        int type = this.type;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (type) {
            case 2:
                MediationServiceImpl.i((MediationServiceImpl) first, (com.applovin.impl.c3) second,
                        (com.applovin.impl.mediation.ads.a.a_2) third, (String) value);
                return;
            case 3:
                MediationServiceImpl.a((MediationServiceImpl) first, (com.applovin.impl.mediation.h) second,
                        (com.applovin.impl.x4) third, (String) value);
                return;
            default:
                yads.ve1.a((yads.ve1) first, (String) second, (Function1) third, (String) value);
                return;
        }
    }

    /**
     * Ignores type; forwards the second and third captured values, plus a field of the first, to
     * the listener passed in.
     */
    @Override
    public void accept(Object listener) {
        io.bidmachine.media3.exoplayer.drm.f dispatcher = (io.bidmachine.media3.exoplayer.drm.f) this.first;
        io.bidmachine.media3.exoplayer.source.e0 loadInfo = (io.bidmachine.media3.exoplayer.source.e0) second;
        io.bidmachine.media3.exoplayer.source.a0 mediaData = (io.bidmachine.media3.exoplayer.source.a0) this.third;
        ((io.bidmachine.media3.exoplayer.source.i0) listener).r(dispatcher.a, loadInfo, mediaData);
    }

    @Override
    public Object apply(Object value) {
        int type = this.type;
        // Held in a local because two branches use it: the size-limit drop in case 4 and reason
        // code 2 in case 6.
        DropReason cacheFull = DropReason.CACHE_FULL;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (type) {
            // Stores one event. value must be the database that taskExecutor.inTransaction
            // supplies, which is how execute runs this branch.
            case 4:
                {
                    TaskExecutor taskExecutor = (TaskExecutor) first;
                    EventRecord event = (EventRecord) second;
                    EncodedPayload payload = event.payload;
                    String transportName = event.transportName;
                    CacheKey cacheKey = (CacheKey) third;
                    SQLiteDatabase db = (SQLiteDatabase) value;
                    Integer zero = 0;
                    // Database size is page_count times page_size, queried through getDatabase
                    // rather than the passed db; for example, 1000 pages of 4096 bytes give
                    // 4,096,000 bytes.
                    long pageCount = taskExecutor.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                    long byteSize = taskExecutor.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                    StoreConfig config = taskExecutor.config;
                    Long result;
                    // At or above the configured limit the event is not written. One CACHE_FULL
                    // drop is recorded for its transport, and -1 is returned in place of a row id.
                    if (byteSize >= config.maxStorageSizeBytes) {
                        taskExecutor.recordDroppedEvents(1L, cacheFull, transportName);
                        result = -1L;
                    } else {
                        // An existing transport_contexts row for this key is reused; otherwise a
                        // new one is inserted with next_request_ms 0 and its priority mapped to an
                        // integer.
                        Long existingContextId = TaskExecutor.findContextId(db, cacheKey);
                        long contextId;
                        if (existingContextId != null) {
                            contextId = existingContextId;
                        } else {
                            ContentValues contextValues = new ContentValues();
                            contextValues.put("backend_name", cacheKey.key);
                            contextValues.put("priority", Integer.valueOf(PriorityMapping.toValue(cacheKey.config)));
                            contextValues.put("next_request_ms", zero);
                            byte[] extras = cacheKey.payload;
                            if (extras != null) {
                                // Flag 0 is Base64.DEFAULT; the extras column is left out entirely
                                // when the key has no extras.
                                contextValues.put("extras", Base64.encodeToString(extras, 0));
                            }
                            contextId = db.insert("transport_contexts", null, contextValues);
                        }
                        // A payload is kept inline when its length is at most maxBlobBytesPerRow,
                        // so one of exactly that length still stays inline.
                        int maxBlobSize = config.maxBlobBytesPerRow;
                        byte[] bytes = payload.bytes;
                        boolean inline;
                        if (bytes.length <= maxBlobSize) {
                            inline = true;
                        } else {
                            inline = false;
                        }
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("context_id", Long.valueOf(contextId));
                        contentValues.put("transport_name", transportName);
                        contentValues.put("timestamp_ms", Long.valueOf(event.timestampMs));
                        contentValues.put("uptime_ms", Long.valueOf(event.uptimeMs));
                        contentValues.put("payload_encoding", payload.encoding.name);
                        contentValues.put("code", event.code);
                        contentValues.put("num_attempts", zero);
                        contentValues.put("inline", Boolean.valueOf(inline));
                        // Chunked events keep an empty payload in the events row; their bytes live
                        // only in event_payloads.
                        contentValues.put("payload", inline ? bytes : new byte[0]);
                        contentValues.put("product_id", event.productId);
                        contentValues.put("pseudonymous_id", event.pseudonymousId);
                        contentValues.put("experiment_ids_clear_blob", event.experimentIdsClear);
                        contentValues.put("experiment_ids_encrypted_blob", event.experimentIdsEncrypted);
                        long eventId = db.insert("events", null, contentValues);
                        if (!inline) {
                            // Payloads larger than one row are split into ordered chunks
                            int chunkCount = (int) Math.ceil((double) bytes.length / maxBlobSize);
                            for (int sequence = 1; sequence <= chunkCount; sequence++) {
                                byte[] chunk = Arrays.copyOfRange(bytes, (sequence - 1) * maxBlobSize, Math.min(sequence * maxBlobSize, bytes.length));
                                ContentValues chunkValues = new ContentValues();
                                chunkValues.put("event_id", Long.valueOf(eventId));
                                chunkValues.put("sequence_num", Integer.valueOf(sequence));
                                chunkValues.put("bytes", chunk);
                                db.insert("event_payloads", null, chunkValues);
                            }
                        }
                        // Each metadata entry becomes one event_metadata row tied to the new event
                        // id; keys and values are cast to String.
                        for (Iterator iterator = Collections.unmodifiableMap(event.metadata).entrySet().iterator(); iterator.hasNext();) {
                            Map.Entry entry = (Map.Entry) iterator.next();
                            ContentValues metadataValues = new ContentValues();
                            metadataValues.put("event_id", Long.valueOf(eventId));
                            metadataValues.put("name", (String) entry.getKey());
                            metadataValues.put("value", (String) entry.getValue());
                            db.insert("event_metadata", null, metadataValues);
                        }
                        // On success, the id of the new events row is the result.
                        result = eventId;
                    }
                    return result;
                }
            // Decodes event rows into StoredEvents. Cursor columns are read by position: 0 row id,
            // 1 transport name, 2 and 3 longs, 4 encoding name, 5 inline payload, 7 inline flag,
            // and 6 and 8 through 11 optional fields. The query that produced the cursor must keep
            // this order.
            case 5:
                {
                    TaskExecutor taskExecutor = (TaskExecutor) first;
                    ArrayList events = (ArrayList) second;
                    CacheKey cacheKey = (CacheKey) third;
                    Cursor cursor = (Cursor) value;
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        // Case 4 stores the flag as a Boolean, which is read back here as a
                        // nonzero int.
                        boolean inline = cursor.getInt(7) != 0;
                        DownloadTracker downloadTracker = new DownloadTracker();
                        downloadTracker.metadata = new HashMap<>();
                        String transportName = cursor.getString(1);
                        // A null transport name goes to the null-pointer helper; if control comes
                        // back, the break ends the loop without adding this row, keeping the rows
                        // already added.
                        if (transportName == null) {
                            ExceptionThrowers.throwNullPointerMessage("Null transportName");
                            break;
                        }
                        downloadTracker.file = transportName;
                        downloadTracker.scope = cursor.getLong(2);
                        downloadTracker.state = cursor.getLong(3);
                        if (inline) {
                            String encodingName = cursor.getString(4);
                            // A null encoding name falls back to TaskExecutor.DEFAULT_ENCODING.
                            PayloadEncoding encoding = encodingName == null ? TaskExecutor.DEFAULT_ENCODING : new PayloadEncoding(encodingName);
                            byte[] blob = cursor.getBlob(5);
                            downloadTracker.applicationContext = new EncodedPayload(encoding, blob);
                        } else {
                            String encodingName = cursor.getString(4);
                            PayloadEncoding encoding = encodingName == null ? TaskExecutor.DEFAULT_ENCODING : new PayloadEncoding(encodingName);
                            // Chunks are fetched for this event id sorted by sequence_num, so they
                            // concatenate in the order case 4 wrote them.
                            Cursor cursorQuery = taskExecutor.getDatabase()
                                    .query("event_payloads", new String[]{"bytes"}, "event_id = ?",
                                    new String[]{String.valueOf(id)}, null, null, "sequence_num");
                            byte[] bytes;
                            try {
                                ArrayList chunks = new ArrayList<>();
                                int totalLength = 0;
                                while (cursorQuery.moveToNext()) {
                                    byte[] blob = cursorQuery.getBlob(0);
                                    chunks.add(blob);
                                    totalLength += blob.length;
                                }
                                // The chunks are concatenated into one array sized to their total;
                                // for example, chunks of 1000, 1000 and 500 bytes fill a 2500-byte
                                // array at offsets 0, 1000 and 2000. With no chunk rows the
                                // payload is an empty array.
                                bytes = new byte[totalLength];
                                int offset = 0;
                                for (int index = 0; index < chunks.size(); index++) {
                                    byte[] chunk = (byte[]) chunks.get(index);
                                    System.arraycopy(chunk, 0, bytes, offset, chunk.length);
                                    offset += chunk.length;
                                }
                            } finally {
                                // Closing in finally releases the chunk cursor even if reading a
                                // blob throws.
                                cursorQuery.close();
                            }
                            downloadTracker.applicationContext = new EncodedPayload(encoding, bytes);
                        }
                        // Each optional column is copied only when it is non-null, leaving the
                        // matching builder field unset otherwise.
                        if (!cursor.isNull(6)) {
                            downloadTracker.dispatcherProvider = Integer.valueOf(cursor.getInt(6));
                        }
                        if (!cursor.isNull(8)) {
                            downloadTracker.logger = cursor.getInt(8);
                        }
                        if (!cursor.isNull(9)) {
                            downloadTracker.downloader = cursor.getString(9);
                        }
                        if (!cursor.isNull(10)) {
                            downloadTracker.parentScope = cursor.getBlob(10);
                        }
                        if (!cursor.isNull(11)) {
                            downloadTracker.asyncResult = cursor.getBlob(11);
                        }
                        EventRecord event = downloadTracker.build();
                        // Results go into the caller's list paired with the cache key, so this
                        // branch returns null.
                        events.add(new StoredEvent(id, cacheKey, event));
                    }
                    return null;
                }
            // Builds client metrics. The cursor rows carry source name, reason code and count, and
            // the helper's fields are filled in as the branch runs.
            case 6:
                {
                    TaskExecutor taskExecutor = (TaskExecutor) first;
                    HashMap map = (HashMap) second;
                    MultiRoleHelper multiRoleHelper = (MultiRoleHelper) third;
                    ArrayList sourceMetrics = (ArrayList) multiRoleHelper.tertiary;
                    Cursor cursor = (Cursor) value;
                    while (cursor.moveToNext()) {
                        String sourceName = cursor.getString(0);
                        int reasonCode = cursor.getInt(1);
                        DropReason reason = DropReason.REASON_UNKNOWN;
                        // Codes 1 to 6 map to specific reasons, and 2 maps to CACHE_FULL. Code 0
                        // stays REASON_UNKNOWN, and any other code is logged and also treated as
                        // REASON_UNKNOWN.
                        if (reasonCode != 0) {
                            if (reasonCode == 1) {
                                reason = DropReason.MESSAGE_TOO_OLD;
                            } else if (reasonCode == 2) {
                                reason = cacheFull;
                            } else if (reasonCode == 3) {
                                reason = DropReason.PAYLOAD_TOO_BIG;
                            } else if (reasonCode == 4) {
                                reason = DropReason.MAX_RETRIES_REACHED;
                            } else if (reasonCode == 5) {
                                reason = DropReason.INVALID_PAYLOD;
                            } else if (reasonCode == 6) {
                                reason = DropReason.SERVER_ERROR;
                            } else {
                                AppUtils.logDebug("SQLiteEventStore",
                                        "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                                        reasonCode);
                            }
                        }
                        long count = cursor.getLong(2);
                        // Rows are grouped per source name, keeping cursor order within each
                        // source's list.
                        if (!map.containsKey(sourceName)) {
                            map.put(sourceName, new ArrayList<>());
                        }
                        ((List) map.get(sourceName)).add(new DroppedEvent(count, reason));
                    }
                    // One LogSourceMetrics is added per source; HashMap iteration order is
                    // unspecified, so source order in the result is not fixed.
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        int version = LogSourceMetrics.VERSION;
                        new ArrayList<>();
                        String key = (String) entry.getKey();
                        List droppedEvents = Collections.unmodifiableList((List) entry.getValue());
                        sourceMetrics.add(new LogSourceMetrics(key, droppedEvents));
                    }
                    long time = taskExecutor.clock.getTime();
                    // The window information comes from a separate inTransaction call given the
                    // current clock time.
                    multiRoleHelper.secondary = (WindowInfo) taskExecutor.inTransaction(new WindowInfoLoader(time));
                    long pageCount = taskExecutor.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                    long byteSize = taskExecutor.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                    // The reported limit is StoreConfig.DEFAULT's maximum, while the reported size
                    // is the live database size.
                    long maxSize = StoreConfig.DEFAULT.maxStorageSizeBytes;
                    StorageStats storageStats = new StorageStats(byteSize, maxSize);
                    multiRoleHelper.extra = new StorageMetrics(storageStats);
                    multiRoleHelper.primary = (String) taskExecutor.nameSupplier.get();
                    // The helper's fields were set just above, so the helper and the returned
                    // metrics hold the same values.
                    return new ClientMetrics((WindowInfo) multiRoleHelper.secondary, Collections.unmodifiableList(sourceMetrics),
                            (StorageMetrics) multiRoleHelper.extra, (String) multiRoleHelper.primary);
                }
            // Types other than 4, 5 and 6 forward to the screenshot helper, with value cast to
            // ActivityManager.
            default:
                return io.appmetrica.analytics.screenshot.impl.a0.a((io.appmetrica.analytics.screenshot.impl.d0) first,
                        (io.appmetrica.analytics.screenshot.impl.a0) second, (io.appmetrica.analytics.screenshot.impl.n) third,
                        (ActivityManager) value);
        }
    }

    /**
     * Ignores type; forwards the captured values together with the JSON object.
     */
    public void b(JSONObject object) {
        yads.n92.a((yads.n92) first, (CountDownLatch) second, (ArrayList) third, object);
    }

    /**
     * Builds one entry per track, pairing index i with support[i]. support must therefore hold at
     * least trackGroup.a_3 elements, or the loop throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public ImmutableSequence c(int rendererIndex, io.bidmachine.media3.common.t0 trackGroup, int[] support) {
        io.bidmachine.media3.exoplayer.trackselection.i parameters = (io.bidmachine.media3.exoplayer.trackselection.i) this.first;
        String firstText = (String) second;
        String secondText = (String) this.third;
        SequenceBuilder builder = Sequences.newBuilder();
        for (int index = 0; index < trackGroup.a_3; index++) {
            builder.add(new io.bidmachine.media3.exoplayer.trackselection.l(rendererIndex, trackGroup, index, parameters,
                    support[index], firstText, secondText));
        }
        return builder.build();
    }

    /**
     * Ignores type. It logs at level 3 (Log.DEBUG), but only when the tag is loggable. It then
     * stores the event through the case 4 branch and schedules the destination afterwards.
     */
    @Override
    public Object execute() {
        Uploader uploader = (Uploader) this.first;
        CacheKey cacheKey = (CacheKey) second;
        EventRecord event = (EventRecord) this.third;
        TaskExecutor taskExecutor = (TaskExecutor) uploader.eventStore;
        Priority priority = cacheKey.config;
        String transportName = event.transportName;
        String backendName = cacheKey.key;
        String tag = "TRuntime.".concat("SQLiteEventStore");
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, "Storing event with priority=" + priority + ", name=" + transportName + " for destination " + backendName);
        }
        // The stored row id, or -1 for a drop, is discarded, so scheduling happens even when the
        // event was dropped.
        taskExecutor.inTransaction(new TaskDispatcher(taskExecutor, event, cacheKey, 4));
        uploader.scheduler.schedule(cacheKey, 1, false);
        return null;
    }

    /**
     * Builds the upgrade message from the three version objects' string forms.
     */
    @Override
    public Object get() {
        io.bidmachine.util.version.a previousVersion = (io.bidmachine.util.version.a) this.first;
        io.bidmachine.util.version.a currentVersion = (io.bidmachine.util.version.a) second;
        io.bidmachine.util.version.a maxVersion = (io.bidmachine.util.version.a) this.third;
        return "Upgrade detected: " + previousVersion + " -> " + currentVersion + ", last max version: " + maxVersion;
    }

    @Override
    public void onConsentFormLoadFailure(FormError formError) {
        com.applovin.impl.privacy.cmp.a.c((com.applovin.impl.privacy.cmp.a) first, (com.applovin.impl.privacy.cmp.a.a_2) second,
                (FormError) this.third, formError);
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        com.applovin.impl.privacy.cmp.a.b((com.applovin.impl.privacy.cmp.a) first, (Activity) second,
                (com.applovin.impl.privacy.cmp.a.a_2) third);
    }

    @Override
    public void onMolocoInitializationStatus(MolocoInitStatus molocoInitStatus) {
        MolocoUnityPlugin.b((String) first, (String) second, (MolocoUnityInitCallback) third, molocoInitStatus);
    }

    /**
     * Ignores type and mirrors the task's outcome into the completion source. trySetResult and
     * trySetException leave an already-completed source unchanged.
     */
    @Override
    public Object then(Task task) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.first;
        AtomicBoolean atomicBoolean = (AtomicBoolean) second;
        CancellationTokenSource cancellationTokenSource = (CancellationTokenSource) this.third;
        if (task.isSuccessful()) {
            taskCompletionSource.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            taskCompletionSource.trySetException(task.getException());
        } else if (atomicBoolean.getAndSet(true)) {
            cancellationTokenSource.cancel();
        }
        // Always returns an already-completed task with a null result, whatever the outcome.
        return Tasks.forResult(null);
    }

    /**
     * Dispatches on type: 15 forwards to one helper, and any other type forwards to the other with
     * the captured list.
     */
    @Override
    public void a(com.applovin.impl.n2 n2Value, com.applovin.impl.v2 v2Value) {
        int type = this.type;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (type) {
            case 15:
                com.applovin.impl.p.a((com.applovin.impl.p) first, (com.applovin.impl.sdk.l) second, (com.applovin.impl.n) third,
                        n2Value, v2Value);
                return;
            default:
                com.applovin.impl.q.a((com.applovin.impl.q) first, (List) second, (com.applovin.impl.sdk.l) third, n2Value, v2Value);
                return;
        }
    }

    /**
     * Ignores type; forwards the captured values together with the flag and the two strings.
     */
    @Override
    public void a(boolean z, Object obj, Object obj2) {
        com.applovin.impl.q8.a((com.applovin.impl.q8) this.first, (AppLovinPostbackListener) this.second, (String) this.third, z,
                (String) obj, (String) obj2);
    }
}
