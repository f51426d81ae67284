/*
 * Gives three untyped fields (target, holder, slot) and a closed flag a different meaning for each
 * constructor, and each method casts them back to the types its matching constructor stored, so
 * calling a method on an instance built another way fails with ClassCastException. One group of
 * methods edits entries of an Okio or File disk cache, holding the cache's lock while it checks
 * ownership and closed state. Another group wraps an extractor output and swaps text tracks for
 * wrappers built with a parser factory. Other parts collect error URLs, keep at most one pending
 * store write queued, post a flagged update, and build Y-axis rotation matrices.
 */
package unnamed

import android.content.Context
import android.opengl.Matrix
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.util.SparseArray
import com.google.android.exoplayer2.util.GlUtil
import com.google.android.exoplayer2.util.TimedValueQueue
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers
import okio.FileSystem
import okio.Path
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.sqrt

/**
 * Construction picks the role and methods assume the matching constructor was used; nothing checks
 * which one it was.
 */
class DiskEditor : io.bidmachine.media3.extractor.o {

    /**
     * Set exactly once by every constructor: a string list, a 16-float matrix, the wrapped output,
     * a delegate, the application context, a cache entry or a marked map reference.
     */
    @JvmField
    val target: Any?

    @JvmField
    var holder: Any? = null

    /**
     * Second role-specific value: another 16-float matrix, the parser factory, the coordinator, a
     * callback wrapper, per-file written flags or the pending-write reference; it stays null for
     * kind 5 and for readable File entries.
     */
    @JvmField
    var slot: Any? = null

    /**
     * Reused per role: set once a cache edit is committed, once a non-text track is requested, to
     * hold the large-limit choice, or to mark a pending update; kind 5 starts it true.
     */
    @JvmField
    var closed: Boolean = false

    /**
     * Kind 5 gives an empty URL list with closed already true; kind 7 pairs two 16-float matrices
     * with a TimestampedValueQueue; any other kind uses a TimedValueQueue instead.
     */
    constructor(kind: Int) {
        when (kind) {
            5 -> {
                target = ArrayList<String>()
                closed = true
            }

            7 -> {
                target = FloatArray(16)
                slot = FloatArray(16)
                holder = TimestampedValueQueue()
            }

            else -> {
                holder = TimedValueQueue<Any>()
                target = FloatArray(16)
                slot = FloatArray(16)
            }
        }
    }

    /**
     * Text tracks made later by track() are kept by id in the SparseArray and built with the
     * parser factory held in slot.
     */
    constructor(
        output: io.bidmachine.media3.extractor.o,
        parserFactory: io.bidmachine.media3.extractor.text.j,
    ) {
        target = output
        slot = parserFactory
        holder = SparseArray<io.bidmachine.media3.extractor.text.m>()
    }

    constructor(
        coordinator: Coordinator,
        delegate: Delegate,
    ) {
        target = delegate
        slot = coordinator
        holder = EditorCallback(this, 1)
    }

    constructor(
        context: Context,
        looper: Looper,
        callbackLooper: Looper,
        listener: io.bidmachine.media3.exoplayer.p,
        clock: io.bidmachine.media3.common.util.q,
    ) {
        // Keeps the application context rather than the one passed in, so the editor does not hold
        // a shorter-lived context.
        target = context.applicationContext
        holder = clock.a(looper, null)
        slot = io.bidmachine.media3.exoplayer.a(this, clock.a(callbackLooper, null), listener)
    }

    constructor(
        cache: OkioDiskCache,
        entry: OkioCacheEntry,
    ) {
        holder = cache
        target = entry
        // Two written flags, one per file index that getDirtyFile may mark.
        slot = BooleanArray(2)
    }

    constructor(
        cache: FileDiskCache,
        entry: FileCacheEntry,
    ) {
        holder = cache
        target = entry
        // A readable entry gets no flag array, so getFile skips marking; a new entry gets one flag
        // per cache value.
        slot = if (entry.readable) null else BooleanArray(cache.valueCount)
    }

    constructor(
        store: MetadataStore,
        useLargeLimit: Boolean
    ) {
        slot = AtomicReference<Any?>(null)
        holder = store
        closed = useLargeLimit
        // Map capacity is 8192 with the large limit and 1024 otherwise; the reference's mark
        // starts false and tryAddEntry sets it after a change.
        val keys = BoundedKeyValueMap(if (useLargeLimit) 8192 else 1024)
        target = AtomicMarkableReference(keys, false)
    }

    /**
     * Needs the kind-5 constructor, whose target is the URL list; the error's code goes into the
     * bundle, and each tag string is passed with that bundle to l.a, keeping only non-empty
     * results.
     */
    fun recordErrorParams(
        vastTracker: io.bidmachine.iab.vast.tags.a,
        error: io.bidmachine.iab.vast.k
    ) {
        holder = error
        val bundle = Bundle()
        bundle.putInt("params_error_code", error.a)
        val errorTags = vastTracker.g
        // A null or empty tag list adds nothing, but the error is still stored in holder.
        if (errorTags != null && !errorTags.isEmpty()) {
            for (index in 0 until errorTags.size) {
                val url = io.bidmachine.iab.vast.l.a(bundle, errorTags[index] as String)
                if (!TextUtils.isEmpty(url)) {
                    (target as ArrayList<String?>).add(url)
                }
            }
        }
    }

    @Throws(IOException::class)
    fun abortEdit() {
        // Hands this editor back to the File cache with success set to false.
        FileDiskCache.completeEdit(holder as FileDiskCache, this, false)
    }

