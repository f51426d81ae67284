/*
 * Routes callbacks from several unrelated subsystems through one class: each instance pairs an
 * integer tag with a held object, and each method casts that object to the type it expects. The
 * groups are Matroska element handlers (D for integer elements, p for binary ones) that update a
 * parser context; track-name builders (C, t, u, E) that compose text from Android string
 * resources; an image-format support check; fullscreen ad callbacks that check flags in the
 * controller's state before posting runnables; animation-state builders; and a bitmap handler that
 * feeds a detector's task list. The class keeps no mutable state of its own, so any ordering
 * between calls comes from flags inside the held object, such as the parser's J step and the
 * controller's atomic flags.
 */
package io.bidmachine.media3.exoplayer.drm

import android.content.res.Resources
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import com.moloco.sdk.internal.publisher.f0
import io.bidmachine.media3.common.g0
import io.bidmachine.media3.common.h0
import io.bidmachine.media3.common.p
import io.bidmachine.media3.common.t0
import io.bidmachine.media3.common.util.u
import io.bidmachine.media3.common.z
import io.bidmachine.media3.exoplayer.hls.q
import io.bidmachine.media3.exoplayer.source.c1
import io.bidmachine.media3.exoplayer.source.d1
import io.bidmachine.media3.exoplayer.source.i1
import io.bidmachine.media3.exoplayer.source.o
import io.bidmachine.media3.extractor.d0
import io.bidmachine.media3.extractor.n
import io.bidmachine.media3.ui.l0
import io.bidmachine.rendering.internal.animation.m
import io.bidmachine.rendering.model.r
import unnamed.CollectionUtil
import unnamed.DelegatingRunnable2
import unnamed.ErrorThrower
import unnamed.JsonHelper
import zombie.survival.craft.z.R
import java.util.Arrays
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

