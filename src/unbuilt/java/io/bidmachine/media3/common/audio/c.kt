/*
 * Holds unrelated static helpers in the companion of an abstract class whose decode checks the
 * input's paired buffer before handing both to decodeBuffer. The helpers cover several areas:
 * turning maps, lists and numbers into protobuf Struct and Value trees, and converting viewability
 * and regulation data into tracker models or protobuf messages. They also map enums and error
 * codes, assemble ad renderers and a watermark view, page events out of a Room table, lock a Mutex
 * re-entrantly, and parse bit-level fields from a ParsableBitArray. toStruct and toValueBuilder
 * call each other recursively, and skipCodecConfig relies on readVariableLength for its entry
 * count. Shared state is the cached audioManager field and the static weak reference d on the
 * dialog class.
 */
package io.bidmachine.media3.common.audio

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.net.Uri
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil

import com.explorestack.protobuf.BoolValue
import com.explorestack.protobuf.ListValue
import com.explorestack.protobuf.StringValue
import com.explorestack.protobuf.Struct
import com.explorestack.protobuf.Value
import com.moloco.sdk.internal.publisher.y
import com.moloco.sdk.publisher.AdFormatType
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.n0
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.o
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.m
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.v
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.w

import io.bidmachine.g2
import io.bidmachine.internal.k0
import io.bidmachine.internal.m0
import io.bidmachine.internal.x0
import io.bidmachine.media3.common.e0
import io.bidmachine.media3.common.util.ParsableBitArray
import io.bidmachine.protobuf.rendering.Rendering.Phase.ViewComponent.Layout.Constraint.Anchor
import io.bidmachine.protobuf.sdk.MaskedSignals
import io.bidmachine.protobuf.sdk.OverlapMetric
import io.bidmachine.protobuf.sdk.Regs
import io.bidmachine.protobuf.sdk.RestrictionKind
import io.bidmachine.protobuf.sdk.RestrictionMode
import io.bidmachine.protobuf.sdk.ViewabilityConfiguration
import io.bidmachine.protobuf.sdk.VisibilityMetric
import io.bidmachine.rendering.model.l
import io.bidmachine.rendering.model.t0
import io.bidmachine.rendering.model.z0

import java.io.File
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.util.Locale

import kotlin.coroutines.coroutineContext
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import unnamed.ConditionSignal
import unnamed.EnumOrdinals
import unnamed.ImageLoadRunnable
import unnamed.ImmutableMaps
import unnamed.IntArithmetic
import unnamed.MeasurementSettings

/**
 * Subclasses supply decodeBuffer and onBuffersReady; decode is the entry point and always
 * validates the buffer before delegating.
 */
abstract class c {

    abstract fun onBuffersReady(channels: ArrayList<ByteBuffer>)

    /**
     * Precondition: the input's buffer f must sit at position 0 and be backed by an accessible
     * array with array offset 0, so decodeBuffer can index the backing array directly. The
     * condition is handed to util.a.c, and decodeBuffer receives both the input and that same
     * buffer.
     */
    open fun decode(inputBuffer: io.bidmachine.media3.extractor.metadata.a): e0 {
        val pairedBuffer = inputBuffer.f
        io.bidmachine.media3.common.util.a.c(pairedBuffer.position() == 0 && pairedBuffer.hasArray() && pairedBuffer.arrayOffset() == 0)
        return decodeBuffer(inputBuffer, pairedBuffer)
    }

    abstract fun decodeBuffer(inputBuffer: io.bidmachine.media3.extractor.metadata.a, buffer: ByteBuffer): e0

