/*
 * Draws a horizontal progress bar clipped to a pill shape. A gradient fills the padded area, and a
 * solid-color rectangle is drawn over it from the progress border to the right edge, so the
 * gradient stays visible only on the filled part. Progress and maximum come from XML attributes or
 * the setters. updateSizes rebuilds every size-dependent object (border, both rectangles,
 * gradient, outline), and both onMeasure and the overridden invalidate call it. onDraw only paints
 * the cached results. Only progress is kept through instance-state saving, via SavedState.
 */
package com.yandex.pay.core.widgets.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.getColor

/**
 * Custom view that shows plus points progress
 */
public class YandexPlusPointsProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : View(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Falls back to DEFAULT_MAX_PROGRESS when the attribute is absent. A value of 0 gives a zero
     * border (see calculateBorder).
     */
    private var maxProgress: Int = extractMaxProgressAttribute(attrs)

    private var progress: Int = extractProgressAttribute(attrs)

    /**
     * These cached drawing objects stay null until updateSizes first runs, and the draw methods
     * skip a null rectangle.
     */
    private var backgroundRectangle: RectF? = null

    private var progressRectangle: RectF? = null

    private var backgroundGradient: Shader? = null

    /**
     * One paint is shared by both draw passes, so each pass sets its shader or color before
     * drawing.
     */
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isDither = true
    }

    // Width from the beginning to the end of the progress
    private var progressBorder = 0F

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Takes the spec sizes whatever their mode.
        val finalWidth = MeasureSpec.getSize(widthMeasureSpec)
        val finalHeight = MeasureSpec.getSize(heightMeasureSpec)
        updateSizes(finalWidth, finalHeight)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun invalidate() {
        // Rebuilds from the last measured size, so the setters take effect without a new layout
        // pass. Before the first measure, both sizes are 0.
        updateSizes(measuredWidth, measuredHeight)
        super.invalidate()
    }

    override fun onSaveInstanceState(): Parcelable? {
        // When the parent state is null, null is returned and progress is not saved. maxProgress
        // is never saved.
        return super.onSaveInstanceState()?.let { superState ->
            SavedState(superState).also { it.currentProgress = progress }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is SavedState) {
            // The restored value takes effect the next time updateSizes runs, from onMeasure or
            // invalidate.
            progress = state.currentProgress
        }
        super.onRestoreInstanceState(if (state is SavedState) state.superState else state)
    }

    override fun onDraw(canvas: Canvas) {
        // The gradient must be drawn first so the solid rectangle can cover the part not yet
        // reached.
        drawGradientBackground(canvas)
        drawProgressBackground(canvas)
    }

    /**
     * Dynamically set maximum value of the progress.
     * The default value is 3000.
     */
    public fun setMaxProgress(maxProgress: Int) {
        this.maxProgress = maxProgress
        invalidate()
    }

    /**
     * Dynamically set value of the progress.
     */
    public fun setProgress(progress: Int) {
        this.progress = progress
        invalidate()
    }

    private fun extractProgressAttribute(attrs: AttributeSet?): Int {
        // The typed array is recycled in finally, even if reading fails. The same pattern is used
        // for the maximum.
        val array = context.obtainStyledAttributes(attrs, R.styleable.YandexPlusPointsProgressView, 0, 0)
        return try {
            array.getInt(R.styleable.YandexPlusPointsProgressView_ypay_progress, 0)
        } finally {
            array.recycle()
        }
    }

    private fun extractMaxProgressAttribute(attrs: AttributeSet?): Int {
        val array = context.obtainStyledAttributes(attrs, R.styleable.YandexPlusPointsProgressView, 0, 0)
        return try {
            array.getInt(R.styleable.YandexPlusPointsProgressView_max_progress, DEFAULT_MAX_PROGRESS)
        } finally {
            array.recycle()
        }
    }

    private fun updateSizes(
        finalWidth: Int,
        finalHeight: Int
    ) {
        // The corner radius is half the height, giving fully rounded ends. For example, a height
        // of 16 gives a radius of 8.
        outlineProvider = RoundCornersOutlineProvider((finalHeight / 2).toFloat())
        // The border is computed first because the progress rectangle and the gradient both read
        // progressBorder.
        progressBorder = calculateBorder(finalWidth)
        backgroundRectangle = createBackgroundRectangle(finalWidth, finalHeight)
        progressRectangle = createProgressRectangle(finalWidth, finalHeight)
        backgroundGradient = createBackgroundGradient(finalHeight)
    }

    private fun calculateBorder(
        finalWidth: Int
    ): Float = if (maxProgress == 0) 0F else {
        // The integer percent truncates. Progress 1500 of 3000 gives 50, so a 200 px width with 10
        // px side padding gives (200 - 10 - 10) * 50 / 100 = 90 px. Progress 29 of 3000 gives 0
        // percent and no fill.
        val progressPercent: Int = progress * 100 / maxProgress
        finalWidth.toFloat().let { (it - paddingRight - paddingLeft) * progressPercent / 100 }
    }

    private fun drawGradientBackground(canvas: Canvas) {
        backgroundRectangle?.let { rectangle ->
            progressPaint.shader = backgroundGradient
            canvas.drawRect(rectangle, progressPaint)
        }
    }

    private fun drawProgressBackground(canvas: Canvas) {
        progressRectangle?.let { rectangle ->
            progressPaint.shader = null
            progressPaint.color = getColor(PROGRESS_COLOR)
            canvas.drawRect(rectangle, progressPaint)
        }
    }

    private fun createBackgroundRectangle(finalWidth: Int, finalHeight: Int): RectF {
        return RectF(
            paddingLeft.toFloat(),
            finalHeight.toFloat() - paddingBottom,
            finalWidth.toFloat() - paddingRight,
            paddingTop.toFloat()
        )
    }

    private fun createProgressRectangle(finalWidth: Int, finalHeight: Int): RectF {
        // Starts at the border shifted by the left padding and runs to the right padding edge,
        // covering the part of the bar not yet reached.
        return RectF(
            progressBorder + paddingLeft,
            finalHeight.toFloat() - paddingBottom,
            finalWidth.toFloat() - paddingRight,
            paddingTop.toFloat()
        )
    }

    private fun createBackgroundGradient(finalHeight: Int): Shader {
        // The gradient runs from (paddingLeft, paddingBottom) to (progressBorder, height -
        // paddingTop), and CLAMP extends the end colors past those points.
        return LinearGradient(
            paddingLeft.toFloat(),
            paddingBottom.toFloat(),
            progressBorder,
            finalHeight.toFloat() - paddingTop,
            resources.getIntArray(R.array.ypay_linear_gradient_plus_glyph),
            null,
            Shader.TileMode.CLAMP
        )
    }

    private class SavedState : BaseSavedState {
        var currentProgress: Int = 0

        constructor(superState: Parcelable) : super(superState)

        /**
         * Reads values in the order writeToParcel writes them: parent state first, then the
         * progress.
         */
        constructor(source: Parcel) : super(source) {
            currentProgress = source.readInt()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(currentProgress)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState = SavedState(source)
                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }

    private class RoundCornersOutlineProvider(private val cornerRadius: Float = 0F) : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline?) {
            outline?.setRoundRect(
                view.paddingLeft,
                view.paddingTop,
                view.width - view.paddingRight,
                view.height - view.paddingBottom,
                cornerRadius
            )
            // Clipping is switched on when the outline is requested, so drawing is cut to the
            // rounded rectangle.
            view.clipToOutline = true
        }
    }

    private companion object {

        const val DEFAULT_MAX_PROGRESS = 3000

        /**
         * This is a color resource id, resolved to a color on each draw through getColor.
         */
        val PROGRESS_COLOR = R.color.ypay_default_50
    }
}
