/*
 * One class plays several unrelated roles through one untyped payload and one boolean flag, and
 * each method casts the payload to the type it needs. An instance must therefore be built with the
 * payload its callers will use, or the cast throws ClassCastException. The roles are: start and
 * end states for view animations, a builder for a SparseBooleanArray-backed value, comma-separated
 * number writing, logging to logcat and a file collector, recycle-or-post through a main-looper
 * Handler, billing event logging, and registering or unregistering an auth broadcast receiver. The
 * flag's meaning changes with the role, as noted at each method.
 */
package unnamed

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.SparseBooleanArray
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.android.gms.internal.firebase_auth_api.zzajg
import com.google.android.gms.internal.play_billing.zzkh
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.zzc
import io.bidmachine.rendering.internal.animation.c
import io.bidmachine.rendering.internal.animation.l
import io.bidmachine.rendering.model.e
import io.bidmachine.rendering.model.f
import io.bidmachine.rendering.model.h
import io.bidmachine.rendering.model.w
import io.bidmachine.rendering.model.x
import io.bidmachine.util.p
import java.io.File
import java.io.FileOutputStream

class AppLogger : Logger2, StreamWriter, com.moloco.sdk.internal.d, io.bidmachine.rendering.internal.animation.d {
    /**
     * Holds the rendering model, SparseBooleanArray, StringBuilder, Context, LogCollector,
     * Handler, PooledHolder or BroadcastReceiver, depending on which role the instance serves.
     */
    @JvmField
    var payload: Any? = null

    /**
     * Means "already built" for put/build and "next value is first" for writeTo. For log it means
     * full logging rather than errors only, for runOrPost "recycle in progress", for
     * logBillingEvent "skip", and for the receiver role "registered".
     */
    @JvmField
    var initialized = false

    constructor(model: w, initialized: Boolean) {
        this.payload = model
        this.initialized = initialized
    }

    constructor(initialized: Boolean, value: String) {
        this.payload = value
        this.initialized = initialized
    }

    constructor(payload: Any?) {
        this.payload = payload
    }

    /**
     * Kind 6 gives the SparseBooleanArray used by put and build. Any other kind gives a
     * main-looper Handler for runOrPost.
     */
    constructor(kind: Int) {
        when (kind) {
            6 -> this.payload = SparseBooleanArray()
            else ->  this.payload = Handler(Looper.getMainLooper(), MainThreadCallback(1))
        }
    }

    constructor()

    /**
     * Returns alpha 0 when the flag is set, otherwise the view's current alpha, together with its
     * current translations.
     */
    fun captureViewState(view: View): c {
        return c(if (this.initialized) 0.0f else view.alpha, view.translationX, view.translationY)
    }