    companion object {
        /**
         * Cache filled by getAudioManager; the background path in getAudioManager reads it with !!
         * after waiting, so it relies on the executed task having stored a value here.
         */
        @JvmField
        var audioManager: AudioManager? = null

        @JvmField
        var audioManagerReady = false

        /**
         * Keeps at most one dialog of this type tracked through the static weak reference d. If
         * the tracked dialog is showing with the same content (compared by equality on its b
         * field), nothing happens; otherwise it is dismissed and a new dialog is created and
         * shown. A collected reference counts as no dialog.
         */
        @JvmStatic
        fun showDialog(context: Context, content: t0) {
            val current = io.bidmachine.rendering.view.b.d.get() as io.bidmachine.rendering.view.b?
            if (current != null && current.isShowing) {
                // The same content is already on screen
                if (current.b == content) {
                    return
                }
                current.dismiss()
            }
            val dialog: Dialog = io.bidmachine.rendering.view.b(context, content)
            // The reference is stored before show(), so it points at the new dialog even when
            // show() throws.
            io.bidmachine.rendering.view.b.d = WeakReference(dialog)
            try {
                dialog.show()
            } catch (e: Throwable) {
                // A failing show() is reported to g2.s and not rethrown to the caller.
                g2.s(e)
            }
        }

        /**
         * Maps the numeric type a to a utils.a constant while keeping the raw number and b
         * alongside it. Types 3 and 7 both map to p, and any unlisted number, such as 2 or 4,
         * falls to q, so the raw type stays the only way to tell those apart.
         */
        @JvmStatic
        fun convertIabEvent(iabEvent: io.bidmachine.iab.b): io.bidmachine.utils.a {
            val iabEventType = iabEvent.a
            val iabEventTypeMapped = when (iabEventType) {
                1 -> io.bidmachine.utils.a.e
                3 -> io.bidmachine.utils.a.p
                5 -> io.bidmachine.utils.a.o
                6 -> io.bidmachine.utils.a.m
                7 -> io.bidmachine.utils.a.p
                else -> io.bidmachine.utils.a.q
            }
            return io.bidmachine.utils.a(iabEventTypeMapped, iabEventType, iabEvent.b)
        }

        /**
         * Formats an ARGB int as an rgba() string with alpha scaled to 0..1 at three decimals;
         * 0x80FF0000 yields rgba(255,0,0,0.502) since 128/255 rounds to 0.502. Locale.US keeps the
         * decimal separator a dot on devices whose locale uses a comma.
         */
        @JvmStatic
        fun colorToRgba(color: Int): String {
            return String.format(
                Locale.US,
                "rgba(%d,%d,%d,%.3f)",
                Color.red(color),
                Color.green(color),
                Color.blue(color),
                Color.alpha(color) / 255.0
            )
        }

        /**
         * Wrapping in BoolValue or StringValue lets an optional protobuf field be set to false or
         * an empty string while still counting as present.
         */
        @JvmStatic
        fun toBoolValue(value: Boolean): BoolValue {
            return BoolValue.newBuilder()
                .setValue(value)
                .build()
        }

        @JvmStatic
        fun toStringValue(value: String): StringValue {
            return StringValue.newBuilder()
                .setValue(value)
                .build()
        }

        @JvmStatic
        fun toNumberValue(value: Number): Value.Builder {
            val builder = Value.newBuilder()
            val result = io.bidmachine.util.p.d.O(value) as Double?
            return builder.setNumberValue(result ?: value.toDouble())
        }

        /**
         * Turns a layout anchor into an int code: null gives 0, left 1, top 2, right 3, bottom 4,
         * center-x 5 and center-y 6. Any other constant is reported through core.a.e and also
         * yields 0, so callers cannot tell an unrecognized anchor from a missing one.
         */
        @JvmStatic
        fun mapAnchor(anchor: Anchor?): Int {
            if (anchor == null) {
                return 0
            }

            return when (anchor) {
                Anchor.ANCHOR_LEFT -> 1
                Anchor.ANCHOR_RIGHT -> 3
                Anchor.ANCHOR_TOP -> 2
                Anchor.ANCHOR_BOTTOM -> 4
                Anchor.ANCHOR_CENTER_X -> 5
                Anchor.ANCHOR_CENTER_Y -> 6
                else -> {
                    io.bidmachine.core.a.e(io.bidmachine.ads.networks.adaptiverendering.f(anchor, 1))
                    0
                }
            }
        }

        /**
         * Returns null for a null or empty map so callers can leave the field out. Keys are turned
         * into strings with toString, and null or empty keys are skipped, as are entries whose
         * values toValueBuilder cannot convert. A map whose entries are all skipped still yields
         * an empty builder, not null. Keys with the same string form, such as 1 and "1", overwrite
         * each other, so the later one in iteration order wins.
         */
        @JvmStatic
        fun Map<*, *>?.toStruct(): Struct.Builder? {
            if (this.isNullOrEmpty()) {
                return null
            }

            val structBuilder = Struct.newBuilder()
            for (entry in this) {
                val key = entry.key?.toString()
                if (key.isNullOrEmpty()) {
                    continue
                }

                val value = entry.value.toValueBuilder()
                if (value != null) {
                    structBuilder.putFields(key, value.build())
                }
            }

            return structBuilder
        }

        @JvmStatic
        fun Any?.toValueBuilder(): Value.Builder? {
            return when (val value = this) {
                null -> null
                is Value -> value.toBuilder()
                is Value.Builder -> value
                is String -> Value.newBuilder().setStringValue(value)
                is Number -> toNumberValue(value)
                is Boolean -> {
                    Value.newBuilder().setBoolValue(value)
                }

                is List<*> -> {
                    val listBuilder =
                        if (value.isNotEmpty()) ListValue.newBuilder().apply {
                            // Null or unconvertible items are dropped, so [1, null, 2] becomes a
                            // two-element ListValue; a non-empty list of only nulls still yields
                            // an empty ListValue.
                            value.forEach { item ->
                                item.toValueBuilder()?.let { addValues(it) }
                            }
                        } else null
                    listBuilder?.let {
                        Value.newBuilder().setListValue(it)
                    }
                }

                is Map<*, *> -> {
                    value.toStruct()?.let { structBuilder ->
                        Value.newBuilder().setStructValue(structBuilder)
                    }
                }

                else -> null
            }
        }

        /**
         * Short-cuts toValueBuilder for a Value, which is returned as is, and for a builder, which
         * is built directly, avoiding a builder copy. Every other input gives null exactly where
         * toValueBuilder does.
         */
        @JvmStatic
        fun Any?.toValue(): Value? {
            if (this == null) {
                return null
            }

            if (this is Value) {
                return this
            }

            if (this is Value.Builder) {
                return this.build()
            }

            val valueBuilder: Value.Builder = this.toValueBuilder() ?: return null

            return valueBuilder.build()
        }

        /**
         * Returns null only when this is the protobuf default instance, compared by identity,
         * which is what an unset message field returns. A config that is set but empty still
         * converts, to a wrapper with no rules. Each rule becomes a model.b built from its event
         * and billable pair, its measurement settings and its converted metric requirements.
         */
        @JvmStatic
        fun ViewabilityConfiguration.convertViewabilityConfig(): io.bidmachine.media3.exoplayer.text.c? {
            if (this === ViewabilityConfiguration.getDefaultInstance()) {
                return null
            }

            val rules = this.rulesList
            val convertedRules: List<io.bidmachine.util.viewabilitytracker.model.b> =
                rules.map { rule ->
                    val ruleTrigger = rule.event
                    val ruleCondition = rule.billable
                    val ruleConditions = io.bidmachine.util.viewabilitytracker.model.a(ruleTrigger, ruleCondition)

                    val ruleMeasurement = rule.measurement
                    val ruleOptions = MeasurementSettings().also {
                        it.count = ruleMeasurement.count
                        it.intervalMs = ruleMeasurement.intervalMs

                        // Left null unless the field is present, so a failure timeout explicitly
                        // set to 0 differs from one that is absent.
                        it.failureTimeoutMs = if (ruleMeasurement.hasFailureTimeoutMs())
                            ruleMeasurement.failureTimeoutMs
                        else null
                    }

                    // Requirements are sorted with comparator o(6) before conversion. Each yields
                    // at most one metric, chosen by the first has* check that holds in this order.
                    // Kinds that cannot be converted are reported and dropped by mapNotNull
                    // instead of failing the rule.
                    val ruleRequirements = rule.requiredMetricsList
                        .sortedWith(o(6))
                        .mapNotNull { requirement ->
                            when {
                                requirement.hasGeometry() -> {
                                    val geometry = requirement.geometry
                                    // Optional geometry limits are passed as null when absent, and
                                    // min alpha is converted to Float.
                                    io.bidmachine.util.viewabilitytracker.metric.d(
                                        geometry.visible,
                                        if (geometry.hasMinAlpha()) geometry.minAlpha.toFloat() else null,
                                        if (geometry.hasMinWidth()) geometry.minWidth else null,
                                        if (geometry.hasMinHeight()) geometry.minHeight else null
                                    )
                                }

                                requirement.hasVisibility() -> {
                                    val visibility = requirement.visibility
                                    // Scopes become 1 for parent view, 2 for screen and 3 for safe
                                    // area; any other scope is reported and drops only this
                                    // requirement.
                                    val scope = when (visibility.scope) {
                                        VisibilityMetric.VisibilityScope.PARENT_VIEW -> 1
                                        VisibilityMetric.VisibilityScope.SCREEN -> 2
                                        VisibilityMetric.VisibilityScope.SAFE_AREA -> 3
                                        else -> {
                                            io.bidmachine.core.a.e(io.bidmachine.nativead.d(visibility.scope, 3))
                                            return@mapNotNull null
                                        }
                                    }
                                    io.bidmachine.util.viewabilitytracker.metric.k(
                                        scope,
                                        visibility.minVisiblePercentage.toFloat()
                                    )
                                }

                                requirement.hasLifecycle() -> {
                                    val lifecycle = requirement.lifecycle
                                    // Only states whose switch-map entry is 1 become
                                    // HAS_WINDOW_FOCUS; every other state is reported and dropped.
                                    val states = lifecycle.requiredStatesList?.mapNotNull { state ->
                                        val mapping = if (state == null) -1
                                        else io.bidmachine.utils.h.`$EnumSwitchMapping$1`[state.ordinal]
                                        if (mapping == 1) {
                                            io.bidmachine.util.viewabilitytracker.metric.e.HAS_WINDOW_FOCUS
                                        } else {
                                            io.bidmachine.core.a.e(io.bidmachine.nativead.d(state, 5))
                                            null
                                        }
                                    }
                                    // If no state survives, the whole lifecycle requirement is
                                    // dropped, so a lifecycle metric never carries an empty list.
                                    if (states.isNullOrEmpty()) return@mapNotNull null
                                    io.bidmachine.util.viewabilitytracker.metric.f(states)
                                }

                                requirement.hasOverlap() -> {
                                    val overlap = requirement.overlap
                                    // Overlap scopes become 1 for siblings, 2 for all views and 3
                                    // for windows; other scopes are reported and drop the
                                    // requirement.
                                    val scope = when (overlap.scope) {
                                        OverlapMetric.OverlapScope.VIEW_SIBLINGS -> 1
                                        OverlapMetric.OverlapScope.ALL_VIEWS -> 2
                                        OverlapMetric.OverlapScope.WINDOWS -> 3
                                        else -> {
                                            io.bidmachine.core.a.e(io.bidmachine.nativead.d(overlap.scope, 4))
                                            return@mapNotNull null
                                        }
                                    }
                                    io.bidmachine.util.viewabilitytracker.metric.i(
                                        scope,
                                        overlap.maxOverlapPercentage.toFloat()
                                    )
                                }

                                else -> {
                                    // A requirement with none of the four kinds set is reported
                                    // and skipped.
                                    io.bidmachine.core.a.e(io.bidmachine.nativead.d(requirement, 2))
                                    null
                                }
                            }
                        }

                    io.bidmachine.util.viewabilitytracker.model.b(ruleConditions, ruleOptions, ruleRequirements)
                }

            return io.bidmachine.media3.exoplayer.text.c(convertedRules)
        }

        /**
         * Three specific network names get an 8-second banner timeout; any other value, including
         * null, gets 60 seconds. The match is exact and case-sensitive.
         */
        @JvmStatic
        fun getBannerTimeout(network: String?): Duration = when (network) {
            "LevelPlay", "AdMob", "MAX" -> 8.seconds
            else -> 60.seconds
        }

        /**
         * FLAG_ACTIVITY_NEW_TASK allows starting the activity from a non-activity context such as
         * the application context, and EXCLUDE_FROM_RECENTS keeps the launched task out of the
         * recents list.
         */
        @JvmStatic
        fun createActivityIntent(context: Context, activityClass: Class<*>?): Intent {
            return Intent(context, activityClass).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            }
        }