// Shared callback holder; the tag in b selects which role the held object c_3 plays.
class c : c1, io.bidmachine.media3.exoplayer.image.c, io.bidmachine.media3.exoplayer.text.d, l0,
    io.bidmachine.util.g, io.bidmachine.rendering.ad.view.j, io.bidmachine.rendering.internal.view.c,
    io.bidmachine.rendering.c, io.bidmachine.rendering.internal.adform.video.player.media.i,
    io.bidmachine.rendering.internal.animation.d, io.bidmachine.rendering.internal.screenshot.b {

    /**
     * Role tag fixed at construction: the int constructors store it as given, and the typed
     * constructors hard-code 26, 23, 22, 15 or 14. Only onSuccess, a() and a(error) read it. Every
     * other method ignores it and casts c_3 straight to the type it needs, so calling a method
     * meant for another role ends in a ClassCastException.
     */
    @JvmField
    val b: Int

    /**
     * Held object for the role; it never changes after construction, so all mutable state the
     * methods touch lives inside it, such as the parser context, the controller's flags and the
     * detector's task list.
     */
    @JvmField
    val c_3: Any?

    constructor(type: Int) {
        // The tag also picks a freshly created holder: 3, 5, 6, 8, 9 and 27 each get their own
        // object. Any other tag gets a bare Any, which none of the casts in the methods below
        // accept.
        b = type
        c_3 = when (type) {
            3 -> io.bidmachine.media3.exoplayer.hls.d(5, 1.0f, false)
            5 -> SparseArray<Any?>()
            6 -> io.bidmachine.media3.exoplayer.analytics.d(14)
            8 -> o(13)
            9 -> CopyOnWriteArrayList<Any?>()
            27 -> Executors.newSingleThreadExecutor()
            else -> Any()
        }
    }

    constructor(group: io.bidmachine.rendering.internal.groups.a) {
        b = 26
        c_3 = group
    }

    constructor(model: io.bidmachine.rendering.model.d) {
        b = 23
        c_3 = model
    }

    constructor(map: Map<*, *>) {
        b = 22
        c_3 = map
    }

    constructor(resources: Resources) {
        b = 15
        c_3 = resources
    }

    /**
     * Used when the caller picks the tag, for example 19 for an HTML target or 18 for a countdown
     * target, whose callbacks branch on that tag.
     */
    constructor(value: Any?, type: Int) {
        b = type
        c_3 = value
    }

    /**
     * Only the UUID is kept; version, data and keyIds are accepted but not stored, and the tag is
     * always 14.
     */
    constructor(uuid: UUID?, version: Int, data: ByteArray?, keyIds: Array<UUID>?) {
        b = 14
        c_3 = uuid
    }

    private fun F(event: io.bidmachine.ads.networks.gam_dynamic.e) {}

    fun A(): UUID {
        return io.bidmachine.media3.common.g.a
    }

    fun B(): Int {
        return 1
    }

    /**
     * Builds a display name for a track from its format, taking every string from the held
     * Resources.
     */
    fun C(format: p): String {
        val resources = c_3 as Resources

        val sampleMimeType = format.n
        val bitrate = format.j
        val channelCount = format.D
        val height = format.v
        val width = format.u_2
        val codecs = format.k

        // A track type of -1 from the sample MIME type falls back to other clues. A codecs value
        // accepted by g0.j gives 2, one accepted by g0.b gives 1, and any known width or height
        // gives 2. A format with neither a channel count nor E stays -1, and anything else is
        // treated as 1.
        var trackType = g0.i(sampleMimeType)
        if (trackType == -1) {
            if (g0.j(codecs) != null) {
                trackType = 2
            } else if (g0.b(codecs) != null) {
                trackType = 1
            } else if (width != -1 || height != -1) {
                trackType = 2
            } else if (channelCount == -1 && format.E == -1) {
                trackType = -1
            } else {
                trackType = 1
            }
        }

        // Type 2 joins role text, resolution and bitrate; type 1 joins language or role text,
        // channel layout and bitrate; any other type uses only the language or role text. E drops
        // the parts that are empty.
        val description =
            if (trackType == 2) {
                E(
                    u(format),
                    if (width != -1 && height != -1) {
                        resources.getString(R.string.exo_track_resolution, width, height)
                    } else {
                        ""
                    },
                    if (bitrate != -1) {
                        // Bitrate is shown in millions, so 2500000 becomes 2.5f for the resource
                        // format.
                        resources.getString(R.string.exo_track_bitrate, bitrate / 1000000f)
                    } else {
                        ""
                    })
            } else if (trackType == 1) {
                E(
                    t(format),
                    if (channelCount != -1 && channelCount >= 1) {
                        // Channel count picks a fixed label: 1 gives mono, 2 stereo, 6 or 7 the
                        // 5.1 string and 8 the 7.1 string. Any other positive count, such as 3, 4,
                        // 5 or more than 8, gets the generic surround string.
                        when (channelCount) {
                            1 -> resources.getString(R.string.exo_track_mono)
                            2 -> resources.getString(R.string.exo_track_stereo)
                            6,
                            7 -> resources.getString(R.string.exo_track_surround_5_point_1)
                            8 -> resources.getString(R.string.exo_track_surround_7_point_1)
                            else -> resources.getString(R.string.exo_track_surround)
                        }
                    } else {
                        ""
                    },
                    if (bitrate != -1) {
                        resources.getString(R.string.exo_track_bitrate, bitrate / 1000000f)
                    } else {
                        ""
                    })
            } else {
                t(format)
            }
        // Fallback when nothing could be described: a non-blank language value is embedded in the
        // unknown-name string, and otherwise the plain unknown string is returned.
        if (description.length != 0) {
            return description
        }
        val language = format.d
        // The trim predicate strips every char up to a space, so a language made only of spaces or
        // control characters counts as blank.
        if (language != null && !language.trim { it <= ' ' }.isEmpty()) {
            return resources.getString(R.string.exo_track_unknown_name, language)
        }
        return resources.getString(R.string.exo_track_unknown)
    }

    // Handles an unsigned integer element of the Matroska stream.
    @Throws(h0::class)
    fun D(id: Int, value: Long) {
        // All state lives in the held parser context. Ids that configure a track call
        // context.f(id) before writing to context.x, while ids 179 and 241 call context.e(id)
        // instead. Any id not listed here is ignored without error.
        val context = c_3 as io.bidmachine.media3.extractor.mkv.c
        when (id) {
            // Ids 20529, 20530, 16980, 17143, 18401 and 18408 each accept exactly one value and
            // throw h0 for any other; for example, a ContentEncodingOrder of 1 throws.
            20529 ->
                if (value != 0L) {
                    throw h0.b("ContentEncodingOrder $value not supported", null)
                }

            20530 ->
                if (value != 1L) {
                    throw h0.b("ContentEncodingScope $value not supported", null)
                }

            131 -> {
                context.f(id)
                context.x.e = value.toInt()
            }

            136 -> {
                context.f(id)
                context.x.X = value == 1L
            }

            // Like 179 and 231, this value is stored after passing through context.k rather than
            // raw.
            155 ->
                context.L = context.k(value)

            159 -> {
                context.f(id)
                context.x.Q = value.toInt()
            }

            176 -> {
                context.f(id)
                context.x.n = value.toInt()
            }

            179 -> {
                context.e(id)
                context.F.a(context.k(value))
            }

            186 -> {
                context.f(id)
                context.x.o = value.toInt()
            }

            215 -> {
                context.f(id)
                context.x.d = value.toInt()
            }

            231 ->
                context.E = context.k(value)

            238 ->
                context.S = value.toInt()

            // Only the first 241 element is recorded: H is set after G.a, so later ones are
            // skipped for as long as H stays true.
            241 ->
                if (!context.H) {
                    context.e(id)
                    context.G.a(value)
                    context.H = true
                }

            251 ->
                context.T = true

            16871 -> {
                context.f(id)
                context.x.h = value.toInt()
            }

            16980 ->
                if (value != 3L) {
                    throw h0.b("ContentCompAlgo $value not supported", null)
                }

            17029 ->
                if (value < 1L || value > 2L) {
                    // Only read versions 1 and 2 are accepted; 0 or 3 throw.
                    throw h0.b("DocTypeReadVersion $value not supported", null)
                }

            17143 ->
                if (value != 1L) {
                    throw h0.b("EBMLReadVersion $value not supported", null)
                }

            18401 ->
                if (value != 5L) {
                    throw h0.b("ContentEncAlgo $value not supported", null)
                }

            18408 ->
                if (value != 1L) {
                    throw h0.b("AESSettingsCipherMode $value not supported", null)
                }

            // The offset is stored with context.s added, so a value of 100 with s at 4000 sets A
            // to 4100.
            21420 ->
                context.A = value + context.s

            21432 -> {
                val layout = value.toInt()
                context.f(id)
                // Translates the element value to the track's own code: 0 stays 0, 1 becomes 2, 3
                // becomes 1 and 15 becomes 3. Any other value leaves y as it was.
                when (layout) {
                    0 -> context.x.y = 0
                    1 -> context.x.y = 2
                    3 -> context.x.y = 1
                    15 -> context.x.y = 3
                }
            }

            21680 -> {
                context.f(id)
                context.x.q = value.toInt()
            }

            21682 -> {
                context.f(id)
                context.x.s = value.toInt()
            }

            21690 -> {
                context.f(id)
                context.x.r = value.toInt()
            }

            21930 -> {
                context.f(id)
                context.x.W = value == 1L
            }

            // Besides storing p, this marks the track through z; 21947 sets the same flag.
            21938 -> {
                context.f(id)
                val track = context.x
                track.z = true
                track.p = value.toInt()
            }

            21998 -> {
                context.f(id)
                context.x.g = value.toInt()
            }

            22186 -> {
                context.f(id)
                context.x.T = value
            }

            22203 -> {
                context.f(id)
                context.x.U = value
            }

            25188 -> {
                context.f(id)
                context.x.R = value.toInt()
            }

            30114 ->
                context.U = value

            30321 -> {
                context.f(id)
                // Only values 0 to 3 are copied; any other value leaves t unchanged rather than
                // failing.
                when (value.toInt()) {
                    0 -> context.x.t = 0
                    1 -> context.x.t = 1
                    2 -> context.x.t = 2
                    3 -> context.x.t = 3
                }
            }

            2352003 -> {
                context.f(id)
                context.x.f = value.toInt()
            }

            2807729 ->
                context.t = value

            21945 -> {
                context.f(id)
                // Swaps 1 and 2, so 1 stores 2 and 2 stores 1; other values are ignored.
                when (value.toInt()) {
                    1 -> context.x.C = 2
                    2 -> context.x.C = 1
                }
            }

            21946 -> {
                context.f(id)
                val transfer = io.bidmachine.media3.common.h.g(value.toInt())
                // A result of -1 is not stored, so the previous B is kept.
                if (transfer != -1) {
                    context.x.B = transfer
                }
            }

            21947 -> {
                context.f(id)
                // z is set even when h.f yields -1 and A keeps its old value.
                context.x.z = true
                val space = io.bidmachine.media3.common.h.f(value.toInt())
                if (space != -1) {
                    context.x.A = space
                }
            }

            21948 -> {
                context.f(id)
                context.x.D = value.toInt()
            }

            21949 -> {
                context.f(id)
                context.x.E = value.toInt()
            }
        }
    }

    // Joins the non-empty items into one list string.
    fun E(vararg items: String): String {
        var result = ""
        for (item in items) {
            if (item.length > 0) {
                if (TextUtils.isEmpty(result)) {
                    result = item
                } else {
                    // Each further item is nested through the list-pattern resource with the text
                    // built so far, so items a, b and c become list(list(a, b), c). A single
                    // non-empty item comes back unchanged, and no non-empty items give an empty
                    // string.
                    result = (c_3 as Resources).getString(R.string.exo_item_list, result, item)
                }
            }
        }
        return result
    }

    fun G() {
        val mediaPeriod = c_3 as io.bidmachine.media3.exoplayer.hls.k
        // Counter s drops on every call, and track groups are gathered only once it reaches zero
        // or below. With s at 3, the first two calls return early and the third proceeds.
        if (--mediaPeriod.s > 0) {
            return
        }
        // Two passes over u_2: the first sums each wrapper's group count to size the array, and
        // the second copies the groups in wrapper order. Wrappers with 2 and 1 groups fill slots 0
        // and 1 from the first and slot 2 from the second.
        var totalTrackGroupCount = 0
        for (wrapper: q in mediaPeriod.u_2) {
            // wrapper.j() is called before every read of J, in both passes and for each group.
            wrapper.j()
            totalTrackGroupCount += wrapper.J.a_3
        }
        val trackGroups = arrayOfNulls<t0>(totalTrackGroupCount)
        var trackGroupIndex = 0
        for (wrapper: q in mediaPeriod.u_2) {
            wrapper.j()
            val wrapperTrackGroupCount = wrapper.J.a_3
            var i = 0
            while (i < wrapperTrackGroupCount) {
                wrapper.j()
                trackGroups[trackGroupIndex] = wrapper.J.a(i)
                i++
                trackGroupIndex++
            }
        }
        // t is assigned before r.h is called, so t already holds the combined groups when r.h
        // runs.
        mediaPeriod.t = i1(*trackGroups)
        mediaPeriod.r.h(mediaPeriod)
    }

    fun H(callback: f) {}

    fun I(format: p): Int {
        val mimeType = format.n
        // A missing MIME type, or one g0.m rejects, gets c(0, 0, 0, 0); image types get either 4
        // or 1 in the first slot.
        if (mimeType == null || !g0.m(mimeType)) {
            return io.bidmachine.media3.exoplayer.c.c(0, 0, 0, 0)
        }

        val formatSupport: Int
        // AVIF gets 4 only when u.a_3 is at least 34, and HEIC or HEIF only when it is at least
        // 26. Below those values they get 1, like any image type not listed here, such as
        // image/gif.
        if ("image/avif" == mimeType) {
            if (u.a_3 >= 34) {
                formatSupport = io.bidmachine.media3.exoplayer.c.c(4, 0, 0, 0)
            } else {
                formatSupport = io.bidmachine.media3.exoplayer.c.c(1, 0, 0, 0)
            }
        } else if ("image/heic" == mimeType || "image/heif" == mimeType) {
            if (u.a_3 >= 26) {
                formatSupport = io.bidmachine.media3.exoplayer.c.c(4, 0, 0, 0)
            } else {
                formatSupport = io.bidmachine.media3.exoplayer.c.c(1, 0, 0, 0)
            }
        } else if (
            "image/jpeg" == mimeType ||
                "image/webp" == mimeType ||
                "image/bmp" == mimeType ||
                "image/png" == mimeType
        ) {
            formatSupport = io.bidmachine.media3.exoplayer.c.c(4, 0, 0, 0)
        } else {
            formatSupport = io.bidmachine.media3.exoplayer.c.c(1, 0, 0, 0)
        }

        return formatSupport
    }

    override fun a(bitmap: Bitmap) {
        val detector = c_3 as io.bidmachine.rendering.internal.detector.brokencreative.c
        val pendingTasks = detector.j
        val released = detector.c
        // Once the detector is released, the incoming bitmap goes to p.C and nothing else happens.
        if (released.get()) {
            io.bidmachine.util.p.C(bitmap)
            return
        }
        val scale = detector.e
        val scaledBitmap: Bitmap
        // A scale above 1 divides both sides by that factor, so 1080x1920 at 2.0 becomes 540x960.
        // Any throwable from createScaledBitmap is swallowed, and the original bitmap is used as
        // is.
        if (scale > 1.0) {
            var result: Bitmap? = null
            try {
                result = Bitmap.createScaledBitmap(
                    bitmap,
                    (bitmap.width / scale).toInt(),
                    (bitmap.height / scale).toInt(),
                    true
                )
            } catch (e: Throwable) {
            }
            if (result == null) {
                result = bitmap
            }
            scaledBitmap = result
        } else {
            scaledBitmap = bitmap
        }
        // The original goes to p.C only when a new bitmap was made; otherwise the very bitmap the
        // tasks use would be passed there.
        if (scaledBitmap != bitmap) {
            io.bidmachine.util.p.C(bitmap)
        }
        // The released flag is read again because it can change while scaling runs. If it is now
        // set, the scaled bitmap goes to p.C and no tasks are created.
        if (released.get()) {
            io.bidmachine.util.p.C(scaledBitmap)
        } else {
            val algorithms = detector.f
            // One task per algorithm in f, all sharing the same scaled bitmap and each with its
            // own b(detector).
            val tasks = ArrayList<io.bidmachine.rendering.internal.detector.brokencreative.a>(
                CollectionUtil.collectionSizeOrDefault(algorithms, 10)
            )
            for (algorithm in algorithms) {
                tasks.add(
                    io.bidmachine.rendering.internal.detector.brokencreative.a(
                        algorithm as io.bidmachine.rendering.internal.detector.brokencreative.algorithm.b,
                        scaledBitmap,
                        io.bidmachine.rendering.internal.detector.brokencreative.b(detector)
                    )
                )
            }
            // All tasks join j before any is handed to h.a, so the emptiness check below cannot
            // pass while later tasks are still waiting to be added.
            pendingTasks.addAll(tasks)
            for (task in tasks) {
                // A task that h.a does not accept is removed. If it was the last one pending and
                // the detector is not released, g is invoked with k at once.
                if (!detector.h.a(task)) {
                    pendingTasks.remove(task)
                    if (!pendingTasks.isEmpty() || released.get()) {
                        continue
                    }
                    detector.g.invoke(detector.k)
                }
            }
        }
    }

    override fun c(
        view: View,
        state: io.bidmachine.rendering.model.f
    ): io.bidmachine.rendering.internal.animation.c? {
        var edge: io.bidmachine.rendering.model.e? = null
        // The state is mapped through the generated switch table; case 1 looks up this state's
        // animation in the held model.
        when (m.`$SwitchMap$io$bidmachine$rendering$model$f`[state.ordinal]) {
            1 -> {
                val animation = (c_3 as io.bidmachine.rendering.model.d).h
                    .get(state) as io.bidmachine.rendering.model.h?
                val type = if (animation != null) animation.a else 0
                if (animation != null) {
                    val direction = animation.d
                    edge = direction ?: io.bidmachine.rendering.model.e.Left
                }
                return l(view, type, edge)
            }

            // Case 2 returns c(view) without any lookup.
            2 -> return io.bidmachine.rendering.internal.animation.c(view)

            else -> {
                // Any other mapped value is treated as impossible; null comes back only if
                // ErrorThrower.unreachable returns.
                ErrorThrower.unreachable()
                return null
            }
        }
    }

    override fun d(
        view: View,
        state: io.bidmachine.rendering.model.f
    ): io.bidmachine.rendering.internal.animation.c? {
        when (m.`$SwitchMap$io$bidmachine$rendering$model$f`[state.ordinal]) {
            // Case 1 is fixed at 1.0f, 0.0f, 0.0f, whatever the view.
            1 -> return io.bidmachine.rendering.internal.animation.c(1.0f, 0.0f, 0.0f)

            2 -> {
                var edge: io.bidmachine.rendering.model.e? = null
                val animation = (c_3 as io.bidmachine.rendering.model.d).h
                    .get(state) as io.bidmachine.rendering.model.h?
                val type = if (animation != null) animation.a else 0
                if (animation != null) {
                    val direction = animation.d
                    // Unlike c, the edge is passed through g() before reaching l, with Left still
                    // the default when no direction is set.
                    edge = (direction ?: io.bidmachine.rendering.model.e.Left).g()
                }
                return l(view, type, edge)
            }

            else -> {
                ErrorThrower.unreachable()
                return null
            }
        }
    }

    override fun e(adView: Any?) {
        val controller = c_3 as io.bidmachine.rendering.ad.fullscreen.e
        // Proceeds only when a.g() returns true, then posts a(controller) through util.m.a; f and
        // g follow the same pattern using a.e(false) and a.e(true).
        if (!controller.a.g()) {
            return
        }
        io.bidmachine.util.m.a(io.bidmachine.rendering.ad.fullscreen.a(controller))
    }

    override fun f(adView: Any?) {
        val controller = c_3 as io.bidmachine.rendering.ad.fullscreen.e
        if (!controller.a.e(false)) {
            return
        }
        io.bidmachine.util.m.a(io.bidmachine.rendering.ad.fullscreen.a(controller))
    }

    override fun g(adView: Any?) {
        val controller = c_3 as io.bidmachine.rendering.ad.fullscreen.e
        if (!controller.a.e(true)) {
            return
        }
        io.bidmachine.util.m.a(io.bidmachine.rendering.ad.fullscreen.a(controller))
    }

    override fun i(adView: Any?, size: io.bidmachine.rendering.model.t0) {
        val controller = c_3 as io.bidmachine.rendering.ad.fullscreen.e
        // Posts d(2, controller, size) with no state check at all.
        io.bidmachine.util.m.a(io.bidmachine.rendering.ad.fullscreen.d(2, controller, size))
    }

    override fun j(loader: d1) {
        val mediaPeriod = c_3 as io.bidmachine.media3.exoplayer.hls.k
        // Forwards to the period's r.j, passing the held period itself.
        mediaPeriod.r.j(mediaPeriod)
    }

    override fun k(result: Any?) {
        val clickResult = result as io.bidmachine.util.f
        val nativeAd = c_3 as io.bidmachine.nativead.g
        // Click verification is reported only when clickResult.a is true, but g.e runs for every
        // result.
        if (clickResult.a) {
            nativeAd.getAdProcessCallback().processClickVerified(clickResult.b)
        }
        io.bidmachine.nativead.g.e(nativeAd)
    }

    override fun m(adView: Any?, event: r) {
        val controller = c_3 as io.bidmachine.rendering.ad.fullscreen.e
        // Dropped when the state's e flag is already set; otherwise posts d(1, controller, event).
        // q makes the same check.
        if ((controller.a.e as AtomicBoolean).get()) {
            return
        }
        io.bidmachine.util.m.a(io.bidmachine.rendering.ad.fullscreen.d(1, controller, event))
    }

    fun n(callback: f) {}

    override fun o(adView: Any?, error: io.bidmachine.ads.networks.gam_dynamic.e) {
        val controller = c_3 as io.bidmachine.rendering.ad.fullscreen.e
        // a.c(false) gates the error path, while onAdLoaded uses a.c(true) and posts b(controller,
        // 1) instead.
        if (!controller.a.c(false)) {
            return
        }
        io.bidmachine.util.m.a(io.bidmachine.rendering.ad.fullscreen.c(controller, error, 1))
    }

    override fun onAdExpired(adView: Any?) {
        val controller = c_3 as io.bidmachine.rendering.ad.fullscreen.e
        val state = controller.a
        // compareAndSet lets only the first expiry through: it records a(12) and posts
        // b(controller, 2). Any later call returns without posting anything.
        val compareAndSet = (state.m as AtomicBoolean).compareAndSet(false, true)
        if (compareAndSet) {
            state.a(12)
        }
        if (!compareAndSet) {
            return
        }
        io.bidmachine.util.m.a(io.bidmachine.rendering.ad.fullscreen.b(controller, 2))
    }

    override fun onAdLoaded(adView: Any?) {
        val controller = c_3 as io.bidmachine.rendering.ad.fullscreen.e
        if (!controller.a.c(true)) {
            return
        }
        io.bidmachine.util.m.a(io.bidmachine.rendering.ad.fullscreen.b(controller, 1))
    }

    override fun onSuccess(result: Any?) {
        val type = b
        val target = c_3
        // Tag 19 passes the result as a String to z on the HTML target. Every other tag assumes a
        // Bitmap for the countdown target's t view, so a non-Bitmap result there throws
        // ClassCastException.
        when (type) {
            19 -> {
                val html = result as String
                (target as io.bidmachine.rendering.internal.adform.html.b).z(html)
            }

            else -> {
                val bitmap = result as Bitmap
                ((target as io.bidmachine.rendering.internal.adform.countdown.a).t as ImageView)
                    .setImageBitmap(bitmap)
            }
        }
    }

    // Handles a binary element of the Matroska stream.
    @Throws(h0::class)
    fun p(id: Int, contentSize: Int, input: n) {
        // A block is handled as a small state machine kept in context.J, which survives between
        // calls: step 0 reads the track number, step 1 reads the header and lacing, and step 2
        // writes samples. Ids 161 and 163 share this machine, while 165 acts only at step 2.
        val context = c_3 as io.bidmachine.media3.extractor.mkv.c
        val varintReader = context.b_3
        val scratch = context.c_3
        val scratchBytesRemaining = context.k
        val sampleStrippedBytes = context.i

        if (id == 161 || id == 163) {
            if (context.J == 0) {
                // Read the track number.
                context.P = varintReader.b(input, false, true, 8).toInt()
                // Q is subtracted from contentSize in every later size calculation for this block.
                context.Q = varintReader.c
                context.L = -9223372036854775807L
                context.J = 1
                sampleStrippedBytes.C(0)
            }
            val track = scratch.get(context.P) as io.bidmachine.media3.extractor.mkv.b?

            if (track == null) {
                // Unknown track number: the rest of the element, contentSize minus Q, is skipped,
                // and J goes back to 0 so the next block starts fresh.
                input.skipFully(contentSize - context.Q)
                context.J = 0
                return
            }
            track.Z!!

            if (context.J == 1) {
                // Read the block header.
                context.i(input, 3)
                // Bits 1 and 2 of header byte 2 select the lacing: 0x00 gives 0, 0x02 gives 1,
                // 0x04 gives 2 and 0x06 gives 3.
                val flags = sampleStrippedBytes.a_3[2].toInt().and(0x6).shr(1)
                if (flags == 0) {
                    // No Lacing.
                    context.N = 1
                    // O is reused across blocks and reallocated only when too small, growing to
                    // the larger of double its size and the count needed. A 4-slot array needing 9
                    // becomes 9 slots; one needing 5 becomes 8.
                    var sizes = context.O
                    if (sizes == null) {
                        sizes = IntArray(1)
                    } else if (sizes.size < 1) {
                        sizes = IntArray(Math.max(sizes.size * 2, 1))
                    }
                    context.O = sizes
                    // The single sample fills the element after the track-number bytes and the 3
                    // header bytes.
                    context.O!![0] = contentSize - context.Q - 3
                } else {
                    // Read the sample count.
                    context.i(input, 4)
                    // Byte 3 holds the count minus one, so 0xFF means 256 samples.
                    val sampleCount = sampleStrippedBytes.a_3[3].toInt().and(0xFF).plus(1)
                    context.N = sampleCount
                    var sizes = context.O
                    if (sizes == null) {
                        sizes = IntArray(sampleCount)
                    } else if (sizes.size < sampleCount) {
                        sizes = IntArray(Math.max(sizes.size * 2, sampleCount))
                    }
                    context.O = sizes
                    if (flags == 2) {
                        // Fixed-size lacing.
                        val sampleSize = (contentSize - context.Q - 4) / context.N
                        context.O!!.fill(sampleSize, 0, context.N)
                    } else if (flags == 1) {
                        // Xiph lacing.
                        var totalSamplesSize = 0
                        var headerSize = 4
                        // Each of the first N-1 sizes is a run of bytes summed until one is not
                        // 0xFF, so 0xFF then 0x10 gives 271; headerSize grows by one for each byte
                        // read.
                        for (i in 0 until context.N - 1) {
                            context.O!![i] = 0
                            var byteValue: Int
                            do {
                                context.i(input, ++headerSize)
                                byteValue = sampleStrippedBytes.a_3[headerSize - 1].toInt().and(0xFF)
                                context.O!![i] += byteValue
                            } while (byteValue == 0xFF)
                            totalSamplesSize += context.O!![i]
                        }
                        // The last sample takes whatever remains after the header bytes and the
                        // explicit sizes.
                        context.O!![context.N -
                                1] = (contentSize - context.Q - headerSize) - totalSamplesSize
                    } else if (flags == 3) {
                        // EBML lacing.
                        var totalSamplesSize = 0
                        var headerSize = 4
                        for (i in 0 until context.N - 1) {
                            context.O!![i] = 0
                            context.i(input, ++headerSize)
                            // A zero first byte has no length-marker bit, so the size cannot be
                            // read.
                            if (sampleStrippedBytes.a_3[headerSize - 1].toInt() == 0) {
                                throw h0.b("No valid varint length mask found", null)
                            }
                            var readValue: Long = 0
                            // The position of the highest set bit gives the varint length, j+1
                            // bytes. That bit is masked off, and the remaining bytes are appended
                            // big-endian.
                            for (j in 0..7) {
                                val lengthMask = 1 shl (7 - j)
                                if ((sampleStrippedBytes.a_3[headerSize - 1].toInt() and lengthMask) !=
                                    0
                                ) {
                                    var readPosition = headerSize - 1
                                    headerSize += j
                                    context.i(input, headerSize)
                                    readValue = (sampleStrippedBytes.a_3[readPosition++].toInt() and 0xFF).toLong()
                                    readValue = readValue and lengthMask.toLong().inv()
                                    while (readPosition < headerSize) {
                                        readValue =
                                            readValue shl 8 or (sampleStrippedBytes.a_3[readPosition++].toLong() and 0xFF)
                                    }
                                    // Sizes after the first are signed differences: subtracting
                                    // 2^(6+7j)-1 centres the range, so a one-byte 0x81 reads as 1
                                    // and becomes 1-63 = -62.
                                    if (i > 0) {
                                        readValue -= (1L shl 6 + 7 * j) - 1L
                                    }
                                    break
                                }
                            }
                            if (readValue < Int.MIN_VALUE || readValue > Int.MAX_VALUE) {
                                throw h0.b("EBML lacing sample size out of range.", null)
                            }
                            val intReadValue = readValue.toInt()
                            // The first size is absolute, and each later one adds its difference
                            // to the previous size: 500 followed by a difference of -62 gives 438.
                            context.O!![i] = if (i == 0) intReadValue else context.O!![i - 1] + intReadValue
                            totalSamplesSize += context.O!![i]
                        }
                        // Same remainder rule as in Xiph lacing: the last sample gets what the
                        // header and explicit sizes leave.
                        context.O!![context.N -
                                1] = (contentSize - context.Q - headerSize) - totalSamplesSize
                    } else {
                        throw h0.b("Unexpected lacing value: $flags", null)
                    }
                }

                // The block timecode is a signed 16-bit value from bytes 0 and 1, so 0xFF, 0xFE
                // gives -2; it passes through context.k and is offset by E.
                val timecode = (sampleStrippedBytes.a_3[0].toInt().shl(8) or
                        sampleStrippedBytes.a_3[1].toInt().and(0xFF)).toLong()
                context.K = context.k(timecode) + context.E
                // R becomes 1 when track.e is 2, or, for id 163, when the top bit of byte 2 is
                // set. It is handed to context.g with each sample.
                context.R =
                    if (track.e == 2 ||
                        id == 163 &&
                        sampleStrippedBytes.a_3[2].toInt().and(0x80) == 0x80
                    ) {
                        1
                    } else {
                        0
                    }
                // Moving to step 2 with M at 0 means sample writing starts from the first size.
                context.J = 2
                context.M = 0
            }

            if (id == 163) {
                // Each sample of a simple block is written and committed at once.
                while (context.M < context.N) {
                    val size: Int = context.l(input, track, context.O!![context.M], false)
                    // Each later sample is offset by M*track.f/1000, so with f at 20000 the third
                    // sample (M 2) lands 40 after K.
                    val blockTimeUs = context.M * track.f / 1000
                    context.g(
                        track,
                        context.K + blockTimeUs,
                        context.R,
                        size,
                        0
                    )
                    context.M++
                }
                context.J = 0
            } else {
                // Block samples are written here but not committed.
                while (context.M < context.N) {
                    // O now holds, for each sample, the value returned by context.l in place of
                    // the laced size.
                    context.O!![context.M] = context.l(input, track, context.O!![context.M], true)
                    context.M++
                }
            }
        } else if (id == 165) {
            // Ignored unless a block has reached step 2.
            if (context.J != 2) {
                return
            }

            val track = scratch.get(context.P) as io.bidmachine.media3.extractor.mkv.b?
            if (context.S != 4 ||
                "V_VP9" != track!!.c
            ) {
                input.skipFully(contentSize)
            } else {
                val blockAdditionalId = context.p_2
                blockAdditionalId.C(contentSize)
                input.readFully(blockAdditionalId.a_3, 0, contentSize)
            }
        } else {
            // Any binary id not listed here throws h0, unlike D, which ignores unknown ids.
            when (id) {
                16877 -> {
                    context.f(id)
                    val track = context.x
                    val codecTag = track.h
                    // Only these two codec tag values keep the payload in track.P; any other tag
                    // skips it.
                    if (codecTag != 1685485123 && codecTag != 1685480259) {
                        input.skipFully(contentSize)
                    } else {
                        track.P = ByteArray(contentSize)
                        input.readFully(track.P!!, 0, contentSize)
                    }
                }

                16981 -> {
                    context.f(id)
                    context.x.j = ByteArray(contentSize)
                    input.readFully(context.x.j!!, 0, contentSize)
                }

                18402 -> {
                    // The key bytes are read before context.f(id) runs, then wrapped in d0
                    // together with 1, 0 and 0.
                    val encryptionKey = ByteArray(contentSize)
                    input.readFully(encryptionKey, 0, contentSize)
                    context.f(id)
                    context.x.k = d0(1, encryptionKey, 0, 0)
                }

                21419 -> {
                    // The zero-filled 4-byte buffer takes the payload right-aligned at offset
                    // 4-contentSize, so two bytes 0x12 0x34 leave it as 00 00 12 34 before it is
                    // read from position 0 into z.
                    Arrays.fill(scratchBytesRemaining.a_3, 0.toByte())
                    input.readFully(scratchBytesRemaining.a_3, 4 - contentSize, contentSize)
                    scratchBytesRemaining.F(0)
                    context.z = scratchBytesRemaining.v().toInt()
                }

                25506 -> {
                    context.f(id)
                    context.x.l = ByteArray(contentSize)
                    input.readFully(context.x.l!!, 0, contentSize)
                }

                30322 -> {
                    context.f(id)
                    context.x.x = ByteArray(contentSize)
                    input.readFully(context.x.x!!, 0, contentSize)
                }

                else -> throw h0.b("Unexpected id: $id", null)
            }
        }
    }

    override fun q(
        adView: Any?,
        viewability: io.bidmachine.util.viewabilitytracker.model.a,
        error: io.bidmachine.ads.networks.gam_dynamic.e
    ) {
        val controller = c_3 as io.bidmachine.rendering.ad.fullscreen.e
        if ((controller.a.e as AtomicBoolean).get()) {
            return
        }
        // Posts a DelegatingRunnable2 tagged 12 that carries the viewability and error.
        io.bidmachine.util.m.a(DelegatingRunnable2(controller, viewability, error, 12))
    }

    override fun r(adView: Any?, error: io.bidmachine.ads.networks.gam_dynamic.e) {
        val controller = c_3 as io.bidmachine.rendering.ad.fullscreen.e
        // Posts c(controller, error, 0) unconditionally; o posts the same with 1, but only after
        // its a.c(false) check passes.
        io.bidmachine.util.m.a(io.bidmachine.rendering.ad.fullscreen.c(controller, error, 0))
    }

    override fun s(adView: Any?) {
        val controller = c_3 as io.bidmachine.rendering.ad.fullscreen.e
        // b.e() runs first. The call can then post two runnables: a(controller) when
        // state.e(false) passes, and b(controller, 0) on the first call only, guarded by k and
        // recorded as a(11).
        controller.b.e()
        val state = controller.a
        if (state.e(false)) {
            io.bidmachine.util.m.a(io.bidmachine.rendering.ad.fullscreen.a(controller))
        }
        val compareAndSet = (state.k as AtomicBoolean).compareAndSet(false, true)
        if (compareAndSet) {
            state.a(11)
        }
        if (!compareAndSet) {
            return
        }
        io.bidmachine.util.m.a(io.bidmachine.rendering.ad.fullscreen.b(controller, 0))
    }

    fun t(format: p): String {
        val language = format.d
        val label = format.b
        var displayName: String
        // An empty or und language gives no name. Otherwise the tag's display name is taken in the
        // display locale, using the DISPLAY category when u.a_3 is 24 or more.
        if (!TextUtils.isEmpty(language) && "und" != language) {
            val locale = Locale.forLanguageTag(language)
            val displayLocale: Locale
            if (u.a_3 >= 24) {
                displayLocale = Locale.getDefault(Locale.Category.DISPLAY)
            } else {
                displayLocale = Locale.getDefault()
            }
            displayName = locale.getDisplayName(displayLocale)
            if (!TextUtils.isEmpty(displayName)) {
                try {
                    // The first code point is uppercased, so français becomes Français.
                    // offsetByCodePoints keeps surrogate pairs whole, and if it throws, the name
                    // is left as it is.
                    val firstCodePointEnd = displayName.offsetByCodePoints(0, 1)
                    displayName = displayName.substring(0, firstCodePointEnd).uppercase(displayLocale) +
                        displayName.substring(firstCodePointEnd)
                } catch (e: IndexOutOfBoundsException) {
                }
            } else {
                displayName = ""
            }
        } else {
            displayName = ""
        }
        // The name is joined with the role text. When both are empty, the label is used, or an
        // empty string if the label is empty too.
        val description = E(displayName, u(format))
        return if (TextUtils.isEmpty(description)) {
            if (TextUtils.isEmpty(label)) "" else label
        } else {
            description
        }
    }

    fun u(format: p): String {
        val resources = c_3 as Resources
        val roleFlags = format.f
        var result: String
        // Role bits map to strings: 2 gives alternate, 4 supplementary, 8 commentary, and either
        // bit of 0x440 closed captions. Flags 0x0C join supplementary and commentary through E.
        if ((roleFlags and 2) != 0) {
            result = resources.getString(R.string.exo_track_role_alternate)
        } else {
            result = ""
        }
        if ((roleFlags and 4) != 0) {
            result = E(result, resources.getString(R.string.exo_track_role_supplementary))
        }
        if ((roleFlags and 8) != 0) {
            result = E(result, resources.getString(R.string.exo_track_role_commentary))
        }
        if ((roleFlags and 0x440) != 0) {
            return E(result, resources.getString(R.string.exo_track_role_closed_captions))
        }
        return result
    }

    override fun w(adView: Any?, event: io.bidmachine.util.l) {
        val controller = c_3 as io.bidmachine.rendering.ad.fullscreen.e
        val state = controller.a
        // State a(8) is recorded only the first time j flips, but d(0, controller, event) is
        // posted on every call.
        if ((state.j as AtomicBoolean).compareAndSet(false, true)) {
            state.a(8)
        }
        io.bidmachine.util.m.a(io.bidmachine.rendering.ad.fullscreen.d(0, controller, event))
    }

    fun x(mediaItem: z): j {
        // Either !! check throws NullPointerException when b is null; otherwise the result is
        // always j.a.
        mediaItem.b!!
        mediaItem.b!!
        return j.a
    }

    fun y(): k? {
        return null
    }

    fun z(): d {
        return c_3 as d
    }

    override fun a() {
        val type = b
        val target = c_3
        // Tag 18 dispatches OnComplete with no arguments to the countdown target's listener. Any
        // other tag assumes the detector and invokes g with k unless it is released, just as the
        // last-task path in a(bitmap) does.
        when (type) {
            18 -> {
                val listener = (target as io.bidmachine.rendering.internal.adform.countdown.a).b_3
                val args = arrayOf<Any>()
                listener.dispatch(io.bidmachine.rendering.model.z.OnComplete, *args)
            }

            else -> {
                val detector = target as io.bidmachine.rendering.internal.detector.brokencreative.c
                if (!detector.c.get()) {
                    detector.g.invoke(detector.k)
                }
            }
        }
    }

    override fun a(error: io.bidmachine.ads.networks.gam_dynamic.e) {
        // Only tag 19 forwards the error to y on the HTML target; every other tag drops it.
        when (b) {
            19 -> (c_3 as io.bidmachine.rendering.internal.adform.html.b).y(error)
            else -> return
        }
    }

    companion object {
        // Builds the animation state for the given animation type and edge.
        @JvmStatic
        fun l(
            view: View,
            start: Int,
            end: io.bidmachine.rendering.model.e?
        ): io.bidmachine.rendering.internal.animation.c {
            // Type 0 maps to mode -1, and other types go through m.b at
            // JsonHelper.ordinalOf(start). Mode 1 returns 0 with the current translation, mode 2
            // offsets the view from an edge, and any other mode returns c(view).
            val mode = if (start == 0) -1 else m.b[JsonHelper.ordinalOf(start)]
            if (mode != 1) {
                if (mode != 2) {
                    return io.bidmachine.rendering.internal.animation.c(view)
                }
                if (end != null) {
                    // Edge mapping 1 keeps the full measured width, 2 negates it, and others keep
                    // the current translationX; height works the same way with 3 and 4. A 300-wide
                    // view at edge mapping 2 gets -300 and keeps its current translationY.
                    var translationX = view.measuredWidth.toFloat()
                    val edgeMapping = m.`$SwitchMap$io$bidmachine$rendering$model$e`
                    when (edgeMapping[end.ordinal]) {
                        1 -> {}
                        2 -> translationX = -translationX
                        else -> translationX = view.translationX
                    }
                    var translationY = view.measuredHeight.toFloat()
                    when (edgeMapping[end.ordinal]) {
                        3 -> {}
                        4 -> translationY = -translationY
                        else -> translationY = view.translationY
                    }
                    return io.bidmachine.rendering.internal.animation.c(view.alpha, translationX, translationY)
                }
                // Mode 2 without an edge falls back to c(view).
                return io.bidmachine.rendering.internal.animation.c(view)
            }
            return io.bidmachine.rendering.internal.animation.c(0.0f, view.translationX, view.translationY)
        }

        @JvmStatic
        fun v(source: f0): b {
            com.moloco.sdk.internal.error.api.a(13)
            HashMap<Any?, Any?>()
            throw NullPointerException()
        }
    }
}
