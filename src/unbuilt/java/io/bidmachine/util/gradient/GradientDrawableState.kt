/*
 * Holds the shared settings for a gradient or solid shape drawable: colors, stroke, corners,
 * padding, size, gradient center and radius, tint and opacity flags. One constructor builds a
 * state from a shape and raw color ints and works out opacity; the other copies an existing state.
 * newDrawable creates a GradientStateDrawable from this state. The opacity flags are only correct
 * after updateOpacity runs, so call it after changing colors, corners or thickness ratio.
 */
package io.bidmachine.util.gradient

import android.content.res.ColorStateList
import android.graphics.BlendMode
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build

class GradientDrawableState : Drawable.ConstantState {

    @JvmField
    val shape: Int
    @JvmField
    var gradientColors: Array<ColorStateList?>? = null
    @JvmField
    var solidColor: ColorStateList? = null
    @JvmField
    var changingConfigs = 0
    @JvmField
    var flags = 0
    @JvmField
    var strokeColor: ColorStateList? = null
    @JvmField
    var radii: FloatArray? = null
    @JvmField
    var padding: Rect? = null
    @JvmField
    var type = -1
    @JvmField
    var width = -1
    @JvmField
    var height = -1
    @JvmField
    var strokeDashWidth = 3.0f
    @JvmField
    var strokeDashGap = 9.0f
    @JvmField
    var innerRadius = -1
    @JvmField
    var thickness = -1
    @JvmField
    var thicknessRatio = 0.0f
    @JvmField
    var cornerRadii: FloatArray? = null
    @JvmField
    var centerX = 0.5f
    @JvmField
    var centerY = 0.5f
    @JvmField
    var gradientRadius = 0.5f
    @JvmField
    var tint: ColorStateList? = null
    @JvmField
    var tintBlendMode: BlendMode? = null
    @JvmField
    var dither = false
    @JvmField
    var density = 0
    @JvmField
    var opaque = false
    @JvmField
    var stateful = false

    /**
     * Arrays and padding are copied so the copy can change them without affecting the original;
     * the ColorStateList, tint and blend mode objects stay shared.
     */
    constructor(orig: GradientDrawableState) : super() {
        changingConfigs = orig.changingConfigs
        flags = orig.flags
        shape = orig.shape
        solidColor = orig.solidColor
        strokeColor = orig.strokeColor
        // clone is shallow: the new array holds the same ColorStateList objects.
        gradientColors = orig.gradientColors?.clone()
        radii = orig.radii?.clone()
        type = orig.type
        thicknessRatio = orig.thicknessRatio
        cornerRadii = orig.cornerRadii?.clone()
        padding = orig.padding?.let { Rect(it) }
        width = orig.width
        height = orig.height
        strokeDashWidth = orig.strokeDashWidth
        strokeDashGap = orig.strokeDashGap
        innerRadius = orig.innerRadius
        thickness = orig.thickness
        dither = orig.dither
        centerX = orig.centerX
        centerY = orig.centerY
        gradientRadius = orig.gradientRadius
        density = orig.density
        opaque = orig.opaque
        stateful = orig.stateful
        tint = orig.tint
        tintBlendMode = orig.tintBlendMode
    }

    /**
     * Both flags start false and stay false when the state has no gradient colors and no solid
     * color.
     */
    fun updateOpacity() {
        opaque = false
        stateful = false
        if (gradientColors == null && solidColor == null) return
        // true when at least one gradient color is not fully opaque
        val hasTranslucentColor = gradientColors?.any { colorStateList ->
            colorStateList != null && (colorStateList.defaultColor ushr 24) != 0xFF
        }

        // The check counts as not translucent when it is false, or null because there are no
        // gradient colors. For example, a color of 0x80FF0000 shifts to 0x80, not 0xFF, so it
        // counts as translucent. Even without translucent colors, a positive thickness ratio or
        // any corner radii keep opaque false.
        if (hasTranslucentColor != true) {
            stateful = true
            opaque = thicknessRatio <= 0.0f && cornerRadii == null
        }
    }

    /**
     * Combines the stored configs with those of the stroke, solid and tint color lists.
     */
    override fun getChangingConfigurations(): Int {
        return changingConfigs or (strokeColor?.changingConfigurations ?: 0
                ) or (solidColor?.changingConfigurations ?: 0
                ) or (tint?.changingConfigurations ?: 0)
    }

    override fun newDrawable(): Drawable {
        return GradientStateDrawable(this)
    }

    constructor(shape: Int, gradientColors: IntArray?) : super() {
        // BlendMode only exists from API 29 (Q), so older versions store null.
        tintBlendMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            BlendMode.SRC_IN
        else null
        this.shape = shape
        if (gradientColors != null) {
            // The field is still null here, so a new array the size of the input is allocated.
            // Each int becomes a single-color ColorStateList.
            var temp = this.gradientColors
            if (temp == null || temp.size != gradientColors.size) {
                temp = arrayOfNulls(gradientColors.size)
            }
            for (i in gradientColors.indices) {
                temp[i] = ColorStateList.valueOf(gradientColors[i])
            }
            this.gradientColors = temp
        } else {
            this.gradientColors = null
        }
        solidColor = null
        updateOpacity()
    }

}
