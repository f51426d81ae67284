/*
 * Gathers many unrelated callback roles into one class. The type chosen at construction picks the
 * branch in methods that switch on it. target holds the object each role works on and is cast to
 * the class that role expects, so a wrong type/target pairing fails with ClassCastException.
 * Static helpers read JSON values, serialize analytics events, and forward ad SDK log and error
 * calls through two static holders. The largest part updates a pair of database caches kept in a
 * CallbackState: mergeChildUpdates calls applyChildUpdate for each child, which in turn calls
 * applyUpdateAtPath, and each returns the state the next step uses.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import coil.memory.MemoryCache$Key;

import com.fyber.inneractive.sdk.util.IAlog;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.common.CrashlyticsController;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.Node;
import com.google.firebase.iid.FirebaseInstanceId;
import com.helpshift.log.HSLogger;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiTaskHelper implements ImageTarget, NetworkClient, OnApplyWindowInsetsListener,
        AnalyticsEventListener, BreadcrumbSource, ObjectFactory, IndexUpdateHandler, BitmapMemoryCache,
        SuccessContinuation, AnalyticsEventLogger, MessageDigester, BinarySource, ValueSupplier,
        OnCompleteListener {
    /**
     * Passed to filter.updateChild in applyChildUpdate as the child source, so that path always
     * gets this one shared holder rather than a per-call source.
     */
    public static final CryptoKeyHolder queue = new CryptoKeyHolder(5);
    public static final Object lock = new Object();
    public static MultiTaskHelper instance;
    /**
     * These two holders start with a null target, so logIgniteDebug, logIgniteWarning and
     * dispatchIgniteEvent do nothing until a target is assigned.
     */
    public static final MultiTaskHelper analyticsWrapper = new MultiTaskHelper(2, false);
    public static final MultiTaskHelper eventDispatcher = new MultiTaskHelper(3, false);
    // selects which of the implemented roles this instance plays
    public final int type;
    // role-specific delegate or state
    public Object target;

    /**
     * The target's runtime class must match what the methods for role i cast it to, or those
     * methods throw ClassCastException.
     */
    public MultiTaskHelper(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    public static void reportIgniteError(IgniteError error, Exception exception) {
        // The exception becomes details through ExecutorUtils.errorDetails and is sent as the
        // single extra argument.
        dispatchIgniteEvent(error, ExecutorUtils.errorDetails(exception, null));
    }

    public static void dispatchIgniteEvent(IgniteError error, Object... args) {
        // The debug line is written before the null check, so it appears even when no dispatcher
        // is registered.
        logIgniteDebug("%s : dispatching event", "IgniteEventDispatcher");
        com.fyber.inneractive.sdk.ignite.events.wrappers.a dispatcher = (com.fyber.inneractive.sdk.ignite.events.wrappers.a) eventDispatcher.target;
        if (dispatcher != null) {
            com.fyber.inneractive.sdk.network.t reportError = com.fyber.inneractive.sdk.network.t.a(error);
            // An error with no mapped report type is only logged and nothing is sent.
            if (reportError == null) {
                IAlog.f("%s : One DT Error: %s is missing in IAReportError map", "IgniteEventDispatcherWrapper", error);
            } else {
                new com.fyber.inneractive.sdk.network.w(reportError).a(args).a((String) null);
            }
        }
    }

    public static void logIgniteDebug(String format, Object... args) {
        com.fyber.inneractive.sdk.ignite.k logger = (com.fyber.inneractive.sdk.ignite.k) analyticsWrapper.target;
        if (logger != null) {
            logger.d(format, args);
        }
    }

    public static void logIgniteWarning(String format, Object... args) {
        com.fyber.inneractive.sdk.ignite.k logger = (com.fyber.inneractive.sdk.ignite.k) analyticsWrapper.target;
        if (logger != null) {
            logger.w(format, args);
        }
    }

    /**
     * Returns null when the key is absent and also when its value is not a JSON object; in that
     * second case the JSONException is logged.
     */
    public static JSONObject optJsonObject(String key, JSONObject obj) {
        try {
            if (obj.has(key)) {
                return obj.getJSONObject(key);
            }
        } catch (JSONException e) {
            HSLogger.e("genricDataMngr", "Error in reading the json value for key ".concat(key), e);
        }
        return null;
    }

    /**
     * Unlike optJsonObject, an absent key or a read failure gives the empty string rather than
     * null.
     */
    public static String optJsonString(String key, JSONObject obj) {
        try {
            if (obj.has(key)) {
                return obj.getString(key);
            }
        } catch (JSONException e) {
            HSLogger.e("genricDataMngr", "Error in reading the json value for key ".concat(key), e);
        }
        return "";
    }

    /**
     * Example: a bundle holding item=book with name purchase yields an object with name purchase
     * and parameters {item: book}. JSONObject.put can throw, and onAnalyticsEvent catches that.
     */
    public static String bundleToJsonString(Bundle bundle, String name) throws JSONException {
        JSONObject paramsJson = new JSONObject();
        for (String key : bundle.keySet()) {
            paramsJson.put(key, bundle.get(key));
        }

        JSONObject eventJson = new JSONObject();
        eventJson.put("name", name);
        eventJson.put("parameters", paramsJson);
        return eventJson.toString();
    }

    /**
     * The bitmap is handed to the target's put together with the size computed by
     * BitmapUtils.allocationSize.
     */
    @Override
    public final void set(MemoryCache$Key key, Bitmap bitmap, Map map) {
        ((CountdownLatch) this.target).put(key, bitmap, map, BitmapUtils.allocationSize(bitmap));
    }

    @Override
    public final void onDrawable(Drawable drawable) {
        AsyncImagePainter asyncImagePainter = (AsyncImagePainter) this.target;
        // A null drawable still sets a new LoadingState, but with a null painter.
        asyncImagePainter.setState(new LoadingState(drawable != null ? asyncImagePainter.toPainter(drawable) : null));
    }

    /**
     * Type 7 expects a MainThreadHandlers target, and every other type a SheetDialog. Both
     * branches return the insets unchanged, so nothing is consumed here.
     */
    @Override
    public final WindowInsetsCompat e(View view, WindowInsetsCompat windowInsetsCompat) {
        switch (this.type) {
            case 7:
                MainThreadHandlers mainThreadHandlers = (MainThreadHandlers) this.target;
                // Only the bottom, left and right insets are copied before applyInsets runs; the
                // top inset is never read.
                mainThreadHandlers.insetBottom = windowInsetsCompat.getSystemWindowInsetBottom();
                mainThreadHandlers.insetLeft = windowInsetsCompat.getSystemWindowInsetLeft();
                mainThreadHandlers.insetRight = windowInsetsCompat.getSystemWindowInsetRight();
                mainThreadHandlers.applyInsets();
                return windowInsetsCompat;
            default:
                SheetDialog dialog = (SheetDialog) this.target;
                InsetsCallback previousCallback = dialog.insetsCallback;
                // The previous callback is removed first, so behavior.W never keeps a callback
                // built from older insets.
                if (previousCallback != null) {
                    dialog.behavior.W.remove(previousCallback);
                }
                // With null insets, the old callback is removed and no new one is installed.
                if (windowInsetsCompat != null) {
                    dialog.insetsCallback = new InsetsCallback(dialog.sheetView, windowInsetsCompat);
                    dialog.insetsCallback.attachWindow(dialog.getWindow());
                    BottomSheetBehavior bottomSheetBehavior = dialog.behavior;
                    InsetsCallback newCallback = dialog.insetsCallback;
                    ArrayList callbacks = bottomSheetBehavior.W;
                    // The contains check keeps the same callback from being registered twice.
                    if (!callbacks.contains(newCallback)) {
                        callbacks.add(newCallback);
                    }
                }
                return windowInsetsCompat;
        }
    }

    @Override
    public final void n(Bundle bundle) {
        ((AnalyticsBridgeImpl) ((AnalyticsBridge) this.target)).logEvent("clx", "_ae", bundle);
    }

    /**
     * Stores the sink as target, and onAnalyticsEvent drops events while it is still null. Level 3
     * is Log.DEBUG, so the confirmation is written only when debug logging is enabled for the tag.
     */
    @Override
    public final void a(BreadcrumbSink breadcrumbSink) {
        this.target = breadcrumbSink;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    @Override
    public final void onAnalyticsEvent(Bundle params, String name) {
        BreadcrumbSink breadcrumbSink = (BreadcrumbSink) this.target;
        if (breadcrumbSink != null) {
            try {
                // If serialization fails, the event is skipped with a warning; the breadcrumb is
                // written only once the JSON string exists.
                String serializedEvent = bundleToJsonString(params, name);
                breadcrumbSink.logger.log("$A$:" + serializedEvent);
            } catch (JSONException e) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.",
                        (Throwable) null);
            }
        }
    }

    /**
     * Returns the AtomicBoolean the wrapped task exposes as auxiliary. If submit throws, for
     * example because the executor rejects the task, a new false flag is returned instead.
     */
    public final AtomicBoolean submitRunnable(Runnable runnable) {
        try {
            TaskRunnable3 taskRunnable = new TaskRunnable3(runnable);
            ((ExecutorService) this.target).submit(taskRunnable);
            return (AtomicBoolean) taskRunnable.auxiliary;
        } catch (Exception e) {
            HSLogger.e("HSThreader", "Error while submitting request.", e);
            return new AtomicBoolean(false);
        }
    }

    /**
     * Type 13 treats target as a no-argument Constructor and returns a new instance. Other types
     * treat target as the generic Type of an EnumSet and return an empty set of its element enum.
     */
    @Override
    public final Object construct() {
        Type type;
        switch (this.type) {
            case 13:
                Constructor constructor = (Constructor) this.target;
                Object created = null;
                try {
                    created = constructor.newInstance((Object[]) null);
                } catch (InstantiationException e) {
                    throw new RuntimeException(
                            "Failed to invoke " + constructor + " with no args", e);
                } catch (InvocationTargetException e) {
                    // The constructor's own exception, taken from getTargetException, is passed on
                    // rather than the reflection wrapper.
                    ExceptionThrowers
                            .throwRuntime("Failed to invoke " + constructor + " with no args",
                                    e.getTargetException());
                } catch (IllegalAccessException e) {
                    ExceptionThrowers.throwAssertion(e);
                }
                return created;
            default:
                type = (Type) this.target;
                // A raw EnumSet has no element type to read, so it is rejected. For example,
                // EnumSet<TimeUnit> passes and yields EnumSet.noneOf(TimeUnit.class).
                if (!(type instanceof ParameterizedType)) {
                    throw new JsonTypeException(
                            "Invalid EnumSet type: " + type.toString());
                }
                Type setType = ((ParameterizedType) type).getActualTypeArguments()[0];
                // Element types that are not plain classes, such as wildcards or type variables,
                // are rejected as well.
                if (!(setType instanceof Class)) {
                    throw new JsonTypeException(
                            "Invalid EnumSet type: " + type.toString());
                }
                return EnumSet.noneOf((Class) setType);
        }
    }

    /**
     * Only a 401 with a non-empty body is examined. The two known bodies are matched ignoring case
     * and become specific NetworkException types; every other response, including other 401s, is
     * returned unchanged.
     */
    @Override
    public final HttpResponse2 execute(LoginRequest request) {
        HttpResponse2 response = ((AbstractValueReader) this.target).execute(request);
        int status = response.status;
        String body = (String) response.body;
        if (status == 401 && !StringUtils.isEmpty(body)) {
            if ("missing user auth token".equalsIgnoreCase(body)) {
                throw NetworkException.create(null,
                        ErrorType.AUTH_TOKEN_NOT_PROVIDED, null);
            }
            if ("invalid user auth token".equalsIgnoreCase(body)) {
                throw NetworkException.create(null,
                        ErrorType.INVALID_AUTH_TOKEN, null);
            }
        }
        return response;
    }

    @Override
    public final ModelLoader build(LoaderRegistry registry) {
        // Type 18 expects a ComponentHelper target and every other type an IndexedNodeFilterImpl;
        // a new loader is built on each call.
        switch (this.type) {
            case 18:
                return new ComponentModelLoader((ComponentHelper) this.target,
                        1);
            default:
                return new CachingUrlLoader((IndexedNodeFilterImpl) this.target);
        }
    }

    @Override
    public final CachedValue get(MemoryCache$Key key) {
        return null;
    }

    @Override
    public final void trimMemory(int level) {
    }

    /**
     * Negative counts skip nothing. When InputStream.skip returns 0 or less, one byte is read to
     * tell end of stream apart from a stream that would not skip, and that byte counts as skipped.
     * Example: count 10, skip gives 4, then 0, then read returns a byte, so remaining goes 10, 6,
     * 5. At end of stream the loop stops and the number actually skipped is returned.
     */
    @Override
    public final long skip(long count) throws IOException {
        InputStream inputStream = (InputStream) this.target;
        if (count < 0) {
            return 0L;
        }
        long remaining = count;
        while (remaining > 0) {
            long skip = inputStream.skip(remaining);
            if (skip <= 0) {
                if (inputStream.read() == -1) {
                    break;
                }
                skip = 1;
            }
            remaining -= skip;
        }
        return count - remaining;
    }

    /**
     * Keeps reading into buffer from offset 0 until length bytes arrive or the stream ends,
     * because one read may return fewer bytes than asked. Only an end of stream with nothing read
     * throws. A short read returns its count, so length 8 with 5 bytes left returns 5, and length
     * 0 returns 0 without reading.
     */
    @Override
    public final int readInto(int length, byte[] buffer) throws IOException {
        int read = 0;
        int totalRead = 0;
        while (totalRead < length) {
            read = ((InputStream) this.target).read(buffer, totalRead, length - totalRead);
            if (read == -1) {
                break;
            }
            totalRead += read;
        }
        if (totalRead == 0 && read == -1) {
            throw new UnexpectedEndOfFileException();
        }
        return totalRead;
    }

    /**
     * Reads two bytes and joins them high byte first: 0x12 then 0x34 give 0x1234, which is 4660.
     * End of stream on either byte throws.
     */
    @Override
    public final int readUnsignedByte() throws IOException {
        return (readShort() << 8) | readShort();
    }

    /**
     * InputStream.read gives an unsigned byte, so the result is 0..255 held in a short; -1 means
     * end of stream and throws instead.
     */
    @Override
    public final short readShort() throws IOException {
        int b = ((InputStream) this.target).read();
        if (b == -1) {
            throw new UnexpectedEndOfFileException();
        }
        return (short) b;
    }

    /**
     * Writes one child value into the cache in viewState.second, then hands the new state to
     * applyUpdateAtPath to recompute viewState.first from it. mergeChildUpdates calls this once
     * for each merged child.
     */
    public final CallbackState applyChildUpdate(CallbackState viewState,
            Path path, Node child, WriteTreeView writeTree,
            Node completeServerCache, boolean filterServerNode,
            ChangeAccumulator reminder) {
        CacheNode oldState = (CacheNode) viewState.second;
        IndexedNode oldEventCache = (IndexedNode) oldState.indexedNode;
        final IndexedNodeFilter ownFilter = (IndexedNodeFilter) this.target;
        // When filterServerNode is true this filter is used directly; when it is false, the
        // filter's indexedFilter() is used instead.
        final IndexedNodeFilter filter = !filterServerNode ? ownFilter.indexedFilter() : ownFilter;

        IndexedNode newEventCache;
        // An empty path replaces the whole node, and the result is marked complete below.
        if (path.isEmpty()) {
            newEventCache = filter.updateFullNode(
                    oldEventCache,
                    new IndexedNode(child, filter.getIndex()),
                    null);
        } else if (filter.filtersNodes() && !oldState.filtered) {
            Assertions.check("An empty path should have been caught in the other branch", !path.isEmpty());
            // When the filter filters nodes but the cached state is not filtered, the child is
            // rebuilt inside the cached node and the whole node goes through updateFullNode.
            ChildKey childKey = path.q();
            Path childPath = path.t();
            Node newChild = oldEventCache.b.c(childKey).L(childPath, child);
            newEventCache = filter.updateFullNode(oldEventCache, oldEventCache.h(childKey, newChild), null);
        } else {
            ChildKey childKey = path.q();
            // A deeper path under a child the cache is not complete for is not applied, and the
            // state comes back unchanged; a single-key path is still applied.
            if (!oldState.isCompleteForPath(path) && path.size() > 1) {
                return viewState;
            }
            Path childPath = path.t();
            Node oldChild = oldEventCache.b.c(childKey);
            Node newChild = oldChild.L(childPath, child);
            // The priority key goes through updatePriority, and every other key through
            // updateChild with the shared queue as child source.
            boolean isPriorityChild = childKey.equals(ChildKey.PRIORITY);
            newEventCache =
                    isPriorityChild
                            ? filter.updatePriority(oldEventCache, newChild)
                            : filter.updateChild(oldEventCache, childKey, newChild, childPath, queue, null);
        }

        // The new cache counts as complete if the old one was fully initialized or the whole node
        // was just replaced.
        boolean newEventCacheComplete = oldState.fullyInitialized || path.isEmpty();
        CallbackState stateWithNewEventCache = new CallbackState(
                27,
                (CacheNode) viewState.first,
                new CacheNode(newEventCache, newEventCacheComplete, filter.filtersNodes())
        );

        // The child source is built from the updated state, so applyUpdateAtPath sees the new
        // cache through it.
        WriteTreeChildSource argsHolder = new WriteTreeChildSource(writeTree, stateWithNewEventCache, completeServerCache, 2);
        return applyUpdateAtPath(stateWithNewEventCache, path, writeTree, argsHolder, reminder);
    }


    /**
     * Folds one write into the accumulated MergeWrite. The value is added under the path that the
     * target path's i builds with the visited path, and the new MergeWrite is returned for the
     * next visit.
     */
    @Override
    public final Object visit(Path path, Object value, Object accumulated) {
        return ((MergeWrite) accumulated).addWrite(((Path) this.target).i(path), (Node) value);
    }

    /**
     * Recomputes the cache in viewState.first from the changed cache in viewState.second at path,
     * merges in the write tree, and reports changes to accumulator.
     */
    public final CallbackState applyUpdateAtPath(CallbackState viewState,
            Path path, WriteTreeView writeTree,
            ChildSource childSource, ChangeAccumulator accumulator) {
        IndexedNodeFilter filter = (IndexedNodeFilter) this.target;
        CacheNode oldState = (CacheNode) viewState.first;
        IndexedNode oldEventCache = (IndexedNode) oldState.indexedNode;
        CacheNode diffState = (CacheNode) viewState.second;
        IndexedNode diffNode = (IndexedNode) diffState.indexedNode;

        // When shadowingWrite finds a write for this path, the state is returned as is and the
        // change is not applied to the first cache.
        if (writeTree.shadowingWrite(path) != null) {
            return viewState;
        }

        IndexedNode newEventNode;
        boolean completeAfter;

        if (path.isEmpty()) {
            // An empty path is a full replace, which requires the changed cache to be fully
            // initialized.
            Assertions.check("If change path is empty, we must have complete server data", diffState.fullyInitialized);
            Node updatedNode;
            if (diffState.filtered) {
                Node stateCache = viewState.completeServerNode();
                // Anything other than a BranchNode is treated as an empty node before
                // completeEventChildren runs.
                if (!(stateCache instanceof BranchNode)) {
                    stateCache = BlankNode.INSTANCE;
                }
                updatedNode = writeTree.completeEventChildren(stateCache);
            } else {
                Node stateCache = viewState.completeServerNode();
                updatedNode = ((WriteTree) writeTree.writes).completeEventCache((Path) writeTree.treePath, stateCache, Collections.emptyList(), false);
            }
            newEventNode = filter.updateFullNode(
                    oldEventCache,
                    new IndexedNode(updatedNode, filter.getIndex()),
                    accumulator
            );
            // path.isEmpty() is true here, so completeAfter is always true in this branch.
            completeAfter = oldState.fullyInitialized || path.isEmpty();
        } else {
            ChildKey childKey = path.q();
            if (childKey.equals(ChildKey.PRIORITY)) {
                // A priority change must name the priority key alone, with no further path after
                // it.
                Assertions.check("Can't have a priority with additional path components", path.size() == 1);
                Node priorityValue = writeTree.eventCacheAfterServerOverwrite(path, oldEventCache.b, diffNode.b);
                // If eventCacheAfterServerOverwrite returns null, the cache is left as it was.
                newEventNode = priorityValue != null ? filter.updatePriority(oldEventCache, priorityValue) : oldEventCache;
                completeAfter = oldState.fullyInitialized || path.isEmpty();
            } else {
                Path childPath = path.t();
                Node updatedChild;
                // For a child the first cache already holds completely, the change is folded into
                // that child. Otherwise the whole child comes from completeChild using the changed
                // cache.
                if (oldState.isCompleteForChild(childKey)) {
                    Node combined = writeTree.eventCacheAfterServerOverwrite(path, oldEventCache.b, diffNode.b);
                    if (combined != null) {
                        updatedChild = oldEventCache.b.c(childKey).L(childPath, combined);
                    } else {
                        updatedChild = oldEventCache.b.c(childKey);
                    }
                } else {
                    updatedChild = writeTree.completeChild(childKey, diffState);
                }
                // If no child value could be built, the cache is left unchanged.
                if (updatedChild != null) {
                    newEventNode = filter.updateChild(
                            oldEventCache,
                            childKey,
                            updatedChild,
                            childPath,
                            childSource,
                            accumulator
                    );
                } else {
                    newEventNode = oldEventCache;
                }
                completeAfter = oldState.fullyInitialized || path.isEmpty();
            }
        }

        return viewState.updateEventCache(newEventNode, completeAfter, filter.filtersNodes());
    }

    /**
     * Splits the merge into one MergeWrite per top-level child and applies each through
     * applyChildUpdate in two passes. The first pass handles children already in the cached node;
     * the second handles missing children that the cache is complete for or that the merge sets at
     * their root. viewState is threaded through every call, so each child sees the results of the
     * earlier ones.
     */
    public final CallbackState mergeChildUpdates(CallbackState viewState,
            Path path,
            MergeWrite updates,
            WriteTreeView writeTree,
            Node completeServerCache,
            boolean filterServerNode,
            ChangeAccumulator reminder) {
        final CacheNode oldState = (CacheNode) viewState.second;
        // An empty cache that was never fully initialized has nothing to merge into, so the state
        // is returned unchanged.
        if (((IndexedNode) oldState.indexedNode).b.isEmpty() && !oldState.fullyInitialized) {
            return viewState;
        }

        Assertions.check("Can't have a merge that is an overwrite", (Node) updates.tree.value == null);

        // A non-empty path is turned into a merge rooted at the top by adding the updates under
        // it.
        final MergeWrite resolvedUpdates = path.isEmpty()
                ? updates
                : MergeWrite.EMPTY.addWrites(path, updates);

        final Node resolvedServerCache = ((IndexedNode) oldState.indexedNode).b;

        // Because the map is a HashMap, children within each pass are applied in no fixed order.
        final Map<ChildKey, MergeWrite> updateTree = new HashMap<>();
        for (Map.Entry entry : (Iterable<Map.Entry>) resolvedUpdates.tree.children) {
            updateTree.put((ChildKey) entry.getKey(), new MergeWrite((ValueTree) entry.getValue()));
        }

        // children already present in the server cache are applied first
        for (Map.Entry<ChildKey, MergeWrite> entry : updateTree.entrySet()) {
            final ChildKey childKey = entry.getKey();
            if (resolvedServerCache.M(childKey)) {
                Node serverChild = resolvedServerCache.c(childKey);
                Node newChild = entry.getValue().apply(serverChild);
                Path childPath = new Path(childKey);

                viewState = applyChildUpdate(
                        viewState,
                        childPath,
                        newChild,
                        writeTree,
                        completeServerCache,
                        filterServerNode,
                        reminder
                );
            }
        }

        for (Map.Entry<ChildKey, MergeWrite> entry : updateTree.entrySet()) {
            final ChildKey childKey = entry.getKey();
            final MergeWrite updateValue = entry.getValue();

            // A child absent from the cache is created only when the cache is complete for it or
            // the merge gives it a root value; otherwise it is skipped.
            boolean serverHasUpdate = oldState.isCompleteForChild(childKey) || (Node) updateValue.tree.value != null;
            boolean exists = resolvedServerCache.M(childKey);

            if (serverHasUpdate && !exists) {
                Node serverChild = resolvedServerCache.c(childKey);
                Node newChild = updateValue.apply(serverChild);
                Path childPath = new Path(childKey);

                viewState = applyChildUpdate(
                        viewState,
                        childPath,
                        newChild,
                        writeTree,
                        completeServerCache,
                        filterServerNode,
                        reminder
                );
            }
        }

        return viewState;
    }


    /**
     * Applies an overwrite of childNode at path to the cache in viewState.first. An empty path
     * replaces everything and marks the cache complete. The priority key changes priority only and
     * keeps the old completeness and filtered flag. Any other key rebuilds just that child.
     */
    public final CallbackState overwriteChildUpdate(CallbackState viewState,
            Path path,
            Node childNode, WriteTreeView writeTree,
            Node completeServerCache,
            ChangeAccumulator reminder) {

        final IndexedNodeFilter filter = (IndexedNodeFilter) this.target;
        final boolean oldEventCacheComplete = ((CacheNode) viewState.first).fullyInitialized;
        final IndexedNode oldEventCache = (IndexedNode) ((CacheNode) viewState.first).indexedNode;

        // Built from the incoming state and used only by the final updateChild call.
        final WriteTreeChildSource argsHolder = new WriteTreeChildSource(writeTree, viewState, completeServerCache, 2);

        if (path.isEmpty()) {
            final IndexedNode newEventNode = filter.updateFullNode(
                    oldEventCache,
                    new IndexedNode(childNode, filter.getIndex()),
                    reminder
            );
            return viewState.updateEventCache(newEventNode, true, filter.filtersNodes());
        }

        final ChildKey childKey = path.q();
        if (childKey.equals(ChildKey.PRIORITY)) {
            final IndexedNode newEventNode = filter.updatePriority(
                    (IndexedNode) ((CacheNode) viewState.first).indexedNode,
                    childNode
            );
            return viewState.updateEventCache(newEventNode, oldEventCacheComplete, ((CacheNode) viewState.first).filtered);
        }

        final Path childPath = path.t();
        final IndexedNode oldChild = (IndexedNode) ((CacheNode) viewState.first).indexedNode;
        final Node oldChildNode = oldChild.b.c(childKey);

        Node updatedChildNode;
        // A one-key path replaces the child outright.
        if (childPath.isEmpty()) {
            updatedChildNode = childNode;
        } else {
            // For deeper paths, the base child comes from the first cache if it is complete for
            // the key. Otherwise it comes from completeChild, using completeServerCache wrapped as
            // a complete unfiltered cache when it is given, or viewState.second when it is not.
            Node serverChildNode = ((CacheNode) viewState.first).isCompleteForChild(childKey)
                    ? oldEventCache.b.c(childKey)
                    : writeTree.completeChild(
                    childKey,
                    completeServerCache != null
                            ? new CacheNode(
                            new IndexedNode(completeServerCache, DefaultIndex.INSTANCE),
                            true,
                            false
                    )
                            : (CacheNode) viewState.second
            );

            if (serverChildNode != null) {
                // When childPath.o() is the priority key and the server child's node at
                // childPath.r() is empty, the server child is used unchanged instead of being
                // written into.
                if (childPath.o().equals(ChildKey.PRIORITY)
                        && serverChildNode.d(childPath.r()).isEmpty()) {
                    updatedChildNode = serverChildNode;
                } else {
                    updatedChildNode = serverChildNode.L(childPath, childNode);
                }
            } else {
                // With no base child at all, the result is an empty node.
                updatedChildNode = BlankNode.INSTANCE;
            }
        }

        // Equal children mean no filter call and no change report, and the same state object is
        // returned.
        if (!oldChildNode.equals(updatedChildNode)) {
            final IndexedNode newEventNode = filter.updateChild(
                    (IndexedNode) ((CacheNode) viewState.first).indexedNode,
                    childKey,
                    updatedChildNode,
                    childPath,
                    argsHolder,
                    reminder
            );
            return viewState.updateEventCache(newEventNode, oldEventCacheComplete, filter.filtersNodes());
        } else {
            return viewState;
        }
    }

    /**
     * Null settings end the step early with a warning. Both paths return an already-completed task
     * with a null result, so the chain continues either way.
     */
    @Override
    public final Task then(Object obj) {
        AppSettings appSettings = (AppSettings) obj;
        LoginRequest request = (LoginRequest) this.target;
        if (appSettings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", (Throwable) null);
            return Tasks.forResult(null);
        }
        CrashlyticsController crashlyticsController = (CrashlyticsController) request.second;
        CrashlyticsController.b(crashlyticsController);
        crashlyticsController.m.h(crashlyticsController.e.a, null);
        crashlyticsController.r.trySetResult(null);
        return Tasks.forResult(null);
    }

    @Override
    public final void onComplete(Task task) {
        // The latch is counted down once per completed task, whether the task succeeded or failed,
        // so a waiter is released in both cases.
        CountDownLatch latch = (CountDownLatch) this.target;
        WriteTree store = FirebaseInstanceId.i;
        latch.countDown();
    }

    /**
     * Example: stored content {"msg":"You have {n} new","placeholder":"{n}"} with key msg and
     * count 3 gives "You have 3 new".
     */
    public final String buildUnreadCountText(int count, String key) {
        String content = ((KeyValueStore) ((LoginRequest) this.target).first).getString("notification_content");
        JSONObject json = null;
        if (!StringUtils.isEmpty(content)) {
            try {
                json = new JSONObject(content);
            } catch (Exception e) {
                HSLogger.e("genricDataMngr", "Error in reading unread count notification content",
                        e);
            }
        }
        // Missing or unparsable stored content falls back to the fixed text.
        if (json == null) {
            return "You have new messages";
        }
        // Any failure reading key or placeholder, including an absent key, also falls back to the
        // fixed text.
        try {
            return json.getString(key).replace(json.getString("placeholder"),
                    String.valueOf(count));
        } catch (Exception e) {
            HSLogger.e("genricDataMngr", "Error in constructing unread count string", e);
            return "You have new messages";
        }
    }

    public MultiTaskHelper(KeyValueStore store, CryptoKeyHolder cryptoKeyHolder) {
        this.type = 1;
        this.target = store;
    }

    /**
     * target stays null here; the static analyticsWrapper and eventDispatcher holders are built
     * this way.
     */
    public MultiTaskHelper(int type, boolean flag) {
        this.type = type;
    }

    /**
     * Roles 18 and 29 create their own targets, and every other role gets a Handler bound to the
     * main thread's Looper.
     */
    public MultiTaskHelper(int i) {
        this.type = i;
        switch (this.type) {
            case 18:
                this.target = new ComponentHelper(27);
                return;
            case 29:
                this.target = new IndexedNodeFilterImpl(10);
                return;
            default:
                this.target = new Handler(Looper.getMainLooper());
                return;
        }
    }
}
