/*
 * Renders one of four simple ad elements chosen by kind: 1 an image, 2 a styled text label, 3 a
 * progress bar, and any other value a countdown timer. The matching view is built once in init and
 * kept in contentView. Each BaseAdForm override branches on kind and either works on that view or
 * defers to the base class. prepare sets up the view and reports it loaded to the controller; for
 * images it also starts asynchronous loads through loadSource. For kind 0 the timer is armed in
 * start, updated in stop, and its pending tick is torn down in release and reset.
 */
package io.bidmachine.rendering.internal.adform.countdown

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.SystemClock
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import io.bidmachine.BidLogCore
import io.bidmachine.media3.common.f0
import io.bidmachine.media3.exoplayer.drm.c
import io.bidmachine.rendering.AdFormCallback
import io.bidmachine.rendering.internal.adform.BaseAdForm
import io.bidmachine.rendering.internal.detector.brokencreative.DetectionTask
import io.bidmachine.rendering.internal.repository.ResourceRepository
import io.bidmachine.rendering.internal.view.CountdownView
import io.bidmachine.rendering.internal.view.ProgressView
import io.bidmachine.rendering.model.Base64ResourceSource
import io.bidmachine.rendering.model.ElementModel
import io.bidmachine.rendering.model.ResourceSource
import io.bidmachine.rendering.model.StringResource
import io.bidmachine.rendering.model.UrlResourceSource
import io.bidmachine.rendering.utils.taskmanager.Handlers
import io.bidmachine.util.Cancelable
import io.bidmachine.util.dpToPx
import io.bidmachine.util.gradient.GradientDrawable

import kotlinx.coroutines.launch

import unnamed.AdsElementController
import unnamed.ComponentBuilder
import unnamed.ResourceBidRenderer

/**
 * kind is fixed for the object's life and picks both the view built in init and the branch taken
 * in every override below; the other parameters go straight to BaseAdForm.
 */