    /**
     * The type is mapped through l.b, and type 0 maps to -1. Index 1 yields a transparent state at
     * the current translation, and index 2 with a direction computes a slide start point. Every
     * other case, including a null direction, returns captureViewState.
     */
    fun computeSlideAnimation(view: View, position: x, animationType: Int, direction: e?): c {

        val typeIndex: Int = if (animationType == 0) -1 else l.b[JsonHelper.ordinalOf(animationType)]
        if (typeIndex != 1) {
            if (typeIndex != 2) {
                return this.captureViewState(view)
            }
            if (direction != null) {
                val context = view.context
                val parent = view.parent
                val parentView: View? = parent as? View
                val verticalTertiary = position.j
                val verticalSecondary = position.h
                val verticalPrimary = position.f
                val horizontalTertiary = position.i
                val horizontalSecondary = position.g
                val horizontalPrimary = position.e
                val startMargin = p.e(position.k, context)
                val endMargin = p.e(position.m, context)
                val topMargin = p.e(position.l, context)
                val bottomMargin = p.e(position.n, context)
                val width = p.e(position.a, context)
                val height = p.e(position.b, context)
                // Without an explicit size the view is measured through its parent so it has a size to slide by.
                if ((width <= 0 || height <= 0) && (view.measuredWidth == 0 || view.measuredHeight == 0)) {
                    // The view is made visible (0) only for the duration of the parent's measure,
                    // then its old visibility is restored.
                    val visibility = view.visibility
                    view.visibility = 0
                    if (parentView != null) {
                        // The parent is remeasured with EXACTLY specs at its own current measured
                        // size, so only the children's sizes can change.
                        parentView.measure(View.MeasureSpec.makeMeasureSpec(parentView.measuredWidth, 1073741824), View.MeasureSpec.makeMeasureSpec(parentView.measuredHeight, 1073741824))
                    }
                    view.visibility = visibility
                }
                val widthValue = width.toFloat()
                // A positive explicit size wins; otherwise the measured size is used.
                var targetWidth = if (widthValue > 0.0f) widthValue else view.measuredWidth.toFloat()
                val heightValue = height.toFloat()
                var targetHeight = if (heightValue > 0.0f) heightValue else view.measuredHeight.toFloat()
                var startX = p.e(position.o, context)
                var startY = p.e(position.p, context)
                // Without a View parent, the parent size falls back to the target size.
                val parentWidth: Float = parentView?.measuredWidth?.toFloat() ?: targetWidth
                val parentHeight: Float = parentView?.measuredHeight?.toFloat() ?: targetHeight
                // Switch results 1 and 2 are the horizontal directions. The gravity is the first
                // non-null of the three horizontal alignments. An unmatched gravity leaves startX
                // at the position's own offset.
                when (l.`$SwitchMap$io$bidmachine$rendering$model$e`[direction.ordinal]) {
                    1 -> {
                        val gravity = horizontalPrimary?.b ?: horizontalSecondary?.b ?: horizontalTertiary?.b ?: 0
                        val gravityIndex = if (gravity == 0) -1 else l.c[JsonHelper.ordinalOf(gravity)]
                        when (gravityIndex) {
                            1 -> startX = parentWidth - startMargin
                            2 -> startX = targetWidth - endMargin
                            // With parent 1000 and target 200, startX = (1000 + 200) / 2 = 600.
                            3 -> startX = (parentWidth + targetWidth) / 2.0f
                        }
                    }
                    2 -> {
                        val gravity = horizontalPrimary?.b ?: horizontalSecondary?.b ?: horizontalTertiary?.b ?: 0
                        val gravityIndex = if (gravity == 0) -1 else l.c[JsonHelper.ordinalOf(gravity)]
                        when (gravityIndex) {
                            1 -> startX = -targetWidth - startMargin
                            2 -> {
                                // targetWidth is overwritten first, so startX becomes -parentWidth
                                // - endMargin. With parent 1000 and margin 16, startX is -1016.
                                targetWidth = -parentWidth
                                startX = targetWidth - endMargin
                            }
                            3 -> startX = -(parentWidth + targetWidth) / 2.0f
                        }
                    }
                }
                // Switch results 3 and 4 are the vertical directions, with gravity indices 4 to 6
                // taken from the vertical alignments.
                when (l.`$SwitchMap$io$bidmachine$rendering$model$e`[direction.ordinal]) {
                    3 -> {
                        val gravity = verticalPrimary?.b ?: verticalSecondary?.b ?: verticalTertiary?.b ?: 0
                        val gravityIndex = if (gravity == 0) -1 else l.c[JsonHelper.ordinalOf(gravity)]
                        when (gravityIndex) {
                            4 -> startY = parentHeight - topMargin
                            5 -> startY = targetHeight - bottomMargin
                            6 -> startY = (parentHeight + targetHeight) / 2.0f
                        }
                    }
                    4 -> {
                        val gravity = verticalPrimary?.b ?: verticalSecondary?.b ?: verticalTertiary?.b ?: 0
                        val gravityIndex = if (gravity == 0) -1 else l.c[JsonHelper.ordinalOf(gravity)]
                        when (gravityIndex) {
                            4 -> startY = -targetHeight - topMargin
                            // With parent 800, target 100 and margin 10, startY = -800 + 100 + 10
                            // = -690.
                            5 -> startY = -parentHeight + targetHeight + bottomMargin
                            6 -> startY = -(parentHeight + targetHeight) / 2.0f
                        }
                    }
                }
                // The current alpha is kept, so only the position changes.
                return c(view.alpha, startX, startY)
            }
            return this.captureViewState(view)
        }
        return c(0.0f, view.translationX, view.translationY)
    }

    /**
     * For phase index 1, the model's animation for this phase decides the result. A missing
     * animation gives type 0 and goes to captureViewState, and a missing direction defaults to
     * e.Left. The null return is reached only if throwUnsupported returns.
     */
    override fun c(view: View, phase: f): c? {
        val model = this.payload as io.bidmachine.rendering.model.a
        var direction: e? = null
        when (l.`$SwitchMap$io$bidmachine$rendering$model$f`[phase.ordinal]) {
            1 -> {
                val animation = model.h[phase] as h?
                val position = model.e
                val animationType = animation?.a ?: 0
                if (animation != null) {
                    val configuredDirection = animation.d
                    direction = configuredDirection ?: e.Left
                }
                return this.computeSlideAnimation(view, position, animationType, direction)
            }
            2 -> return this.captureViewState(view)
            else -> {
                ErrorThrower.throwUnsupported()
                return null
            }
        }
    }

