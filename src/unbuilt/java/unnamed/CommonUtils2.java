/*
 * Collects unrelated static helpers: an image loader that checks a URL, looks it up in a memory
 * cache and then a disk cache keyed by its MD5, and otherwise shows a placeholder while handing
 * the load to an executor; integer arithmetic with overflow and rounding checks; recursive
 * directory clearing; a dependency graph check for duplicate providers and cycles; a parser for
 * spherical video projection meshes; text style merging; and a builder for delegation parameters.
 * The helpers share no mutable state. Several catch Throwable and pass it on unchanged through
 * rethrowUnchecked, so checked exceptions escape without being declared.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.spherical.Projection$Mesh;
import com.google.android.exoplayer2.video.spherical.Projection$SubMesh;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzdx;
import com.google.android.gms.internal.play_billing.zzdy;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.Inflater;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import okio.FileSystem;
import okio.Path;

public abstract class CommonUtils2 {
    public static final IndexedCallback CALLBACK = new IndexedCallback(6);
    public static final IndexedSupplier SUPPLIER = new IndexedSupplier(1);
    public final int kind;

    public CommonUtils2() {
        kind = 6;
    }

    /**
     * Default-argument bridge: when bit 2 of mask is set, num is replaced by null. The radius
     * passed on is always 0, whatever the caller wanted.
     */
    public static void loadRoundedImage$default(ImageView imageView, String str, Integer num, int mask) {
        loadRoundedImage(imageView, str, (mask & 2) != 0 ? null : num, 0.0f);
    }

    /**
     * Builds an optional local drawable from num, shows it directly for an empty URL, and
     * otherwise checks the URL. It then tries the memory cache, then the disk cache, and finally
     * posts a placeholder and queues a background task.
     */
    public static final void loadRoundedImage(ImageView imageView, String str, Integer num, float radius) {
        try {
            RoundedBitmapDrawable roundedDrawable;
            // The drawable made from num is handed to the holder in two slots; with a null num
            // both are null.
            if (num != null) {
                Bitmap decodedBitmap = BitmapFactory.decodeResource(imageView.getResources(), num.intValue());
                roundedDrawable = RoundedBitmapDrawableFactory.create(imageView.getResources(), decodedBitmap);
                if (roundedDrawable.g != radius) {
                    Paint paint = roundedDrawable.d;
                    // Radii at or below 0.05 clear the paint shader, and larger ones install it.
                    if (radius > 0.05f) {
                        paint.setShader(roundedDrawable.e);
                    } else {
                        paint.setShader(null);
                    }
                    roundedDrawable.g = radius;
                    roundedDrawable.invalidateSelf();
                }
            } else {
                roundedDrawable = null;
            }
            // An empty URL shows only the local drawable, or clears the view when num was null,
            // and no caching or loading happens.
            if (str.length() == 0) {
                imageView.setImageDrawable(roundedDrawable);
                return;
            }
            new RoundedImageSpec(roundedDrawable, radius);
            io.bidmachine.rendering.internal.meanbackground.n module = io.bidmachine.rendering.internal.meanbackground.n.l;
            // When this static instance is null, the method stops with InitializationException
            // before any view is touched.
            if (module == null) {
                throw new InitializationException(1);
            }
            ImageCornerRounder imageCornerRounder = (ImageCornerRounder) ((SyncLazy) module.k_2).getValue();
            ArrayList arrayList = new ArrayList();
            CollectionsKt.addAll(arrayList, new CornerRadius[]{new CornerRadius(radius)});
            WeakReference weakReference = new WeakReference(imageView);
            List transformations = CollectionsKt.toList(arrayList);
            PooledHolder holder = new PooledHolder(weakReference, str, roundedDrawable, roundedDrawable, transformations);
            View target = holder.getView();
            // If the holder yields no view, nothing more is done for this request.
            if (target != null) {
                // Tag key -10002 holds the URL currently being loaded into the view.
                target.setTag(-10002, str);
                Object allowed;
                try {
                    // Only https URLs with a host containing a dot that match none of the excluded patterns are loaded.
                    boolean isAllowed = false;
                    if (StringsKt.startsWith(str, "https://", false) && str.substring(8).length() > 0
                            && StringsKt.contains(str.substring(8), ".", false)) {
                        isAllowed = true;
                        List patterns = ErrorHandler.excludedPatterns;
                        for (Object pattern : patterns) {
                            if (StringsKt.contains(str, (String) pattern, true)) {
                                isAllowed = false;
                                break;
                            }
                        }
                    }
                    allowed = isAllowed;
                } catch (Throwable th) {
                    allowed = new FailureResult(th);
                }
                // An exception thrown during the check counts as not allowed, so the fallback is
                // shown instead.
                if (!(Boolean) (allowed instanceof FailureResult ? Boolean.FALSE : allowed)) {
                    imageCornerRounder.fallbackPresenter.showFallback(holder);
                } else {
                    String url = (String) holder.url;
                    // The key is the hex form of the MD5 of the URL's UTF-8 bytes. The same key is
                    // used for the memory cache lookup, the disk file name and the queued task.
                    MessageDigest digest = MessageDigest.getInstance("MD5");
                    byte[] hash = digest.digest(url.getBytes(Charsets.UTF_8));
                    String key = ByteArrays.joinToString(hash, "", HexByteFormatter.INSTANCE, 30);
                    CacheKey cacheKey = new CacheKey(key);
                    BitmapCache bitmapCache = imageCornerRounder.bitmapCache;
                    Bitmap bitmap = (Bitmap) bitmapCache.memoryCache.entries.get(key);
                    if (bitmap == null) {
                        DiskCache diskCache = bitmapCache.diskCache;
                        // The disk read holds diskCache.lock, so it never overlaps other code that
                        // holds the same lock. A missing file, or any decode exception, is treated
                        // as a cache miss.
                        synchronized (diskCache.lock) {
                            Object decoded;
                            try {
                                File file = new File(diskCache.directory, key);
                                if (file.exists()) {
                                    decoded = BitmapFactory.decodeFile(file.getAbsolutePath());
                                } else {
                                    decoded = null;
                                }
                            } catch (Throwable th) {
                                decoded = new FailureResult(th);
                            }
                            bitmap = (Bitmap) (!(decoded instanceof FailureResult) ? decoded : null);
                        }
                    }
                    if (bitmap != null) {
                        imageCornerRounder.deliverBitmap(bitmap, holder);
                    } else {
                        FallbackPresenter presenter = imageCornerRounder.fallbackPresenter;
                        View placeholderTarget = holder.getView();
                        // On a miss, the placeholder is posted to the view's message queue, and
                        // the task gets the holder and cache key.
                        if (placeholderTarget != null) {
                            placeholderTarget.post(new PlaceholderTask(0, holder, presenter));
                        }
                        imageCornerRounder.executor.execute(new IndexedTask(imageCornerRounder, holder, cacheKey, 25));
                    }
                }
            }
        } catch (Throwable th) {
            // Exceptions such as NoSuchAlgorithmException from MessageDigest leave here unchanged
            // and unwrapped.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Checks only the first count entries. The first null is reported with a message such as "at
     * index 3"; the loop then stops. A count larger than the array raises
     * ArrayIndexOutOfBoundsException.
     */
    public static void checkElementsNotNull(int count, Object[] array) {
        for (int index = 0; index < count; index++) {
            if (array[index] == null) {
                ExceptionThrowers.throwNullMessage(IndexMessages.withPrefix(index, "at index "));
                break;
            }
        }
    }

    /**
     * The sum is computed in 64 bits and compared with its int cast. For example, 2147483647 + 1
     * gives 2147483648, which casts to -2147483648, so the values differ and an exception is
     * thrown.
     */
    public static int checkedAdd(int a, int b) {
        long sum = (long) a + b;
        int result = (int) sum;
        if (sum != result) {
            throw new ArithmeticException(MessageFormatter.join("overflow: checkedAdd(", a, ", ", b, ")"));
        }
        return result;
    }

    public static final SinkOperator createOperator(BaseFlow flow, FlowSink sink, ContextHolder context) {
        // The parameter is typed BaseFlow, so this test is false only for a null flow.
        if (flow instanceof BaseFlow) {
            return new SinkOperator(sink, context, 0);
        }
        Unexpected.fail();
        return null;
    }

    /**
     * Deletes everything below the given directory; the directory itself is kept.
     * A missing directory is ignored, and the first failure is rethrown after all children were tried.
     */
    public static final void deleteContents(FileSystem fileSystem, Path path) {
        try {
            List<Path> children;
            try {
                children = fileSystem.list(path);
            } catch (FileNotFoundException e) {
                return;
            }
            IOException firstError = null;
            for (Path child : children) {
                try {
                    // Subdirectories are emptied first, because the following delete call then
                    // removes an already empty directory.
                    if (fileSystem.metadata(child).isDirectory()) {
                        deleteContents(fileSystem, child);
                    }
                    fileSystem.delete(child);
                } catch (IOException e) {
                    // Later failures are dropped and only the first is kept, so the remaining
                    // children are still attempted.
                    if (firstError == null) {
                        firstError = e;
                    }
                }
            }
            if (firstError != null) {
                throw firstError;
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Checks the components for duplicate providers and for dependency cycles.
     */
    public static void detectCycles(ArrayList list) {
        // Groups component nodes by provided type and multiplicity, links each node to its
        // providers, then removes nodes with no dependents one at a time. If any nodes are left
        // over, they form a cycle.
        HashMap<DependencyKey, Set<ComponentNode>> nodesByKey = new HashMap<>(list.size());
        int size = list.size();
        int processed = 0;
        int index = 0;
        while (index < size) {
            ComponentSpec component = (ComponentSpec) list.get(index);
            index++;
            ComponentNode node = new ComponentNode(component);
            for (QualifiedType type : (Set<QualifiedType>) component.providedTypes) {
                // Kind-0 components are keyed with a false flag and must be unique per type; any
                // other kind may share a key. A second kind-0 provider of the same type is
                // reported through Failures.fail, and the method returns.
                boolean isValue = component.kind == 0;
                DependencyKey key = new DependencyKey(type, !isValue);
                if (!nodesByKey.containsKey(key)) {
                    nodesByKey.put(key, new HashSet<>());
                }
                Set<ComponentNode> nodes = nodesByKey.get(key);
                if (!nodes.isEmpty() && isValue) {
                    Failures.fail(type, ".", "Multiple components provide ");
                    return;
                }
                nodes.add(node);
            }
        }
        for (Set<ComponentNode> nodes : nodesByKey.values()) {
            for (ComponentNode node : nodes) {
                for (Dependency dependency : (Set<Dependency>) node.component.dependencies) {
                    // Only dependencies with injection 0 become edges. Cardinality 2 looks up the
                    // shared-key providers. A type nobody provides adds no edge and raises no
                    // error here.
                    if (dependency.injection == 0) {
                        Set<ComponentNode> providers = nodesByKey.get(new DependencyKey(dependency.target, dependency.cardinality == 2));
                        if (providers == null) {
                            continue;
                        }
                        for (ComponentNode provider : providers) {
                            node.dependencies.add(provider);
                            provider.dependents.add(node);
                        }
                    }
                }
            }
        }
        HashSet<ComponentNode> allNodes = new HashSet<>();
        for (Set<ComponentNode> nodes : nodesByKey.values()) {
            allNodes.addAll(nodes);
        }
        // Nodes with no dependents seed the removal. Removing a node drops it from each
        // dependency's dependents set, and a dependency whose set becomes empty joins the queue.
        HashSet<ComponentNode> roots = new HashSet<>();
        for (ComponentNode node : allNodes) {
            if (node.dependents.isEmpty()) {
                roots.add(node);
            }
        }
        while (!roots.isEmpty()) {
            ComponentNode node = roots.iterator().next();
            roots.remove(node);
            processed++;
            for (ComponentNode dependency : (Set<ComponentNode>) node.dependencies) {
                dependency.dependents.remove(node);
                if (dependency.dependents.isEmpty()) {
                    roots.add(dependency);
                }
            }
        }
        // Each component gets exactly one node, so removing as many nodes as there are components
        // means the graph had no cycle.
        if (processed == list.size()) {
            return;
        }
        ArrayList cyclicComponents = new ArrayList();
        // Nodes left with both dependents and dependencies are listed in the exception message.
        for (ComponentNode node : allNodes) {
            if (!node.dependents.isEmpty() && !node.dependencies.isEmpty()) {
                cyclicComponents.add(node.component);
            }
        }
        throw new DependencyCycleException("Dependency cycle detected: " + Arrays.toString(cyclicComponents.toArray()));
    }

    public static int divideCeiling(int dividend, int divisor) {
        // The mode is fixed to CEILING, so only that case of the switch is ever taken.
        RoundingMode mode = RoundingMode.CEILING;
        if (divisor == 0) {
            throw new ArithmeticException("/ by zero");
        }
        int quotient = dividend / divisor;
        int remainder = dividend - divisor * quotient;
        if (remainder != 0) {
            // Yields 1 when the operands share a sign and -1 otherwise. For 7/2: quotient 3,
            // remainder 1, sign 1, so the result is 4. For -7/2: quotient -3, sign -1, so -3 is
            // kept, which is the ceiling of -3.5.
            int signum = (dividend ^ divisor) >> 31 | 1;
            switch (mode) {
                case UNNECESSARY:
                    ResourceUtils2.checkNoRoundingNeeded(remainder == 0);
                    return quotient;
                case DOWN:
                    return quotient;
                case FLOOR:
                    if (signum < 0) {
                        break;
                    }
                    return quotient;
                case UP:
                    break;
                case CEILING:
                    if (signum > 0) {
                        break;
                    }
                    return quotient;
                case HALF_DOWN:
                case HALF_UP:
                case HALF_EVEN: {
                    int absRemainder = Math.abs(remainder);
                    int comparison = absRemainder - (Math.abs(divisor) - absRemainder);
                    if (comparison == 0) {
                        return quotient;
                    }
                    if (comparison > 0) {
                        break;
                    }
                    return quotient;
                }
                default:
                    Unreachable.fail();
                    return 0;
            }
            quotient += signum;
        }
        return quotient;
    }

    public static BoundItemFactory wrapWithDefaultContext(ItemFactory f) {
        ContextHolder context = DispatcherProvider.current();
        return new BoundItemFactory(f, context);
    }

    /**
     * Fills the label, package name and payload, plus the app's versionCode when the package
     * lookup succeeds. If the lookup fails, the field is left unset and a message is logged.
     */
    public static zzdy buildDelegationParams(Context context, String label, String payload) {
        zzdx builder = zzdy.zza();
        builder.zzd(label);
        builder.zze(24);
        builder.zzb(context.getPackageName());
        builder.zzc(payload);
        String versionCode;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = String.valueOf(packageInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            versionCode = null;
        }
        if (versionCode != null) {
            builder.zza(versionCode);
        } else {
            zzc.zzo("DelegationApiParamsBuilder", "No version code is found!");
        }
        return (zzdy) builder.zzi();
    }

    public static long maxOf(long... values) {
        int length = values.length;
        int index = 1;
        // An empty argument list is rejected here, before values[0] is read.
        Checks.checkArgument(length > 0);
        long max = values[0];
        while (index < values.length) {
            long value = values[index];
            if (value > max) {
                max = value;
            }
            index++;
        }
        return max;
    }

    /**
     * Parses the projection meshes of a spherical video box; the payload is either
     * deflate-compressed ('dfl8') or raw ('raw ') and holds 'mesh' boxes.
     */
    public static ArrayList parseAndroid(ParsableByteArray input) {
        ParsableByteArray data = input;
        // Only version byte 0 is accepted; any other version yields null.
        if (input.readUnsignedByte() == 0) {
            input.skipBytes(7);
            int encoding = input.readInt();
            if (encoding == 1684433976) {
                data = new ParsableByteArray();
                // The flag true makes the Inflater expect raw deflate data without a zlib header.
                // The Inflater is always ended, and a failed inflate returns null.
                Inflater inflater = new Inflater(true);
                try {
                    if (!Util.inflate(input, data, inflater)) {
                        return null;
                    }
                } finally {
                    inflater.end();
                }
            } else if (encoding != 1918990112) {
                return null;
            }
            ArrayList meshes = new ArrayList();
            int position = data.getPosition();
            int limit = data.limit();
            while (position < limit) {
                // Each child box starts with its size, counted from its own start. A size that
                // does not move forward, or that runs past the limit, makes the whole parse return
                // null.
                int nextPosition = data.readInt() + position;
                if (nextPosition <= position || nextPosition > limit) {
                    return null;
                }
                // Boxes of other types are skipped by jumping straight to nextPosition.
                if (data.readInt() == 1835365224) {
                    int coordinateCount = data.readInt();
                    Projection$Mesh mesh = null;
                    parse:
                    if (coordinateCount >= 0 && coordinateCount <= 10000) {
                        float[] coordinates = new float[coordinateCount];
                        for (int i = 0; i < coordinateCount; i++) {
                            coordinates[i] = data.readFloat();
                        }
                        int vertexCount = data.readInt();
                        if (vertexCount < 0 || vertexCount > 32000) {
                            break parse;
                        }
                        double log2 = Math.log(2.0d);
                        // Index width is ceil(log2(2 * count)). For 100 coordinates this is
                        // log2(200) ≈ 7.64, so 8 bits.
                        int coordinateIndexBits = (int) Math.ceil(Math.log(coordinateCount * 2.0d) / log2);
                        ParsableBitArray bitArray = new ParsableBitArray(data.getData());
                        bitArray.setPosition(data.getPosition() * 8);
                        float[] vertices = new float[vertexCount * 5];
                        int[] previousIndices = new int[5];
                        int vertexOffset = 0;
                        for (int vertex = 0; vertex < vertexCount; vertex++) {
                            // Each vertex has five values. At the index stage, the first three are
                            // copied as position and the last two as texture coordinates.
                            for (int component = 0; component < 5; component++) {
                                int encoded = bitArray.readBits(coordinateIndexBits);
                                // Indices are zigzag-encoded deltas to the previous index.
                                int coordinateIndex = (encoded >> 1 ^ -(encoded & 1)) + previousIndices[component];
                                // Zigzag decoding maps encoded 4 to +2 and encoded 3 to -2. Each
                                // of the five components keeps its own running index.
                                if (coordinateIndex >= coordinateCount || coordinateIndex < 0) {
                                    break parse;
                                }
                                vertices[vertexOffset] = coordinates[coordinateIndex];
                                previousIndices[component] = coordinateIndex;
                                vertexOffset++;
                            }
                        }
                        // Rounds the bit position up to the next byte boundary before the 32-bit
                        // sub-mesh count.
                        bitArray.setPosition((bitArray.getPosition() + 7) & ~7);
                        int subMeshCount = bitArray.readBits(32);
                        // Each sub-mesh header takes at least 48 bits (texture id, draw mode, index count).
                        if (subMeshCount < 0 || subMeshCount > bitArray.bitsLeft() / 48) {
                            break parse;
                        }
                        Projection$SubMesh[] subMeshes = new Projection$SubMesh[subMeshCount];
                        for (int subMeshIndex = 0; subMeshIndex < subMeshCount; subMeshIndex++) {
                            int textureId = bitArray.readBits(8);
                            int drawMode = bitArray.readBits(8);
                            int indexCount = bitArray.readBits(32);
                            if (indexCount < 0 || indexCount > 128000) {
                                break parse;
                            }
                            int vertexIndexBits = (int) Math.ceil(Math.log(vertexCount * 2.0d) / log2);
                            float[] positions = new float[indexCount * 3];
                            float[] textureCoords = new float[indexCount * 2];
                            // The running vertex index restarts at 0 for each sub-mesh.
                            int vertexIndex = 0;
                            for (int i = 0; i < indexCount; i++) {
                                int encoded = bitArray.readBits(vertexIndexBits);
                                vertexIndex = (encoded >> 1 ^ -(encoded & 1)) + vertexIndex;
                                if (vertexIndex < 0 || vertexIndex >= vertexCount) {
                                    break parse;
                                }
                                int positionOffset = i * 3;
                                int vertexStart = vertexIndex * 5;
                                positions[positionOffset] = vertices[vertexStart];
                                positions[positionOffset + 1] = vertices[vertexStart + 1];
                                positions[positionOffset + 2] = vertices[vertexStart + 2];
                                int textureOffset = i * 2;
                                textureCoords[textureOffset] = vertices[vertexStart + 3];
                                textureCoords[textureOffset + 1] = vertices[vertexStart + 4];
                            }
                            subMeshes[subMeshIndex] = new Projection$SubMesh(textureId, positions, textureCoords, drawMode);
                        }
                        mesh = new Projection$Mesh(subMeshes);
                    }
                    // A failed check in any mesh box makes the whole result null, not just that
                    // mesh.
                    if (mesh == null) {
                        return null;
                    }
                    meshes.add(mesh);
                }
                data.setPosition(nextPosition);
                position = nextPosition;
            }
            return meshes;
        }
        return null;
    }

    public static int hashLong(long value) {
        // XORs the high 32 bits into the low 32 bits, the same mixing that Long.hashCode uses.
        return (int) (value ^ (value >>> 32));
    }

    public static int ceilingLog2(int value) {
        // The mode is fixed to UNNECESSARY, so despite the name, the input must be a power of two
        // and the exact log2 is returned. For 8: 7 & 8 == 0 passes, giving 31 - 28 = 3. For 6 the
        // check fails with ArithmeticException.
        RoundingMode mode = RoundingMode.UNNECESSARY;
        if (value > 0) {
            switch (mode) {
                case UNNECESSARY:
                    ResourceUtils2.checkNoRoundingNeeded(value > 0 & ((value - 1) & value) == 0);
                    break;
                case DOWN:
                case FLOOR:
                    break;
                case UP:
                case CEILING:
                    return 32 - Integer.numberOfLeadingZeros(value - 1);
                case HALF_DOWN:
                case HALF_UP:
                case HALF_EVEN: {
                    int leadingZeros = Integer.numberOfLeadingZeros(value);
                    return 31 - leadingZeros + (((-1257966797 >>> leadingZeros) - value) >>> 31);
                }
                default:
                    Unreachable.fail();
                    return 0;
            }
            return 31 - Integer.numberOfLeadingZeros(value);
        }
        // Non-positive input is reported here; the value is named in the message.
        ExceptionThrowers.throwIllegalArgumentMessage(MessageFormatter.wrap(value, "x (", ") must be > 0"));
        return 0;
    }

    /**
     * With a null style, one id returns the map's own instance, several ids merge into a new
     * TextStyle in array order, and an empty array returns null. A non-null style inherits every
     * listed entry in place and is returned.
     */
    public static TextStyle mergeStyles(TextStyle style, String[] styleIds, Map map) {
        if (style == null) {
            if (styleIds == null) {
                return null;
            }
            if (styleIds.length == 1) {
                return (TextStyle) map.get(styleIds[0]);
            }
            if (styleIds.length > 1) {
                TextStyle merged = new TextStyle();
                for (String id : styleIds) {
                    merged.inherit((TextStyle) map.get(id));
                }
                return merged;
            }
        } else {
            if (styleIds != null && styleIds.length == 1) {
                style.inherit((TextStyle) map.get(styleIds[0]));
                return style;
            }
            if (styleIds != null && styleIds.length > 1) {
                for (String id : styleIds) {
                    style.inherit((TextStyle) map.get(id));
                }
            }
        }
        return style;
    }

    @Override
    public String toString() {
        // The only constructor sets kind to 6, so instances always forward to getDelegate().
        switch (kind) {
            case 6:
                return getDelegate().toString();
            default:
                return super.toString();
        }
    }

    public abstract Object getDelegate();

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