internal class CountdownAdView(
    context: Context,
    value: Any,
    callback: AdFormCallback,
    assets: ElementModel,
    primaryAdRouter: AdsElementController,
    resourceDownloader: ComponentBuilder,
    brokenCreativeConfiguration: DetectionTask,
    val kind: Int
) : BaseAdForm(
    context,
    value,
    callback,
    assets,
    primaryAdRouter,
    resourceDownloader,
    brokenCreativeConfiguration,
) {

    /**
     * Assigned exactly once in init; each branch below casts it back to the type that init created
     * for the same kind.
     */
    val contentView: View

    init {
        // 1 is an image, 2 a text label, 3 a progress bar, anything else a countdown timer
        contentView =
            when (kind) {
                2 -> TextView(context)
                1 -> ImageView(context)
                3 -> ProgressView(context)
                else ->
                    CountdownView(context).apply {
                        setListener(c(this@CountdownAdView, 18))
                    }
            }
    }

    /**
     * Only the countdown (kind 0) reacts. options must hold a plain integer string, so "15" sets a
     * duration of 15, while null, "" or "1.5" give null and only log an error, leaving the timer
     * untouched.
     */
    override fun start(options: String?) {
        if (kind == 0) {
            val timerView = this.contentView as CountdownView
            val time = if (options.isNullOrEmpty()) null else options.toIntOrNull()

            if (time == null) {
                BidLogCore.logError(null, "Can't obtain time to start", true)
            } else {
                timerView.setDuration(time)
                // Clearing the completed flag, the elapsed time and the start time together
                // restarts the clock from now, so a second start call begins a fresh run rather
                // than continuing the old one.
                timerView.completed.set(false)
                val clock = timerView.clock
                clock.elapsed = 0L
                clock.startTime = SystemClock.elapsedRealtime()
                timerView.update()
            }
        }
    }

    /**
     * Only the progress bar uses progress updates; for every other kind the values are dropped.
     */
    override fun onProgress(percent: Long, millis: Long, finish: Float) {
        if (kind == 3) {
            (contentView as ProgressView).updateProgress(percent, millis, finish)
        }
    }

    /**
     * Applies background styles to the TextView.
     * Steps are the following:
     * 1. Preparing data for styles
     * 2. Decide how to apply styles
     * 3. Apply styles
     */
    override fun applyStyle(view: View, bx: ResourceBidRenderer?) {
        when (kind) {
            2 -> {
                val tv = this.contentView as TextView
                val styles = style
                val dm = context

                // A missing corner radius gives square corners (0).
                val cornerRadius = styles.cornerRadius?.dpToPx(dm) ?: 0
                // A border is drawn only when borderEnabled is exactly true and borderWidth
                // converts to more than 0 px, and it takes the text colour; otherwise padding
                // stays null and neither a stroke nor a padding change follows.
                val borderMode = if (styles.borderEnabled == true) styles.textColor else null
                val borderWidth = styles.borderWidth?.dpToPx(dm)
                val padding =
                    borderMode?.let {
                        if (borderWidth != null && borderWidth > 0) f0(borderWidth, it) else null
                    }

                // When a renderer is supplied, it gets the radius and border data and takes over
                // the background; the drawable below is built only when bx is null.
                if (bx != null) {
                    bx.applyBackgroundIfNeeded(value, tv, cornerRadius, padding)
                } else {
                    GradientDrawable()
                        .apply {
                            // A missing background colour becomes 0, a fully transparent colour
                            // int. Gradient colours are cleared so the solid colour list is the
                            // only fill, and the paint is set to match before the redraw.
                            val color = styles.backgroundColor ?: 0
                            val colors = ColorStateList.valueOf(color)
                            colorState.gradientColors = null
                            colorState.solidColors = colors
                            colorState.update()
                            fillPaint.setColor(color)
                            invalidateSelf()
                            setCornerRadius(cornerRadius)
                            if (padding != null) {
                                // side serves as both stroke width and horizontal padding, and the
                                // vertical padding is shifted down by 2 dp: side 6 px, with 2 dp
                                // converting to 4 px, gives top 2 and bottom 10.
                                val side = padding.a
                                GradientDrawable.setStroke(this, side, padding.b)
                                tv.setPadding(
                                    side,
                                    side - 2.0f.dpToPx(dm),
                                    side,
                                    2.0f.dpToPx(dm) + side
                                )
                            }

                            tv.background = this
                        }
                }
            }

            else -> super.applyStyle(view, bx)
        }
    }

    /**
     * For the countdown, one last update runs before notifyShown reports the element shown; other
     * kinds defer to the base class.
     */
    override fun stop() {
        when (kind) {
            0 -> {
                val timer = contentView as CountdownView
                timer.update()
                notifyShown()
            }

            else -> super.stop()
        }
    }

    /**
     * Base cleanup runs first. Then the clock is stopped and any scheduled tick is cancelled,
     * removed from the main handler and cleared so it cannot run after release. Errors thrown by
     * cancel are swallowed so the removal still happens.
     */
    override fun release() {
        when (kind) {
            0 -> {
                super.release()

                val timer = contentView as CountdownView
                timer.clock.running = false
                timer.tickTask?.let {
                    // A pending tick is cancelled before it is dropped from the main handler
                    try {
                        val task: Runnable = it
                        if (task is Cancelable) {
                            task.cancel(true)
                        }
                    } catch (e: Throwable) {
                    }
                    Handlers.main.removeCallbacks(it)
                    timer.tickTask = null
                }
            }

            else -> super.release()
        }
    }

    /**
     * Does the same tick teardown as release but skips the base class and also drops
     * timerCallback; for kinds other than 0 it does nothing.
     */
    override fun reset() {
        when (kind) {
            0 -> {
                val timer = contentView as CountdownView
                timer.clock.running = false
                timer.tickTask?.let {
                    try {
                        val task: Runnable = it
                        if (task is Cancelable) {
                            task.cancel(true)
                        }
                    } catch (e: Throwable) {
                    }
                    Handlers.main.removeCallbacks(it)
                    timer.tickTask = null
                }
                timer.timerCallback = null
            }
        }
    }

    /**
     * Every kind reports itself loaded to the controller; the text label and the remaining kinds
     * do so synchronously at the end of their setup.
     */
    override fun prepare() {
        val component = model
        when (kind) {
            2 -> {
                val view = this.contentView as TextView
                view.text = component.text
                val textStyle = this.style
                val textColor = textStyle.textColor
                if (textColor != null) {
                    view.setTextColor(textColor.toInt())
                }

                val textSize = textStyle.textSize
                if (textSize != null) {
                    // Zero or negative sizes and maxLines are ignored, so the TextView keeps its
                    // own defaults.
                    if (textSize > 0) {
                        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)
                    }
                }

                val font = textStyle.font
                if (font != null) {
                    view.typeface = Typeface.create(Typeface.DEFAULT, font.typefaceStyle)
                }

                val maxLines = textStyle.maxLines
                if (maxLines != null) {
                    if (maxLines > 0) {
                        view.maxLines = maxLines
                    }
                }

                val dm = context
                val lineSpacing = textStyle.lineSpacing?.dpToPx(dm)
                if (lineSpacing != null) {
                    view.setLineSpacing(lineSpacing.toFloat(), 1.0f)
                }

                // Horizontal alignment comes from the style, while the text is always centred
                // vertically.
                view.gravity = textStyle.alignment.gravity or Gravity.CENTER_VERTICAL

                val shadowColor = textStyle.shadowColor
                if (shadowColor != null) {
                    val color = shadowColor.toInt()
                    // The shadow uses a fixed 1 dp radius and a 1 dp offset in both directions;
                    // only its colour comes from the style.
                    val shadowOffSet = 1.0f.dpToPx(dm).toFloat()
                    val shadowRadius = 1.0f.dpToPx(dm).toFloat()
                    view.setShadowLayer(shadowRadius, shadowOffSet, shadowOffSet, color)
                }

                // Turning off font padding leaves the label's height to the text and any padding
                // set explicitly, such as the padding from applyStyle.
                view.includeFontPadding = false

                controller.onAdFormLoaded(this)
            }

            1 -> {
                // The content resource is loaded first, and loaded is reported right after,
                // without waiting for the asynchronous loads that loadSource launches.
                val contentResource =
                    io.bidmachine.media3.common.audio.c.u(component.content)
                loadSource(contentResource)

                controller.onAdFormLoaded(this)

                // The source type decides the second load. A URL source passes its url list on, a
                // base64 source passes non-blank data as a StringResource, a missing source falls
                // back to component.url, and any other type is only logged.
                val movie = component.source?.value as ResourceSource?
                when (movie) {
                    is UrlResourceSource ->
                        loadSource(
                            io.bidmachine.media3.common.audio.c.v(movie.urls)
                        )

                    is Base64ResourceSource -> {
                        var data =
                            movie.data
                        if (data != null)
                            // Blank data becomes null, so loadSource receives null and loads
                            // nothing.
                            data = data.takeIf { it.isNotBlank() }
                        val resource =
                            if (data != null) {
                                StringResource(data)
                            } else null
                        loadSource(resource)
                    }

                    null -> {
                        val url: String? = component.url
                        var resource: BidLogCore? =
                            io.bidmachine.media3.common.audio.c.u(url)
                        // The fallbacks are tried in order and the first non-null result wins; if
                        // every step yields null, loadSource ignores it.
                        if (resource == null)
                            resource = url?.let {
                                io.bidmachine.media3.common.audio.c.v(listOf(it))
                            }

                        if (resource == null) {
                            resource = url?.let {
                                it.takeIf { s -> s.isNotBlank() }
                            }?.let { StringResource(it) }
                        }

                        loadSource(resource)
                    }

                    else -> {
                        val sourceName =
                            movie::class.java.simpleName
                        val errorMessage =
                            "Invalid resource type ($sourceName), it should be Base64ResourceSource or UrlResourceSource"

                        BidLogCore.logError(
                            component.tag,
                            errorMessage,
                            true
                        )
                    }
                }
            }

            else -> {
                controller.onAdFormLoaded(this)
            }
        }
    }

    override fun getView(): View {
        return when (kind) {
            0 -> this.contentView as CountdownView
            1 -> this.contentView as ImageView
            2 -> this.contentView as TextView
            else -> this.contentView as ProgressView
        }
    }

    /**
     * Null sources are skipped. Otherwise the load runs in the repository's coroutine scope, so
     * this returns before loading finishes and the result comes back through the callback.
     * resourceLoader must be a ResourceRepository, or the cast throws ClassCastException.
     */
    fun loadSource(source: BidLogCore?) {
        if (source != null) {
            val callback = c(this, 20)
            val repository = resourceLoader as ResourceRepository
            val value = this.value
            repository.scope.launch {
                repository.load(source, value, callback)
            }
        }
    }
}
