/*
 * Holds the shareable settings of a gradient drawable, so drawables built from it through
 * newDrawable start from the same colors, geometry and tint. The public constructor wraps raw int
 * colors and computes the opacity flags. The copy constructor duplicates another state.
 * isTransparent and hasOpaqueColors are derived values that change only when computeOpacity runs,
 * so it has to be called again after colors, strokeColor, gradientRotation or offsets change.
 */
package io.bidmachine.util.gradient

import android.content.res.ColorStateList
import android.graphics.BlendMode
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build

class GradientState : Drawable.ConstantState {

    var changingFlags = 0
    var flags = 0

    val type: Int
    var colors: Array<ColorStateList?>? = null
    var strokeColor: ColorStateList? = null
    var fillColor: ColorStateList? = null
    var positions: FloatArray? = null
    var colorIndex = -1
    var gradientRotation = 0f
    var offsets: FloatArray? = null
    var bounds: Rect? = null
    var width = -1
    var height = -1
    var strokeWidth = 3f
    var cornerRadius = 9f

    var orientation = -1
    var shape = -1
    var dither = false
    var centerX = 0.5f
    var centerY = 0.5f
    var radius = 0.5f
    var alphaValue = 0
    var isTransparent = false
    var hasOpaqueColors = false
    var tintList: ColorStateList? = null
    /**
     * BlendMode.SRC_IN exists only from API 29, so older devices keep null.
     */
    var blendMode: BlendMode? = if (Build.VERSION.SDK_INT >= 29) BlendMode.SRC_IN else null

    constructor(
        type: Int,
        colors: IntArray?
    ) {
        this.type = type
        // Each int color becomes a single-state list through ColorStateList.valueOf; a null array
        // leaves colors null.
        this.colors = colors?.let { colors -> Array(colors.size) { ColorStateList.valueOf(colors[it]) } }
        strokeColor = null
        computeOpacity()
    }

    /**
     * A null state throws NullPointerException. The arrays and the Rect are copied, so edits here
     * leave the source alone, but the ColorStateList objects themselves are shared.
     */
    internal constructor(state: GradientState?) {
        changingFlags = state!!.changingFlags
        flags = state.flags
        type = state.type
        colors = state.colors?.clone()
        strokeColor = state.strokeColor
        fillColor = state.fillColor
        positions = state.positions?.clone()
        colorIndex = state.colorIndex
        gradientRotation = state.gradientRotation
        offsets = state.offsets?.clone()
        bounds = state.bounds?.let { Rect(it) }
        width = state.width
        height = state.height
        strokeWidth = state.strokeWidth
        cornerRadius = state.cornerRadius
        orientation = state.orientation
        shape = state.shape
        dither = state.dither
        centerX = state.centerX
        centerY = state.centerY
        radius = state.radius
        alphaValue = state.alphaValue
        isTransparent = state.isTransparent
        hasOpaqueColors = state.hasOpaqueColors
        tintList = state.tintList
        blendMode = state.blendMode
    }

    fun computeOpacity() {
        isTransparent = false
        hasOpaqueColors = false
        if (colors == null && strokeColor == null) {
            return
        }
        // This is true when any non-null default color has an alpha byte other than 0xFF. For
        // example, 0x80FF0000 shifted right by 24 and masked gives 0x80, so it counts, while null
        // entries never do. The result is null when colors is null.
        var colorIsOpaque = colors?.any { colorStateList ->
            val color = colorStateList?.defaultColor
            if (color == null) false else ((color shr 24) and 0xFF) != 0xFF
        }
        // This branch is reached when no color was translucent, including when only strokeColor is
        // set. isTransparent then also needs a zero or negative rotation and no offsets.
        if (colorIsOpaque != true) {
            hasOpaqueColors = true
            isTransparent = gradientRotation <= 0 && offsets == null
        }
    }

    /**
     * Merges the state's own flags with those of each color list that is set, treating an absent
     * list as 0.
     */
    override fun getChangingConfigurations(): Int {
        return (changingFlags
                or (fillColor?.getChangingConfigurations()
            ?: 0)
                or (strokeColor?.getChangingConfigurations()
            ?: 0)
                or (tintList?.getChangingConfigurations() ?: 0))
    }

    override fun newDrawable(): Drawable {
        return GradientDrawable(this)
    }

}
