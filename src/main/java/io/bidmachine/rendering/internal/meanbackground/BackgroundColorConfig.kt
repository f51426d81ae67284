/*
 * Carries an optional background color and three float thresholds, which MeanBackgroundModule
 * fills from its params; toString prints them under the name Config.
 */
package io.bidmachine.rendering.internal.meanbackground

internal data class BackgroundColorConfig(
    val backgroundColor: Int?,
    val alphaThreshold: Float,
    val tolerance: Float,
    val brightnessThreshold: Float,
) {
    override fun toString(): String =
        "Config(backgroundColor=$backgroundColor, alphaThreshold=$alphaThreshold, tolerance=$tolerance, brightnessThreshold=$brightnessThreshold)"
}
