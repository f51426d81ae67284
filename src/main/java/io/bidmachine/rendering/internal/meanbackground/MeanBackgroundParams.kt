/*
 * Default tuning values for background sampling: a 200..512 px dimension range, a 5 px offset cap,
 * a 25 px sample cap, a 1..8 px step range and three detector thresholds. The module reads both
 * ends of the inclusive ranges through first and last, so 200..512 yields 200 and 512.
 */
package io.bidmachine.rendering.internal.meanbackground

import kotlin.ranges.IntRange

internal data class MeanBackgroundParams(
    val dimensionsRangePx: IntRange = IntRange(200, 512),
    val maxOffsetPx: Int = 5,
    val maxSampleSizePx: Int = 25,
    val sampleStepRangePx: IntRange = IntRange(1, 8),

    val detectorAlphaThreshold: Float = 0.01f,
    val detectorTolerance: Float = 0.02f,
    val detectorBrightnessThreshold: Float = 0.04f,
) {
    override fun toString(): String =
        "Config(dimensionsRangePx=$dimensionsRangePx, maxOffsetPx=$maxOffsetPx, maxSampleSizePx=$maxSampleSizePx, sampleStepRangePx=$sampleStepRangePx, detectorAlphaThreshold=$detectorAlphaThreshold, detectorTolerance=$detectorTolerance, detectorBrightnessThreshold=$detectorBrightnessThreshold)"
}
