/*
 * Gathers small helpers for views and contexts: resource lookups, unit conversion, screen height,
 * visibility and locking. Locking dims a view and disables it; for lists it instead installs a
 * shared touch listener that swallows touches. Visibility helpers use GONE, so hidden views give
 * up their layout space.
 */
package com.yandex.pay.core.design.extensions

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Resources
import android.graphics.LinearGradient
import android.graphics.Point
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.Group
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import com.yandex.pay.strings.LanguageCode
import java.util.Locale

private const val NORMAL_ALPHA = 1.0F
/**
 * Alpha applied to locked views; unlocked views go back to full opacity.
 */
private const val DISABLED_ALPHA = 0.4F
internal fun Context.getStringWithLanguageCode(languageCode: LanguageCode, stringRes: Int): String {
    val localeConfiguration = Configuration(resources.configuration)
    localeConfiguration.setLocale(Locale(languageCode.code))
    return createConfigurationContext(localeConfiguration).getString(stringRes)
}

/**
 * Masks uiMode down to the night-mode bits only.
 */
internal inline val Context.nightModeFlags get() = resources.configuration.uiMode and UI_MODE_NIGHT_MASK

fun Context.getCompatDrawable(@DrawableRes resId: Int): Drawable? = ResourcesCompat.getDrawable(resources, resId, theme)

fun Context.getResizedDrawable(
    @DrawableRes resId: Int,
    @DimenRes widthRes: Int,
    @DimenRes heightRes: Int,
): Drawable? {
    // Bounds are set from dimension resources, so the drawable draws at that size wherever it is
    // placed, e.g. in compound drawables.
    return getCompatDrawable(resId)?.apply {
        setBounds(
            0,
            0,
            resources.getDimension(widthRes).toInt(),
            resources.getDimension(heightRes).toInt()
        )
    }
}

@Suppress("DEPRECATION")
internal val Activity.screenHeight: Int
    get() {
        val top: Int
        val bottom: Int

        // Both branches subtract top and bottom system bar insets from the full height, e.g. 2400
        // - 80 - 48 = 2272.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val metrics = windowManager.currentWindowMetrics
            // Ignoring visibility means hidden bars are still subtracted.
            val insets = metrics.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())

            top = insets.top
            bottom = insets.bottom

            return metrics.bounds.height() - top - bottom
        } else {
            val insets = window.decorView.rootWindowInsets
            // Real size includes areas under the system bars, which the stable insets then remove.
            val displayMetrics = Point().also { windowManager.defaultDisplay.getRealSize(it) }

            top = insets.stableInsetTop
            bottom = insets.stableInsetBottom

            return displayMetrics.y - top - bottom
        }
    }

internal val Fragment.screenHeight: Int
    get() = requireActivity().run { screenHeight }

/**
 * Uses system display metrics and truncates, e.g. 3 dp at density 1.5 gives 4.5, then 4.
 */
val Number.dpToPx: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()

var View.visible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = when (value) {
            true -> View.VISIBLE
            // False maps to GONE, not INVISIBLE.
            false -> View.GONE
        }
    }

/**
 * Write-only: reading this always throws.
 */
var TextView.textResource: Int
    get() = throw UnsupportedOperationException("Property does not have a getter")
    set(@StringRes value) {
        setText(value)
    }

internal fun View.setLocked(isLocked: Boolean) {
    alpha = if (isLocked) DISABLED_ALPHA else NORMAL_ALPHA
    isEnabled = !isLocked
    isClickable = !isLocked
}

// Locking a list only dims it and swallows its touches
internal fun RecyclerView.setLocked(isLocked: Boolean) {
    alpha = if (isLocked) DISABLED_ALPHA else NORMAL_ALPHA
    when (isLocked) {
        true -> {
            // Removing first keeps repeated locks from adding the same listener twice.
            removeOnItemTouchListener(RecyclerViewLockListener)
            addOnItemTouchListener(RecyclerViewLockListener)
        }
        false -> removeOnItemTouchListener(RecyclerViewLockListener)
    }
}

/**
 * A single shared instance; intercepting every event sends each touch to onTouchEvent, which
 * ignores it.
 */
internal val RecyclerViewLockListener = object : RecyclerView.OnItemTouchListener {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent) = true
    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}

internal fun Group.setLocked(isLocked: Boolean) {
    referencedIds.forEach { id ->
        rootView.findViewById<View>(id)?.run { setLocked(isLocked) }
    }
}

internal inline val Number.dp
    get() = this.toFloat() / Resources.getSystem().displayMetrics.density

internal inline val Resources.nightModeFlags get() = configuration.uiMode and UI_MODE_NIGHT_MASK

internal val Resources.isDarkMode: Boolean get() = nightModeFlags == Configuration.UI_MODE_NIGHT_YES

internal inline fun View.getColor(@ColorRes resId: Int): Int =
    ResourcesCompat.getColor(resources, resId, context.theme)

internal inline fun View.getCompatDrawable(@DrawableRes resId: Int): Drawable? =
    ResourcesCompat.getDrawable(resources, resId, context.theme)

internal inline fun Context.getDimension(@DimenRes id: Int): Float =
    resources.getDimension(id)

internal fun TextView?.setTextOrHide(@StringRes textRes: Int?) {
    if (this == null) return
    // A resource id of 0 is treated like null.
    if (textRes == null || textRes == 0) {
        hide()
    } else {
        show()
        setText(textRes)
    }
}

internal fun TextView?.setTextOrHide(newText: String?) {
    if (this == null) return
    newText?.let {
        show()
        setText(newText)
    } ?: run {
        hide()
    }
}

fun TextView.setGradientText(text: CharSequence, colorsArray: IntArray) {
    val rect = Rect()
    // Bounds are measured with the current paint, so text size and typeface must be set before
    // this call.
    paint.getTextBounds(text.toString(), 0, text.toString().length, rect)
    // The gradient runs from the top-left corner to the text's width and text size, and colors
    // clamp outside that span.
    val linearGradient = LinearGradient(
        0f,
        0f,
        rect.width().toFloat(),
        textSize,
        colorsArray,
        null,
        Shader.TileMode.CLAMP
    )
    setText(text)
    paint.shader = linearGradient
}

internal fun ViewGroup.runLayoutChangesAnimation(duration: Long? = null) {
    // Must be called before changing child layouts, since the next layout pass is what gets
    // animated; a null duration keeps the transition's default.
    TransitionManager.beginDelayedTransition(this, ChangeBounds().apply {
        duration?.let { setDuration(it) }
    })
}

internal inline fun View.setOnAwaitClickListener(
    durationInMillis: Long,
    crossinline handler: () -> Unit
) = setOnClickListener(object : OnAwaitClickListener(durationInMillis = durationInMillis) {
    override fun onSingleClick(view: View) {
        handler()
    }
})

internal fun View.show() {
    visibility = View.VISIBLE
}

internal fun View.hide() {
    visibility = View.GONE
}