    @Throws(IOException::class)
    fun commit(success: Boolean) {
        val cache = holder as OkioDiskCache
        // The closed check, the current-editor check and completion run under one cache lock; if
        // another editor now owns the entry nothing is completed, yet this editor still closes,
        // and a second call throws.
        synchronized(cache) {
            if (closed) throw IllegalStateException("editor is closed")
            if ((target as OkioCacheEntry).currentEditor == this) {
                OkioDiskCache.completeEdit(cache, this, success)
            }
            closed = true
        }
    }

    /**
     * Forwards first; then, if any non-text track was requested, field i is set on every stored
     * text wrapper.
     */
    override fun endTracks() {
        val tracks = holder as SparseArray<io.bidmachine.media3.extractor.text.m>
        (target as io.bidmachine.media3.extractor.o).endTracks()
        if (closed) {
            for (i in 0 until tracks.size()) {
                tracks.valueAt(i).i = true
            }
        }
    }

    @Throws(IOException::class)
    fun getDirtyFile(
        index: Int
    ): Path {
        // Throws once committed; otherwise marks the index written and returns its dirty path,
        // creating an empty file through a sink closed straight away when none exists.
        val cache = holder as OkioDiskCache
        return synchronized(cache) {
            if (closed) {
                throw IllegalStateException("editor is closed")
            }
            (slot as BooleanArray)[index] = true
            val path = (target as OkioCacheEntry).dirtyFiles[index]
            val fileSystem: FileSystem = cache.fileSystem
            if (!fileSystem.exists(path)) {
                Closeables.closeQuietly(fileSystem.sink(path))
            }
            path
        }
    }

    /**
     * Only the entry's current editor may get the file, otherwise IllegalStateException; the cache
     * directory is created before the first dirty file is returned.
     */
    fun getFile(): File {
        return synchronized(holder as FileDiskCache) {
            val entry = target as FileCacheEntry
            if (entry.currentEditor !== this) {
                throw IllegalStateException()
            }
            if (!entry.readable) {
                (slot as BooleanArray)[0] = true
            }
            entry.dirtyFiles[0].also {
                (holder as FileDiskCache).directory.mkdirs()
            }
        }
    }

    /**
     * Passes the value straight to the wrapped output.
     */
    override fun h(
        value: io.bidmachine.media3.extractor.z
    ) {
        (target as io.bidmachine.media3.extractor.o).h(value)
    }

    fun scheduleWork() {
        val write = PendingWrite(this, 0)
        val pending = slot as AtomicReference<Any?>
        // Only one write is queued while an earlier one is still pending
        do {
            // A failed swap loops again only if the slot emptied in the meantime; if another write
            // is still stored, that write covers this change and nothing new is queued.
            if (pending.compareAndSet(null, write)) {
                ((holder as MetadataStore).workers as CrashlyticsWorkers).b.a(write)
                return
            }
        } while (pending.get() == null)
    }

    /**
     * Posts a runnable built from this with code 7 to holder's c only when the flag is set, then
     * clears it, so repeated calls post once.
     */
    fun postPendingUpdate() {
        if (!closed) {
            return
        }
        (holder as io.bidmachine.media3.common.util.s)
            .c(io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.c(this, 7))
        closed = false
    }

    /**
     * Returns false, scheduling nothing, when update reports no change; scheduling happens only
     * after the lock is released.
     */
    fun tryAddEntry(
        first: String,
        second: String,
    ): Boolean {
        synchronized(this) {
            if (!(target as AtomicMarkableReference<BoundedKeyValueMap>).reference.update(first, second)) {
                return false
            }
            val reference = target as AtomicMarkableReference<BoundedKeyValueMap>
            // Keeps the same map but sets the mark to true.
            reference.set(reference.reference, true)
        }
        scheduleWork()
        return true
    }

    /**
     * Any type other than 3 goes straight to the wrapped output and sets closed, which endTracks
     * reads; for type 3 a repeat id returns the cached wrapper, so the output's track is asked for
     * only once per id.
     */
    override fun track(
        id: Int,
        type: Int
    ): io.bidmachine.media3.extractor.e0 {
        val tracks = holder as SparseArray<io.bidmachine.media3.extractor.text.m>
        val output = target as io.bidmachine.media3.extractor.o
        if (type != 3) {
            closed = true
            return output.track(id, type)
        }
        val existingTrack = tracks.get(id)
        if (existingTrack != null) {
            return existingTrack
        }
        val textTrack = io.bidmachine.media3.extractor.text.m(
            output.track(id, type),
            slot as io.bidmachine.media3.extractor.text.j
        )
        tracks.put(id, textTrack)
        return textTrack
    }

    companion object {
        /**
         * Resets to identity, then writes a Y-axis rotation from array2[8] and [10] divided by
         * their length: with [10]=3 and [8]=4, m=5, giving 0.6, 0.8, -0.8 and 0.6; if both are
         * zero, m is 0 and the entries become NaN.
         */
        @JvmStatic
        fun setupNormalMatrix(
            array: FloatArray,
            array2: FloatArray,
        ) {
            GlUtil.setToIdentity(array)
            val m = sqrt(array2[10] * array2[10] + array2[8] * array2[8])
            array[0] = array2[10] / m
            array[2] = array2[8] / m
            array[8] = -array2[8] / m
            array[10] = array2[10] / m
        }

        /**
         * Same result as setupNormalMatrix, with the identity reset done by android.opengl.Matrix.
         */
        @JvmStatic
        fun setupNormalMatrixM(
            array: FloatArray,
            array2: FloatArray,
        ) {
            Matrix.setIdentityM(array, 0)
            val m = sqrt(array2[10] * array2[10] + array2[8] * array2[8])
            array[0] = array2[10] / m
            array[2] = array2[8] / m
            array[8] = -array2[8] / m
            array[10] = array2[10] / m
        }
    }
}