    /**
     * Phase index 1 gives a fixed state: alpha from model.f.e (1.0 when absent) and the position's
     * o/p offsets. Phase index 2 computes a slide with the configured direction, or e.Left, passed
     * through g().
     */
    override fun d(view: View, phase: f): c? {
        val model = this.payload as io.bidmachine.rendering.model.a
        val position = model.e
        when (l.`$SwitchMap$io$bidmachine$rendering$model$f`[phase.ordinal]) {
            1 -> {
                val alpha = model.f.e ?: 1.0f
                val context = view.context
                val startX = p.e(position.o, context)
                val startY = p.e(position.p, context)
                return c(alpha, startX, startY)
            }
            2 -> {
                var direction: e? = null
                val animation = model.h[phase] as h?
                val animationType = animation?.a ?: 0
                if (animation != null) {
                    val configuredDirection = animation.d
                    direction = (configuredDirection ?: e.Left).g()
                }
                return this.computeSlideAnimation(view, position, animationType, direction)
            }
            else -> {
                ErrorThrower.throwUnsupported()
                return null
            }
        }
    }

    /**
     * The payload must be the SparseBooleanArray from kind 6. Once build has set the flag, a.i
     * receives false.
     */
    fun put(flag: Int) {
        io.bidmachine.media3.common.util.a.i(!this.initialized)
        (this.payload as SparseBooleanArray).append(flag, true)
    }

    /**
     * Sets the flag, so any later put or build passes false to a.i.
     */
    fun build(): io.bidmachine.media3.common.n {
        io.bidmachine.media3.common.util.a.i(!this.initialized)
        this.initialized = true
        return io.bidmachine.media3.common.n(this.payload as SparseBooleanArray)
    }

    /**
     * The payload must be a StringBuilder. The first value after the flag was set gets no
     * separator. With the flag true and an empty builder, writing 3, 5, 7 produces "3, 5, 7".
     */
    override fun writeTo(source: StreamItem, value: Int) {
        val builder = this.payload as StringBuilder
        if (initialized) {
            this.initialized = false
        } else {
            builder.append(", ")
        }
        builder.append(value)
    }

    companion object {
        @JvmField
        var instance: AppLogger? = null

        @JvmStatic
        fun readVerifyAssertionRequest(intent: Intent): zzc {
            Preconditions.checkNotNull(intent)
            return zzc.g(
                SafeParcelableSerializer.deserializeFromIntentExtra(
                    intent,
                    "com.google.firebase.auth.internal.VERIFY_ASSERTION_REQUEST",
                    zzajg.CREATOR
                ).zzc(true)
            )
        }

        @JvmStatic
        fun stopListening(context: Context) {
            val current = instance!!
            current.initialized = false
            if ((current.payload as BroadcastReceiver?) != null) {
                LocalBroadcastManager.getInstance(context)
                    .unregisterReceiver(instance!!.payload as BroadcastReceiver)
            }
            instance!!.payload = null
        }
    }

    /**
     * The payload must be a Context, and mode 0 opens the preferences file privately. Calling this
     * sets the flag, which affects isShutdown afterwards.
     */
    fun getPreferences(): SharedPreferences {
        this.initialized = true
        val sharedPreferences = (this.payload as Context).getSharedPreferences(
            "tracer-ru.rustore.sdk.pay",
            0
        )
        return sharedPreferences
    }

    /**
     * On the main thread with the flag clear, the method returns false without reading
     * preferences. Because getPreferences sets the flag, every later call reads them even on the
     * main thread. The result is true while now is before either stored timestamp; missing keys
     * default to Long.MIN_VALUE, which means not shut down. For example, a timestamp of now +
     * 60000 gives true for one minute.
     */
    fun isShutdown(): Boolean {
        if (this.initialized || Looper.myLooper() != Looper.getMainLooper()) {
            val currentTimeMillis = System.currentTimeMillis()
            if ((currentTimeMillis < this.getPreferences()
                    .getLong(
                        "system.shutdown.until.ts",
                        Long.MIN_VALUE
                    )) || currentTimeMillis < getPreferences().getLong(
                    "system.CRASH_REPORT.shutdown.until.ts",
                    Long.MIN_VALUE
                )
            ) {
                return true
            }
        }
        return false
    }