        @JvmStatic
        fun createAdController(
            scope: CoroutineScope,
            adLoad: Function1<*, *>?,
            auctionId: String,
            adShow: Function1<*, *>?,
            adFormat: AdFormatType,
            contextService: com.moloco.sdk.internal.services.i,
            metricRecorder: com.moloco.sdk.acm.recorder.c?,
        ): y {
            // Forwards the arguments to y unchanged and fills two extra positions: the value held
            // by ortb.b.a and a new measurer.a instance for each call.
            return y(
                scope,
                adLoad,
                auctionId,
                adShow,
                com.moloco.sdk.internal.ortb.b.a.value,
                io.bidmachine.ads.networks.adaptiverendering.measurer.a(),
                adFormat,
                contextService,
                metricRecorder
            )
        }

        /**
         * Maps an error through the switch-map entry for its ordinal. Entries 1–4 and 6–9 fold
         * pairwise onto four banner web-view errors, so 1 and 6 both give the unrecoverable error.
         * Entry 5 gives the shared internal timeout, and 10–14 return the error unchanged. Any
         * other entry, including 0, throws, so every constant of d needs an entry from 1 to 14.
         */
        @JvmStatic
        fun mapBannerWebViewError(error: d): d? {
            // Cases follow the switch map of the error type
            return when (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.e.`$SwitchMap$com$moloco$sdk$xenoss$sdkdevkit$android$adrenderer$internal$errors$d`[error.ordinal]) {
                1, 6 -> d.MRAID_BANNER_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR
                2, 7 -> d.MRAID_BANNER_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR
                3, 8 -> d.MRAID_BANNER_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR
                4, 9 -> d.MRAID_BANNER_WEBVIEW_PAGE_DIDNT_LOAD_ERROR
                5 -> d.MRAID_WEBVIEW_INTERNAL_TIMEOUT_ERROR
                10, 11, 12, 13, 14 -> error
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Assembles the renderer list in a fixed order. The linear renderer is always present,
         * while the companion and custom end card are added only when vast.b and vast.e are
         * non-null, so the list has one to three entries. The list goes to m together with an
         * object built from vast.c, vastDataItem.f.n and vast.d. Negative skip offsets are clamped
         * to 0: skipOffsetEndcard is passed to the companion renderer and skipOffsetLinear to the
         * end card.
         */
        @JvmStatic
        fun createVastRenderer(
            vast: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.a,
            crashHandler: n0,
            context: Context,
            storage: com.moloco.sdk.xenoss.sdkdevkit.android.core.services.i,
            experimentCustomEndcardsNew: Boolean,
            sdkHasTrackedAdShown: Boolean?,
            autoRotate: Int,
            skipOffsetEndcard: Int,
            skipOffsetLinear: Int,
            isPQASA: Boolean,
            isAdmobBannerAd: Boolean
        ): m {
            val vastDataItem = vast.a

            // Render Linear
            val linearRenderer = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.f(
                vastDataItem,
                experimentCustomEndcardsNew,
                sdkHasTrackedAdShown,
                autoRotate,
                isPQASA,
                isAdmobBannerAd,
                context,
                storage,
                crashHandler
            )
            val linearNewRenderer = w(linearRenderer)

            // Render companion
            val companionData = vast.b
            val companionNewRenderer: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.u?
            companionNewRenderer = if (companionData != null) {
                val companionRenderer = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.f(
                    companionData,
                    maxOf(0, skipOffsetEndcard),
                    context,
                    storage,
                    crashHandler,
                    experimentCustomEndcardsNew
                )
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.u(companionRenderer)
            } else {
                null
            }

            val customEndcard = vast.e
            val customEndcardNewRenderer: v?
            customEndcardNewRenderer = if (customEndcard != null) {
                // The end card takes its background from the linear data item's g field.
                val desiredBackground = vastDataItem.g
                val ctaRenderer = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.b(
                    customEndcard,
                    desiredBackground,
                    maxOf(0, skipOffsetLinear),
                    context,
                    storage,
                    crashHandler,
                )
                v(ctaRenderer)
            } else {
                null
            }

            val adContainer = listOfNotNull(
                linearNewRenderer,
                companionNewRenderer,
                customEndcardNewRenderer,
            )

            return m(
                adContainer,
                com.moloco.sdk.internal.publisher.nativead.o(
                    vast.c,
                    vastDataItem.f.n,
                    vast.d
                )
            )
        }

        /**
         * Builds the m0 text view on the application context, upper-casing config.a in the default
         * locale, and ties its sizing to the container through an l0 listener created with ratio
         * config.b.
         */
        @JvmStatic
        fun createWatermarkView(
            context: Context,
            config: k0,
            layout: RelativeLayout
        ): m0 {
            return m0(context.applicationContext).apply {
                text = config.a.uppercase(Locale.getDefault())
                setPadding(0, 0, 0, 0)
                // Gradient from fully transparent to black at alpha 150 of 255, about 59 percent.
                background = io.bidmachine.util.gradient.e(
                    1,
                    intArrayOf(Color.TRANSPARENT, Color.argb(150, 0, 0, 0))
                )
                setTextColor(Color.WHITE)
                letterSpacing = 0.0f
                setLineSpacing(0.0f, 1.0f)
                includeFontPadding = false
                try {
                    // A failure to create the font is ignored and the view keeps its default
                    // typeface.
                    typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)
                } catch (ignored: Throwable) {
                }

                // Detach the previous layout listener
                val sizeRatio: Float = config.b
                // Any listener already recorded in h is removed from the layout its weak reference
                // d still points to, so one view never stays registered on two layouts.
                h?.let { listener ->
                    listener.d?.get()?.removeOnLayoutChangeListener(listener)
                }
                h = null

                // Follow layout changes of the container
                val listener = io.bidmachine.internal.l0(this, sizeRatio).apply {
                    // The listener holds the layout only weakly, so it does not keep the container
                    // reachable through this reference.
                    d = WeakReference(layout)
                }
                layout.addOnLayoutChangeListener(listener)
                h = listener
            }
        }

        /** Reads events in pages of 900, deleting each page after reading, until none are left. */
        @JvmStatic
        suspend fun com.moloco.sdk.acm.db.j.queryEventsBatch(): List<com.moloco.sdk.acm.db.c> {
            val eventsList = ArrayList<com.moloco.sdk.acm.db.c>()
            // Each pass reads up to 900 rows, deletes exactly those ids, adds them to the result
            // and repeats. Rows inserted between passes are picked up as well, so the loop ends
            // only when a read returns no rows.
            while (true) {
                val db = this.a
                val query = RoomSQLiteQuery.b(0, "SELECT * FROM events LIMIT 900")
                // db.query runs synchronously, so assertNotSuspendingTransaction checks first that
                // no suspending transaction is open on this thread.
                db.assertNotSuspendingTransaction()
                val cursor = db.query(query, null)
                val events: ArrayList<com.moloco.sdk.acm.db.c>
                try {
                    val idIndex = CursorUtil.a(cursor, "id")
                    val nameIndex = CursorUtil.a(cursor, "name")
                    val timestampIndex = CursorUtil.a(cursor, "timestamp")
                    val eventTypeIndex = CursorUtil.a(cursor, "eventType")
                    val dataIndex = CursorUtil.a(cursor, "data")
                    val tagsIndex = CursorUtil.a(cursor, "tags")
                    events = ArrayList(cursor.count)
                    while (cursor.moveToNext()) {
                        val id = cursor.getLong(idIndex)
                        val name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
                        val timestamp = cursor.getLong(timestampIndex)
                        val eventTypeName = if (cursor.isNull(eventTypeIndex)) null else cursor.getString(eventTypeIndex)
                        // A null eventType throws NullPointerException, and a name matching no d
                        // constant makes valueOf throw IllegalArgumentException. Either one ends
                        // the whole call with an exception after earlier pages were already
                        // deleted.
                        val eventType = com.moloco.sdk.acm.db.d.valueOf(eventTypeName!!)
                        val data = if (cursor.isNull(dataIndex)) null else cursor.getLong(dataIndex)
                        val tagsValue = if (cursor.isNull(tagsIndex)) null else cursor.getString(tagsIndex)
                        // Tags are stored comma-joined: "a,b" yields [a, b] and an empty string an
                        // empty list. A null tags column throws through the !!.
                        val tags = if (tagsValue!!.length == 0) emptyList() else tagsValue.split(",")
                        events.add(com.moloco.sdk.acm.db.c(id, name, timestamp, eventType, data, tags))
                    }
                } finally {
                    // Closing the cursor and releasing the query in finally runs even when mapping
                    // a row throws.
                    cursor.close()
                    query.release()
                }
                if (events.isEmpty()) {
                    // An empty page ends the loop: h is executed through CoroutinesRoom.a before
                    // the accumulated events are returned.
                    CoroutinesRoom.a(db, com.moloco.sdk.acm.db.h(this))
                    return eventsList
                }
                // Deleting by the ids just read removes only the rows returned in this page.
                val ids = events.map { it.a }
                CoroutinesRoom.a(db, com.moloco.sdk.acm.db.i(this, ids))
                eventsList.addAll(events)
            }
        }

        /**
         * Makes locking this Mutex re-entrant within a coroutine. An element built by utils.b from
         * the mutex marks a context that already holds the lock. When it is present, block runs
         * directly; otherwise block runs under withLock in a context extended with
         * utils.a(contextElement). A nested runLocked on the same mutex therefore does not suspend
         * waiting for a lock its own caller holds, which kotlinx Mutex would otherwise do, since
         * it is not re-entrant.
         */
        @JvmStatic
        suspend fun <T> Mutex.runLocked(
            block: suspend () -> T
        ): T {
            val contextElement = com.moloco.sdk.internal.utils.b(this)

            // To prevent deadlock, we must not attempt to acquire the same mutex more than once.
            if (coroutineContext[contextElement] != null) {
                return block()
            }

            return withContext(com.moloco.sdk.internal.utils.a(contextElement)) {
                this@runLocked.withLock { block() }
            }
        }

        @JvmStatic
        fun reportError(logger: com.moloco.sdk.internal.error.b, message: String?) {
            // A new error.a is built from null and passed with the message to logger.a.
            val bidMachineException = com.moloco.sdk.internal.error.a(null)
            logger.a(message, bidMachineException)
        }

        /**
         * Copies regulationData into regs: a Pub section from c, a CMP section from d, the
         * persisted mode from b, the caller's masked-signals builder as is, and restriction kinds
         * from e. Nullable scalars are written only when non-null and wrapped in BoolValue or
         * StringValue, so absent values stay unset rather than becoming false or empty. Pub and
         * CMP are set even when nothing was written into them.
         */
        @JvmStatic
        fun fillRegulations(
            regs: Regs.Builder,
            maskedBuilder: MaskedSignals.Builder,
            regulationData: x0
        ) {
            // Publisher
            val pubData = regulationData.c
            val pubDataBuilder = Regs.Pub.newBuilder()
            pubData.a?.let { consentString ->
                pubDataBuilder.setConsentString(toStringValue(consentString))
            }
            pubData.b?.let { gdprZone ->
                pubDataBuilder.setGdprZone(toBoolValue(gdprZone))
            }
            pubData.c?.let { gdprConsent ->
                pubDataBuilder.setGdprConsent(toBoolValue(gdprConsent))
            }
            pubData.d?.let { isCoppaEnabled ->
                pubDataBuilder.setCoppa(toBoolValue(isCoppaEnabled))
            }
            pubData.e?.let { usPrivacySignal ->
                pubDataBuilder.setCcpa(toStringValue(usPrivacySignal))
            }
            pubData.f?.let { gppString ->
                pubDataBuilder.setGpp(toStringValue(gppString))
            }
            pubData.h?.let { nonPersonalized ->
                pubDataBuilder.setNonPersonalized(toBoolValue(nonPersonalized))
            }
            // GPP section ids are added only from a non-empty list, each converted with toInt.
            pubData.g?.takeIf { it.isNotEmpty() }?.let { gppSidList ->
                gppSidList.forEach { sid ->
                    pubDataBuilder.addGppSid(sid.toInt())
                }
            }
            regs.setPub(pubDataBuilder)

            // Consent management platform
            val cmpData = regulationData.d
            val cmpDataBuilder = Regs.CMP.newBuilder()
            cmpData.a?.let { tcfV1String ->
                cmpDataBuilder.setTcfV1String(toStringValue(tcfV1String))
            }
            cmpData.b?.let { tcfV1Zone ->
                cmpDataBuilder.setTcfV1Zone(toBoolValue(tcfV1Zone))
            }
            cmpData.c?.let { tcfV2String ->
                cmpDataBuilder.setTcfV2String(toStringValue(tcfV2String))
            }
            cmpData.d?.let { tcfV2Zone ->
                cmpDataBuilder.setTcfV2Zone(toBoolValue(tcfV2Zone))
            }
            cmpData.e?.let { usPrivacySignal ->
                cmpDataBuilder.setCcpa(toStringValue(usPrivacySignal))
            }
            cmpData.f?.let { gppString ->
                cmpDataBuilder.setGpp(toStringValue(gppString))
            }
            cmpData.g?.takeIf { it.isNotEmpty() }?.let { gppSidList ->
                gppSidList.forEach { sid ->
                    cmpDataBuilder.addGppSid(sid.toInt())
                }
            }
            regs.setCmp(cmpDataBuilder)

            // Restriction mode
            regs.setPersistedMode(
                when (io.bidmachine.internal.c.b[EnumOrdinals.ordinalOf(regulationData.b)]) {
                    1 -> RestrictionMode.RESTRICTION_MODE_STRICT
                    2 -> RestrictionMode.RESTRICTION_MODE_MODERATE
                    3 -> RestrictionMode.RESTRICTION_MODE_OPEN
                    else -> throw NoWhenBranchMatchedException()
                }
            )

            // Masked signals
            regs.setMaskedSignals(maskedBuilder)

            // Applied restrictions
            regulationData.e.takeIf { it.isNotEmpty() }?.map { appliedRestriction ->
                when (appliedRestriction.ordinal) {
                    0 -> RestrictionKind.RESTRICTION_KIND_COPPA
                    1 -> RestrictionKind.RESTRICTION_KIND_NON_PERSONALIZED
                    2 -> RestrictionKind.RESTRICTION_KIND_GDPR_NO_CONSENT
                    3 -> RestrictionKind.RESTRICTION_KIND_CCPA_OPT_OUT
                    4 -> RestrictionKind.RESTRICTION_KIND_NONE
                    else -> throw NoWhenBranchMatchedException()
                }
            }?.forEach { appliedRestriction ->
                regs.addRestrictionKinds(appliedRestriction)
            }
        }

        @JvmStatic
        fun List<io.bidmachine.rendering.model.x0>.filterByFormat(
            vararg formats: io.bidmachine.rendering.model.w0
        ): List<io.bidmachine.rendering.model.x0> {
            // Keeps templates whose c field is one of the given formats, compared with equals,
            // then sorts them with a comparator from script.j wrapping o(5). With no formats
            // passed the result is empty.
            return filter { template -> formats.contains(template.c) }
                .sortedWith(io.bidmachine.iab.script.j(o(5), 0))
        }

        /**
         * Removes spans of the same class that cover exactly start..end with
         * SPAN_EXCLUSIVE_EXCLUSIVE before adding the new one, so repeated calls on one range
         * replace the span instead of stacking it. Spans of that class over other ranges or with
         * other flags stay: a span on 0..5 survives setting one on 0..4.
         */
        @JvmStatic
        fun setUniqueSpan(
            builder: SpannableStringBuilder,
            span: Any,
            start: Int,
            end: Int
        ) {
            val spans = builder.getSpans(start, end, span.javaClass)
            for (existingSpan in spans) {
                if (builder.getSpanStart(existingSpan) == start &&
                    builder.getSpanEnd(existingSpan) == end &&
                    builder.getSpanFlags(existingSpan) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                ) {
                    builder.removeSpan(existingSpan)
                }
            }
            builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        /**
         * Same three names as the banner timeout, here mapped to 26 seconds; everything else,
         * including null, gets 60.
         */
        @JvmStatic
        fun getInterstitialTimeout(network: String?): Duration = when (network) {
            "LevelPlay", "AdMob", "MAX" -> 26.seconds
            else -> 60.seconds
        }

        /**
         * Uses the same switch map as the banner mapping, but with the pass-through and mapped
         * ranges swapped. Entries 1–4 and 11–14 fold pairwise onto the fullscreen web-view errors,
         * 5 gives the internal timeout and 6–10 return the error unchanged. Any other entry, such
         * as 0, throws.
         */
        @JvmStatic
        fun mapFullscreenWebViewError(error: d): d? {
            // Cases follow the switch map of the error type
            return when (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.e.`$SwitchMap$com$moloco$sdk$xenoss$sdkdevkit$android$adrenderer$internal$errors$d`[error.ordinal]) {
                1, 11 -> d.MRAID_FULLSCREEN_WEBVIEW_CLIENT_UNRECOVERABLE_ERROR
                2, 12 -> d.MRAID_FULLSCREEN_WEBVIEW_CLIENT_RENDER_PROCESS_GONE_ERROR
                3, 13 -> d.MRAID_FULLSCREEN_WEBVIEW_LOAD_DATA_WITH_BASE_URL_ERROR
                4, 14 -> d.MRAID_FULLSCREEN_WEBVIEW_PAGE_DIDNT_LOAD_ERROR
                5 -> d.MRAID_WEBVIEW_INTERNAL_TIMEOUT_ERROR
                6, 7, 8, 9, 10 -> error
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Builds a datasource.k for one url entry. The URI is the result of util.a.y on uri and
         * the entry's c, while the entry's a and b are passed as the offset and length arguments.
         * The location is this.a(), or, when that is null, util.a.y on c[0].a and the entry's c,
         * which needs this.c to have at least one element.
         */
        @JvmStatic
        fun io.bidmachine.media3.exoplayer.dash.manifest.m.buildDataSpec(
            uri: String,
            url: io.bidmachine.media3.exoplayer.dash.manifest.j,
            streamKey: Int
        ): io.bidmachine.media3.datasource.k {
            val playlistUrl = url.c
            val resolvedUri = io.bidmachine.media3.common.util.a.y(uri, playlistUrl)
            val playlistOffset = url.a
            val playlistLength = url.b
            val location = this.a()
                ?: io.bidmachine.media3.common.util.a.y(this.c[0].a, playlistUrl).toString()
            // util.a.k is called with the resolved URI and a message before the data spec is
            // built; the 1 and the empty header map are passed unchanged.
            io.bidmachine.media3.common.util.a.k(resolvedUri, "The uri must be set.")
            return io.bidmachine.media3.datasource.k(
                resolvedUri,
                1,
                null,
                ImmutableMaps.EMPTY,
                playlistOffset,
                playlistLength,
                location,
                streamKey
            )
        }

        /**
         * Returns true when the file is null or already absent, so deleting twice still reports
         * success. A directory's children are removed depth-first before the directory itself.
         * Their results are ignored, so a failed child shows up only when the parent's delete()
         * returns false. Any exception, such as a SecurityException, yields false.
         */
        @JvmStatic
        fun deleteRecursively(file: File?): Boolean {
            if (file == null || !fileExists(file)) return true
            return runCatching {
                if (file.isDirectory) {
                    // listFiles() can return null, for example on an I/O error; then no children
                    // are visited and delete() on the directory decides the result.
                    file.listFiles()?.forEach(::deleteRecursively)
                }
                file.delete()
            }.getOrDefault(false)
        }

        @JvmStatic
        fun fileExists(file: File): Boolean {
            // An exception from exists(), such as a SecurityException, is treated as the file not
            // existing.
            return runCatching { file.exists() }.getOrDefault(false)
        }

        @JvmStatic
        fun loadImage(
            context: Context,
            imageView: ImageView?,
            imageUri: Uri?,
            initialDrawable: Drawable?
        ) {
            // A non-null initialDrawable takes priority: it is set at once and nothing is loaded.
            // In that case imageView must be non-null, or the !! throws.
            if (initialDrawable != null) {
                imageView!!.setImageDrawable(initialDrawable)
                return
            }

            val callback = io.bidmachine.media3.exoplayer.source.o(16)
            var safeImageUri: Uri? = imageUri
            // A URI whose path is null or empty is treated as missing.
            if (safeImageUri != null) {
                val uriPath = safeImageUri.path
                if (TextUtils.isEmpty(uriPath)) {
                    safeImageUri = null
                }
            }

            if (safeImageUri == null) {
                io.bidmachine.core.a.d("ImagePath is invalid")
                return
            }

            if (imageView == null) {
                io.bidmachine.core.a.d("Target ImageView is null")
                return
            }

            // Loading runs on the executor returned by nativead.utils.a.a() with callback o(16),
            // so this method returns before the image arrives.
            io.bidmachine.nativead.utils.a.a().execute(ImageLoadRunnable(context, safeImageUri, imageView, callback))
        }

        /**
         * Looks up a non-empty key in the static map j.c and wraps a non-blank result in l. Empty
         * input, a missing key or a blank value give null, and any exception during lookup or
         * construction is swallowed and also gives null.
         */
        @JvmStatic
        fun resolveFromMap(value: String?): l? {
            return try {
                value?.takeIf { it.isNotEmpty() }
                    ?.let { io.bidmachine.rendering.internal.j.c[it] }
                    ?.takeIf { it.isNotBlank() }
                    ?.let { l(it) }
            } catch (e: Throwable) {
                null
            }
        }

        @JvmStatic
        fun List<*>.selectHlsUrl(): z0? {
            // Each element is mapped with l0.f and kept only if it passes m0.f; the survivors are
            // the candidate URL strings.
            val urls = asSequence()
                .map(io.bidmachine.rendering.model.l0.f)
                .filter(io.bidmachine.rendering.model.m0.f)
                .toList()

            if (urls.isEmpty()) {
                return null
            }

            // The first candidate whose extension is m3u8, ignoring case, wins and is returned
            // alone with 2; otherwise the whole candidate list is returned with 1. For [a.mp4,
            // b.M3U8] the result holds b.M3U8 with 2.
            val m3u8Url = urls.firstOrNull { isM3u8Url(it) }

            if (m3u8Url != null) {
                return z0(m3u8Url, 2)
            }

            return z0(urls, 1)
        }

        /**
         * Synchronized on the companion, so concurrent callers run one at a time. On the main
         * thread, or on a thread without a Looper, it calls getSystemService directly and caches
         * the result.
         */
        @JvmStatic
        @Synchronized
        fun getAudioManager(context: Context): AudioManager {
            val applicationContext = context.applicationContext
            if (applicationContext != null) {
                audioManager = null
            }

            audioManager?.let { return it }

            val looper = Looper.myLooper()
            return if (looper == null || looper == Looper.getMainLooper()) {
                val systemService = applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                audioManager = systemService
                systemService
            } else {
                // Fetch the service on a background executor and wait for it
                val signal = ConditionSignal(6)
                // On any other Looper thread the lookup is handed to util.a.p()'s executor
                // together with the application context and a ConditionSignal.
                io.bidmachine.media3.common.util.a.p().execute(
                    io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.e(7, applicationContext, signal)
                )
                // block() waits until the task opens the signal. The synchronized lock stays held
                // meanwhile, so other callers wait as well.
                signal.block()
                audioManager!!
            }
        }

        @JvmStatic
        fun String?.parseVersion(): io.bidmachine.util.version.a? {
            // Splits on dots after dropping trailing empty parts, so "1.2." reads as 1.2.0 and
            // missing parts stay 0, giving "5" as 5.0.0. A non-numeric or overflowing part throws
            // inside runCatching and yields null. Null, an empty string, or a string of only dots
            // also give null.
            if (isNullOrEmpty()) return null

            return runCatching {
                Regex("\\.").split(this).dropLastWhile { it.isEmpty() }.toTypedArray().run {
                    if (isEmpty()) return null

                    var major = 0
                    var minor = 0
                    var patch = 0

                    forEachIndexed { index, component ->
                        when (index) {
                            0 -> major = component.toInt()
                            1 -> minor = component.toInt()
                            2 -> patch = component.toInt()
                            else -> patch = patch * 100 + component.toInt()
                        }
                    }

                    io.bidmachine.util.version.a(major, minor, patch)
                }
            }.getOrNull()
        }

        /**
         * True only when MimeTypeMap reports the URL's extension as m3u8, ignoring case; a null
         * extension or any exception gives false.
         */
        private fun isM3u8Url(url: String): Boolean {
            runCatching {
                return MimeTypeMap.getFileExtensionFromUrl(url)?.equals(
                    "m3u8",
                    true
                ) ?: (MimeTypeMap.getFileExtensionFromUrl(url)?.equals(
                    "m3u8",
                    true
                ) == true)
            }
            return false
        }

        @JvmStatic
        fun Struct.Builder.putFields(
            key: String, number: Number
        ) {
            // The number passes through toNumberValue, so it is stored in the Struct as a double
            // number value.
            putFields(key, toNumberValue(number).build())
        }

        /**
         * Reads a value stored as up to three escaped parts: each later part is read only when
         * the previous one holds its maximum value.
         *
         * @return The read value, or -1 if there were insufficient bits remaining to read the full value.
         */
        @JvmStatic
        fun readVariableLength(
            bitArray: ParsableBitArray,
            firstBitsCount: Int,
            otherBitsCount: Int,
            deltaParts: Int
        ): Int {
            // All widths must be at most 31 so that each 1 shl n fits in an Int. The discarded
            // checkedAdd call is applied to firstSum + otherSum + 2^deltaParts, the bound on the
            // largest value this method can return.
            io.bidmachine.media3.common.util.a.c(Math.max(Math.max(firstBitsCount, otherBitsCount), deltaParts) <= 31)
            val firstSum = (1 shl firstBitsCount) - 1
            val otherSum = (1 shl otherBitsCount) - 1
            IntArithmetic.checkedAdd(IntArithmetic.checkedAdd(firstSum, otherSum), 1 shl deltaParts)

            // Each stage checks bitsLeft before reading, so a short stream returns -1 without
            // reading past its end; bits consumed by earlier stages stay consumed.
            if (bitArray.bitsLeft() < firstBitsCount) {
                return -1
            }
            var bits = bitArray.readBits(firstBitsCount)
            // With widths 5, 8 and 16: a first field of 12 returns 12 at once. A first field of 31
            // (all ones) adds the second field, and a second field of 255 also adds the 16-bit
            // third field, so a third field of 1000 gives 31 + 255 + 1000 = 1286.
            if (bits == firstSum) {
                if (bitArray.bitsLeft() < otherBitsCount) {
                    return -1
                }
                val otherBits = bitArray.readBits(otherBitsCount)
                bits += otherBits
                if (otherBits == otherSum) {
                    if (bitArray.bitsLeft() < deltaParts) {
                        return -1
                    }
                    bits += bitArray.readBits(deltaParts)
                }
            }

            return bits
        }

        /** Skips a configuration whose layout is selected by a two-bit mode. */
        @JvmStatic
        fun skipCodecConfig(buffer: ParsableBitArray) {
            val slMap = buffer.readBits(2)
            var lengthDiv = 6
            // Mode 0 is a fixed 6-bit payload and reads no entry count.
            if (slMap == 0) {
                buffer.skipBits(6)
                return
            }
            var offsetLength = 5
            // Other modes read a count with the 5/8/16 escape scheme and add 1, so an encoded 0
            // means one entry. If that read runs short it returns -1, making len 0, and no entries
            // are skipped.
            val len = readVariableLength(
                bitArray = buffer,
                firstBitsCount = 5,
                otherBitsCount = 8,
                deltaParts = 16
            ) + 1
            if (slMap == 1) {
                // Mode 1 entries are 7 bits each, so three entries skip 21 bits.
                buffer.skipBits(len * 7)
                return
            }
            if (slMap == 2) {
                // The flag sets the field widths and scale: when set, offsets are 7 bits, values 8
                // bits and modifier 1; when clear, they are 5 and 6 bits with modifier 5.
                val precise = buffer.readBit()
                val modifier = if (precise) 1 else 5
                if (precise) {
                    offsetLength = 7
                }
                if (precise) {
                    lengthDiv = 8
                }
                var i = 0
                while (i < len) {
                    val scaledValue: Int
                    // A set leading bit marks a 7-bit entry whose value counts as 0, so it never
                    // links to the next entry.
                    if (buffer.readBit()) {
                        buffer.skipBits(7)
                        scaledValue = 0
                    } else {
                        // The offset is read only after the 2-bit field equals 3, because &&
                        // short-circuits; an extra bit is skipped only when the scaled offset is
                        // non-zero.
                        if (buffer.readBits(2) == 3 && buffer.readBits(offsetLength) * modifier != 0) {
                            buffer.skipBit()
                        }
                        // Values are scaled by the modifier: with the flag clear, a raw 36 becomes
                        // 180, which like 0 skips neither the following bit nor the link flag.
                        scaledValue = buffer.readBits(lengthDiv) * modifier
                        if (scaledValue != 0 && scaledValue != 180) {
                            buffer.skipBit()
                        }
                        buffer.skipBit()
                    }
                    // A set flag here makes the next entry part of this one
                    if (scaledValue != 0 && scaledValue != 180 && buffer.readBit()) {
                        i++
                    }
                    i++
                }
            }
        }

        /** Skips a fixed header and two optional fields announced by leading flags. */
        @JvmStatic
        fun skipHeaderFlags(seqParameterSet: ParsableBitArray) {
            // Consumes 11 fixed bits and then two flags. A set first flag skips 5 more bits and a
            // set second flag 6 more, so a call always consumes between 13 and 24 bits.
            seqParameterSet.skipBits(3)
            seqParameterSet.skipBits(8)
            val maxSubLayersPresentFlag: Boolean = seqParameterSet.readBit()
            val temporalLayerSubsetFlag: Boolean = seqParameterSet.readBit()
            if (maxSubLayersPresentFlag) {
                seqParameterSet.skipBits(5)
            }
            if (temporalLayerSubsetFlag) {
                seqParameterSet.skipBits(6)
            }
        }
    }
}
