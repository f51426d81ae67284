/*
 * Groups offset and sample-size limits with a sampling strategy; the module fills it with 5, 25
 * and a 512-based strategy.
 */
package io.bidmachine.rendering.internal.meanbackground

internal data class SampleConfig(
    val maxOffsetPx: Int,
    val maxSampleSizePx: Int,
    val samplingStrategy: io.bidmachine.media3.container.k,
) {
    override fun toString(): String =
        "Config(maxOffsetPx=$maxOffsetPx, maxSampleSizePx=$maxSampleSizePx, samplingStrategy=$samplingStrategy)"
}
