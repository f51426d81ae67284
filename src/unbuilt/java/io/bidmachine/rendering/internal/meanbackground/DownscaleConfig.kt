/*
 * Holds the min and max dimensions for downscaling, plus a fixed RGB_565 bitmap config and the
 * default scaling strategy. Those two fixed fields sit outside the constructor, so the generated
 * equals ignores them while hashCode mixes them in. Both are constants, so equal objects still
 * hash alike.
 */
package io.bidmachine.rendering.internal.meanbackground

import android.graphics.Bitmap

internal data class DownscaleConfig(
    val minDimensionPx: Int,
    val maxDimensionPx: Int,
) {
    val bitmapConfig = Bitmap.Config.RGB_565
    val scalingStrategy = ScalingStrategy.DEFAULT

    override fun hashCode(): Int {
        var result = bitmapConfig.hashCode()
        result = 31 * result + minDimensionPx.hashCode()
        result = 31 * result + maxDimensionPx.hashCode()
        return 31 * result + scalingStrategy.hashCode()
    }

    override fun toString(): String =
        "Config(bitmapConfig=$bitmapConfig, minDimensionPx=$minDimensionPx, maxDimensionPx=$maxDimensionPx, scalingStrategy=$scalingStrategy)"
}
