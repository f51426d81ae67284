/*
 * Groups unrelated static helpers: a progress overlay placed in a FrameLayout, JSON event and
 * identity parsing, recursive size estimates and leaf counts over database nodes, and a
 * file-backed device id. It also has a stepped-range endpoint, reflection checks and proxies,
 * tagged logging, and limit checks on event entries. The only mutable state shared across calls is
 * the overlay trio shownStyle, overlayView and progressBar, which showProgressOverlay reads and
 * replaces. Node sizing recurses through estimateNodeSize, which hands leaves and priorities to
 * estimateSize. getDeviceId orders its steps so that an id held in preferences is removed only
 * after it has been written to a file.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.google.android.gms.common.util.concurrent.NamedThreadFactory;
import com.google.firebase.database.snapshot.Node;
import com.helpshift.log.HSLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class SdkUtils {
    public static volatile String sharedTag = null;
    public static final Object lock = new Object();
    public static final ObjectPool firstPool = new ObjectPool(9);
    public static final ObjectPool secondPool = new ObjectPool(10);
    /**
     * Indexed by the style argument of showProgressOverlay. Any index outside 0..3 makes that
     * method return without doing anything.
     */
    public static final int[] progressBarStyles = {android.R.attr.progressBarStyleLarge, android.R.attr.progressBarStyleLargeInverse, android.R.attr.progressBarStyleSmall, android.R.attr.progressBarStyleSmallInverse};
    /**
     * Holds the style index of the overlay added last, or -1 when none is tracked.
     * showProgressOverlay compares it with the requested style to skip redundant work.
     */
    public static int shownStyle = -1;
    public static View overlayView = null;
    public static ProgressBar progressBar = null;

    /**
     * Reads two bytes as a little-endian unsigned 16-bit value, with the & 255 masks preventing
     * sign extension. For example, bytes 0x34 then 0x12 give 0x1234 = 4660. Index i + 1 must lie
     * inside the array.
     */
    public static int readUnsignedShort(byte[] bArr, int i) {
        return ((bArr[i + 1] & 255) << 8) | (bArr[i] & 255);
    }

    /**
     * Expects JSON with a "name" string and a "data" object; a missing key throws JSONException.
     * Each data value is turned into text with toString, so numbers become decimal text and nested
     * objects become JSON text. The getClass calls throw NullPointerException on null.
     */
    public static ParsedEvent parseEvent(String pkg, String str) throws JSONException {
        pkg.getClass();
        JSONObject jSONObject = new JSONObject(str);
        String string = jSONObject.getString("name");
        string.getClass();
        JSONObject data = jSONObject.getJSONObject("data");
        data.getClass();
        ArrayList arrayList = new ArrayList();
        Iterator<String> keys = data.keys();
        keys.getClass();
        while (keys.hasNext()) {
            String next = keys.next();
            arrayList.add(TuplesKt.to(next, data.get(next).toString()));
        }
        return new ParsedEvent(pkg, string, MapConversions.toMap(arrayList));
    }

    /**
     * Subclasses build an instance of the given class and may let reflection exceptions escape.
     */
    public abstract Object createInstance(Class clazz) throws IllegalAccessException, InvocationTargetException;

    /**
     * Adds a centred, indeterminate progress bar on top of a transparent overlay that covers the
     * layout. If the requested style is already showing, the call changes nothing. A different
     * style first removes the old bar and overlay from the bar's parent.
     */
    public static void showProgressOverlay(Activity activity, FrameLayout frameLayout, int i) {
        if (i < 0 || i >= progressBarStyles.length) {
            return;
        }
        if (frameLayout == null) {
            dy3.fail("ViewGroup cannot be null.");
            return;
        }
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        ProgressBar current = progressBar;
        if (current != null) {
            // The same style is already on screen, so the existing views are kept.
            if (shownStyle == i) {
                return;
            }
            if (overlayView != null) {
                ViewGroup viewGroup = (ViewGroup) current.getParent();
                if (viewGroup != null) {
                    viewGroup.removeView(progressBar);
                    viewGroup.removeView(overlayView);
                }
                progressBar = null;
                overlayView = null;
            }
            shownStyle = -1;
        }
        shownStyle = i;
        int[] iArr = progressBarStyles;
        // The chosen attribute is passed as defStyleAttr, so the bar takes that large or small
        // theme style.
        ProgressBar bar = new ProgressBar(activity, null, iArr[i]);
        // -2 is WRAP_CONTENT and gravity 17 is CENTER, so the bar keeps its natural size in the
        // middle of the layout.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = 17;
        bar.setLayoutParams(layoutParams);
        // Colour 0 is fully transparent, so only the spinner itself is visible.
        bar.setBackground(new ColorDrawable(0));
        bar.setIndeterminate(true);
        progressBar = bar;
        // Transparent overlay that takes focus and input while the progress bar is shown
        View overlay = new View(activity);
        // -1 is MATCH_PARENT, so the overlay covers the whole FrameLayout.
        overlay.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        overlay.setBackgroundColor(0);
        overlay.setFocusableInTouchMode(true);
        // Focus lets the key listener set below receive key events while the overlay is shown.
        overlay.requestFocus();
        overlay.setOnTouchListener(new TouchHandler(2));
        overlay.setOnKeyListener(new KeyHandler());
        overlayView = overlay;
        // The overlay is added before the bar because FrameLayout draws later children on top,
        // which keeps the spinner visible above the overlay.
        frameLayout.addView(overlay);
        frameLayout.addView(progressBar);
    }

    /**
     * Only logs an error for interfaces or abstract classes. It never throws, so the caller goes
     * on either way.
     */
    public static void checkInstantiable(Class clazz) {
        int modifiers = clazz.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            Logger.error("Interface can't be instantiated! Interface name: ".concat(clazz.getName()));
        } else {
            if (Modifier.isAbstract(modifiers)) {
                Logger.error("Abstract class can't be instantiated! Class name: ".concat(clazz.getName()));
                return;
            }
        }
    }

    /**
     * Returns null when no handler is given. Otherwise it returns a dynamic proxy implementing
     * only clazz, defined in this class's loader. Proxy requires clazz to be an interface.
     */
    public static Object createProxy(Class clazz, InvocationHandler invocationHandler) {
        if (invocationHandler == null) {
            return null;
        }
        return clazz.cast(Proxy.newProxyInstance(SdkUtils.class.getClassLoader(), new Class[]{clazz}, invocationHandler));
    }

    /**
     * The order comes from comparing the two keys' difference with zero; a null second key throws
     * first.
     */
    public static int compareKeys(NodeKey nodeKey, NodeKey nodeKey2) {
        nodeKey2.getClass();
        long diff = nodeKey.difference(nodeKey2);
        LongComparator.INSTANCE.getClass();
        return LongComparator.compareValues(diff, 0L);
    }

    public static void logDebug(String str, String str2, Object obj) {
        String tag = "TRuntime.".concat(str);
        // Tag "TRuntime." plus str; level 3 is DEBUG, and the message is formatted only when that
        // tag is loggable at that level.
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, String.format(str2, obj));
        }
    }

    public static void logError(String str, String str2, Exception exc) {
        String tag = "TRuntime.".concat(str);
        // Level 6 is ERROR; the exception is passed through so its stack trace is logged.
        if (Log.isLoggable(tag, 6)) {
            Log.e(tag, str2, exc);
        }
    }

    /**
     * Leaf cost is 8 for NullNode or EmptyNode, 4 for gh, and text length + 2 for bb3. A non-empty
     * priority adds 24 plus that priority's own estimate. For example, a bb3 with text "hello" and
     * an empty priority gives 7.
     */
    public static long estimateSize(TreeNode treeNode) {
        long length;
        boolean z = treeNode instanceof NullNode;
        if (z || (treeNode instanceof EmptyNode)) {
            length = 8L;
        } else if (treeNode instanceof gh) {
            length = 4;
        } else {
            if (!(treeNode instanceof bb3)) {
                // Unknown leaf types are logged and count as 0, so their priority is not counted
                // either.
                Logger.errorForType(treeNode.getClass(), "Unknown leaf node type: ");
                return 0L;
            }
            length = ((bb3) treeNode).text.length() + 2L;
        }
        if (treeNode.priority.isEmpty()) {
            return length;
        }
        return estimateSize((TreeNode) treeNode.priority) + (length + 24);
    }

    /**
     * An empty node costs 4 and a leaf is costed by estimateSize. A parent costs 1, plus for each
     * child its key name length + 4 + the child's estimate, plus 12 and the priority's estimate
     * when the priority is non-empty. For example, one child "a" holding a bb3 with text "x" and
     * empty priorities gives 1 + 1 + 4 + 3 = 9.
     */
    public static long estimateNodeSize(Node node) {
        if (node.isEmpty()) {
            return 4L;
        }
        if (node.isLeafNode()) {
            return estimateSize((TreeNode) node);
        }
        boolean z = node instanceof ParentNode;
        CharBuffers.check("Unexpected node type: " + String.valueOf(node.getClass()), z);
        long length = 1;
        Iterator iterator = node.iterator();
        while (iterator.hasNext()) {
            NodeChild nodeChild = (NodeChild) iterator.next();
            length = length + nodeChild.key.name.length() + 4 + estimateNodeSize(nodeChild.node);
        }
        if (!node.getPriority().isEmpty()) {
            length += estimateSize((TreeNode) node.getPriority()) + 12;
        }
        return length;
    }

    /**
     * Later entries with the same first value overwrite earlier ones. Both parts are cast to
     * String, so other types throw ClassCastException.
     */
    public static HashMap toHashMap(ArrayList arrayList) {
        HashMap map = new HashMap();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            MetadataEntry metadataEntry = (MetadataEntry) it.next();
            map.put((String) metadataEntry.first, (String) metadataEntry.second);
        }
        return map;
    }

    /**
     * Returns an empty list when "identities" is absent or empty. Any exception from parsing is
     * logged and also yields an empty list, so callers never see the error.
     */
    public static ArrayList parseIdentities(JSONObject jSONObject) {
        ArrayList arrayList = new ArrayList();
        try {
            JSONArray identities = jSONObject.optJSONArray("identities");
            return ListUtils.isNullOrEmpty(identities) ? arrayList : IdentityParser.parse(identities.toString());
        } catch (Exception e) {
            HSLogger.e("IdentityValidationUtils", "Error in getting identities fromm  JWT json object", e);
            return arrayList;
        }
    }

    // Last value reachable from i towards i2 in steps of i3.
    public static final int nearestStepValue(int i, int i2, int i3) {
        // For a positive step, the distance back from i2 is ((i2 mod i3 − i mod i3) mod i3), with
        // every mod forced non-negative. For example, i=1, i2=10, i3=4 gives endMod 2 and startMod
        // 1, so the result is 10 − 1 = 9, the last of 1, 5, 9. If i >= i2, i2 is returned.
        if (i3 > 0) {
            if (i >= i2) {
                return i2;
            }
            int endMod = i2 % i3;
            if (endMod < 0) {
                endMod += i3;
            }
            int startMod = i % i3;
            if (startMod < 0) {
                startMod += i3;
            }
            return i2 - ((((endMod - startMod) % i3) + i3) % i3);
        }
        if (i3 >= 0) {
            dy3.fail("Step is zero.");
            return 0;
        }
        // For a negative step, the same rule applies mirrored. For example, i=10, i2=1, i3=−4
        // gives i4 4, startMod 2 and endMod 1, so i5 = 5 and the result is 1 + 1 = 2, the last of
        // 10, 6, 2.
        if (i <= i2) {
            return i2;
        }
        int i4 = -i3;
        int startMod = i % i4;
        if (startMod < 0) {
            startMod += i4;
        }
        int endMod = i2 % i4;
        if (endMod < 0) {
            endMod += i4;
        }
        int i5 = ((startMod - endMod) % i4) + i4;
        return i2 + (i5 % i4);
    }

    /**
     * True only when both maps agree on "full_privacy_enabled" (missing counts as false) and on
     * "identitiesSignature" (missing counts as empty), and every hash in map's
     * "identities_hash_list" appears in map2's list. Extra hashes in map2 are ignored, so swapping
     * the arguments can change the answer. Values of the wrong type throw ClassCastException.
     */
    public static boolean hasSameIdentities(HashMap map, HashMap map2) {
        boolean privacyEnabled = ((Boolean) MapUtils.getOrDefault(map2, "full_privacy_enabled", Boolean.FALSE)).booleanValue();
        boolean privacyEnabled2 = ((Boolean) MapUtils.getOrDefault(map, "full_privacy_enabled", Boolean.FALSE)).booleanValue();
        String str = (String) MapUtils.getOrDefault(map2, "identitiesSignature", "");
        String str2 = (String) MapUtils.getOrDefault(map, "identitiesSignature", "");
        String str3 = (String) MapUtils.getOrDefault(map2, "identities_hash_list", "");
        String str4 = (String) MapUtils.getOrDefault(map, "identities_hash_list", "");
        if (privacyEnabled == privacyEnabled2 && str.equals(str2)) {
            ArrayList hashes = ListUtils.parseList(str3);
            ArrayList hashes2 = ListUtils.parseList(str4);
            Iterator it = hashes2.iterator();
            while (it.hasNext()) {
                if (!hashes.contains((String) it.next())) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public static final ArrayWrapper wrapArray(Object[] objArr) {
        // A null array throws NullPointerException before any wrapper is built.
        objArr.getClass();
        return new ArrayWrapper(objArr);
    }

    /**
     * Returns the id stored in filesDir/tracer/device_id.txt, creating that file when it is
     * missing, blank or unreadable. An id found under "device_id" in the "tracer" preferences is
     * copied into the file and then deleted from preferences; if there is none, a new id is
     * generated. When the directory or file cannot be handled, it returns the preferences id, or
     * the fixed fallback string when none exists, and nothing is written.
     */
    public static final String getDeviceId(Context context) {
        String deviceId;
        String str = null;
        SharedPreferences sharedPreferences = context.getSharedPreferences("tracer", 0);
        String string = sharedPreferences.getString("device_id", null);
        String fallbackId = string == null ? "00000000-0000-0000-0000-000000000000" : string;
        File tracerDir;
        try {
            File filesDir = context.getFilesDir();
            filesDir.getClass();
            tracerDir = FileUtils.child(filesDir, "tracer");
            MapUtils.createDirectory(tracerDir);
        } catch (IOException unused) {
            return fallbackId;
        }
        File idFile = FileUtils.child(tracerDir, "device_id.txt");
        if (idFile.exists()) {
            try {
                String stored = StringsKt.o0(TextFiles.readText(idFile)).toString();
                // Empty file content counts as no id, so it falls through to writing a new one, as
                // a read error does.
                if (stored.length() > 0) {
                    str = stored;
                }
            } catch (IOException unused) {
            }
        }
        if (str != null) {
            return str;
        }
        if (string == null) {
            deviceId = Concat.generateId();
        } else {
            deviceId = string;
        }
        FileOutputStream fileOutputStream;
        try {
            fileOutputStream = new FileOutputStream(idFile);
        } catch (IOException unused) {
            return fallbackId;
        }
        try {
            byte[] bytes = deviceId.getBytes(Charsets.UTF_8);
            bytes.getClass();
            fileOutputStream.write(bytes);
            // sync forces the bytes to storage before the preferences copy is deleted, so the id
            // is never held in neither place.
            fileOutputStream.getFD().sync();
            Unit unit = Unit.INSTANCE;
        } catch (Throwable th) {
            try {
                throw th;
            } catch (Throwable th2) {
                try {
                    CloseUtils.closeFinally(fileOutputStream, th);
                    throw th2;
                } catch (IOException unused) {
                    return fallbackId;
                }
            }
        }
        try {
            fileOutputStream.close();
        } catch (IOException unused) {
            return fallbackId;
        }
        if (string != null) {
            // The preferences entry is removed only after the file is written and closed, so a
            // failure earlier leaves it for the next call.
            sharedPreferences.edit().remove("device_id").apply();
        }
        return deviceId;
    }

    public static ExecutorService createNetworkExecutor() {
        // All work on this executor runs one task at a time on a single thread with the given
        // name.
        return Executors.newSingleThreadExecutor(new NamedThreadFactory("Firebase-Messaging-Network-Io"));
    }

    /**
     * Counts leaves recursively: an empty node counts 0, a leaf counts 1, and a parent counts the
     * sum over its children.
     */
    public static int countLeaves(Node node) {
        if (node.isEmpty()) {
            return 0;
        }
        if (node.isLeafNode()) {
            return 1;
        }
        boolean z = node instanceof ParentNode;
        CharBuffers.check("Unexpected node type: " + String.valueOf(node.getClass()), z);
        Iterator it = node.iterator();
        int count = 0;
        while (it.hasNext()) {
            count += countLeaves(((NodeChild) it.next()).node);
        }
        return count;
    }

    public static TaskScheduler createTimer(TaskRunnable taskRunnable) {
        SystemClockSource systemSource = ClockSources.system;
        ClockSource clockSource = ClockSources.current();
        TimeUnit.MILLISECONDS.getClass();
        clockSource.getClass();
        // The scheduler runs the given task against ClockSources.current(), not the system source
        // read above.
        return new TaskScheduler(taskRunnable, clockSource);
    }

    /**
     * Returns one MetadataEntry(key, errorCode) for each invalid entry, in input order, and
     * nothing for valid ones. Checks stop at the first failure, in this order: empty key or value,
     * key over 1000 chars, value over 10000, more than 100 metadata entries, then per metadata
     * entry an empty key or null value, key over 1000, or value over 10000.
     */
    public static ArrayList validateEntries(ArrayList arrayList) {
        String str;
        ArrayList arrayList2 = new ArrayList();
        for (int i = 0; i < arrayList.size(); i++) {
            EventData eventData = (EventData) arrayList.get(i);
            String str2 = eventData.key;
            String str3 = eventData.value;
            // This loop body runs once. Each plain break leaves with str holding a failure code,
            // and break l1 escapes from inside the metadata scan.
            l1:
            while (true) {
                if (MapUtils.isNullOrEmpty(str2) || MapUtils.isNullOrEmpty(str3)) {
                    str = "emptyData";
                    break;
                }
                if (str2.length() > 1000) {
                    str = "exceededKeyLengthLimit";
                    break;
                }
                if (str3.length() > 10000) {
                    str = "exceededValueLengthLimit";
                    break;
                }
                HashMap map = eventData.metadata;
                if (map.size() <= 100) {
                    for (Object object : map.entrySet()) {
                        Map.Entry entry = (Map.Entry) object;
                        String str4 = (String) entry.getValue();
                        String str5 = (String) entry.getKey();
                        // Only a null metadata value is rejected, so an empty string value passes
                        // this check.
                        if (!MapUtils.isNullOrEmpty(str5) && str4 != null) {
                            if (str5.length() <= 1000) {
                                if (str4.length() <= 10000) {
                                    continue;
                                }
                            } else {
                                str = "metadataExceededKeyLengthLimit";
                                break l1;
                            }
                            str = "metadataExceededValueLengthLimit";
                            break l1;
                        }
                        str = "metadataEmptyKeyOrValue";
                        break l1;
                    }
                    // An empty code marks the entry as valid, and the check below then adds
                    // nothing for it.
                    str = "";
                    break;
                }
                str = "metadataExceededCountLimit";
                break;
            }
            if (!MapUtils.isNullOrEmpty(str)) {
                arrayList2.add(new MetadataEntry(str2, str));
            }
        }
        return arrayList2;
    }
}