    /**
     * The line is formatted as "tag : message". With the flag clear, only level 3 is logged, with
     * the throwable's message appended directly and no separator; other levels are dropped. With
     * the flag set, the ordinalOf result 0, 1 or 2 selects debug, warn or error, and the entry is
     * then also handed to the collector when the payload is one.
     */
    fun log(tag: String, level: Int, message: String?, throwable: Throwable?) {
        val line = JsonHelper.concat(tag, " : ", message)
        if (!this.initialized) {
            if (level == 3) {
                Log.e("Helpshift", JsonHelper.builderOf(line)
                    .append(if (throwable != null) throwable.message else "").toString())
                return
            }
        } else {
            when (JsonHelper.ordinalOf(level)) {
                0 -> Log.d("Helpshift", line, throwable)
                1 -> Log.w("Helpshift", line, throwable)
                2 -> Log.e("Helpshift", line, throwable)
            }
            val collector = this.payload as LogCollector?
            if (collector != null) {
                val logFile: File = collector.logFile
                val currentTimeMillis = System.currentTimeMillis()
                val id = Thread.currentThread().id
                // The stream is opened lazily in append mode. If opening fails, this entry is
                // dropped and the stream stays null, so the next call tries again.
                if (collector.outputStream == null) {
                    try {
                        collector.outputStream = FileOutputStream(logFile, true)
                    } catch (exception: Exception) {
                        Log.e(
                            "Heplshift_LogCollector",
                            "Error opening debug log file: " + logFile.absolutePath,
                            exception
                        )
                        return
                    }
                }
                try {
                    // The timestamp and thread id are captured now, so the write keeps the
                    // caller's values even though the executor runs it later. A rejected submit is
                    // logged and the entry is lost.
                    collector.executor.submit(LogWriteTask(collector, currentTimeMillis, id, level, line, throwable))
                    return
                } catch (exception: Exception) {
                    Log.e("Heplshift_LogCollector", "Error submitting to executor", exception)
                    return
                }
            }
        }
    }

    /**
     * The payload must be the Handler. Because the lock is reentrant and the flag is set during
     * recycle, a nested call made from inside recycle is posted as message 1 rather than recycled
     * recursively. forcePost always posts.
     */
    @Synchronized
    fun runOrPost(resource: ChildNode, forcePost: Boolean) {
        if (this.initialized || forcePost) {
            (this.payload as Handler).obtainMessage(1, resource)
                .sendToTarget()
        } else {
            this.initialized = true
            resource.recycle()
            this.initialized = false
        }
    }

    /**
     * A set flag means setup failed, so events are skipped. Each event is wrapped at DEFAULT
     * priority and enqueued with ScheduleCallback(20). Any Throwable is caught and reported only
     * as a failure message.
     */
    fun logBillingEvent(logEvent: zzkh) {
        if (this.initialized) {
            com.google.android.gms.internal.play_billing.zzc.zzo("BillingLogger", "Skipping logging since initialization failed.")
            return
        }
        try {
            val clientLogEvent = ClientLogEvent(logEvent, LogPriority.DEFAULT, null)
            with(this.payload as PooledHolder<ClientLogEvent>) {
                transformAndEnqueue(clientLogEvent, ScheduleCallback(20))
            }
        } catch (t: Throwable) {
            com.google.android.gms.internal.play_billing.zzc.zzo("BillingLogger", "logging failed.")
        }
    }

    /**
     * Registers at most once until stopListening clears the flag, and returns false when a
     * receiver is already registered. The receiver replaces the payload so that stopListening can
     * unregister it.
     */
    fun registerAuthReceiver(activity: Activity, source: TaskCompletionSource<*>, auth: FirebaseAuth, user: FirebaseUser): Boolean {
        if (!this.initialized) {
            val receiver = AuthIntentReceiver(this, activity, source, auth, user)
            this.payload = receiver
            LocalBroadcastManager.getInstance(activity)
                .registerReceiver(receiver, IntentFilter("com.google.firebase.auth.ACTION_RECEIVE_FIREBASE_AUTH_INTENT"))
            this.initialized = true
            return true
        }
        return false
    }

    /**
     * Level 2, like level 1 in debug, is dropped entirely while the flag is clear; only error's
     * level 3 still reaches logcat.
     */
    override fun warn(tag: String, message: String?, throwable: Throwable?) {
        this.log(tag, 2, message, throwable)
    }

    override fun error(tag: String, message: String?, throwable: Throwable?) {
        this.log(tag, 3, message, throwable)
    }

    override fun debug(tag: String, message: String?, throwable: Throwable?) {
        this.log(tag, 1, message, throwable)
    }
}
