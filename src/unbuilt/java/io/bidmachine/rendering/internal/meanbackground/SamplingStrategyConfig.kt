/*
 * Wraps a sampling strategy with a fixed 35 px minimum, which hashCode includes but the generated
 * equals ignores, because it sits outside the constructor.
 */
package io.bidmachine.rendering.internal.meanbackground

internal data class SamplingStrategyConfig(
    val samplingStrategy: io.bidmachine.media3.container.k,
) {
    val minContentDimensionPx = 35

    override fun hashCode(): Int = 31 * minContentDimensionPx.hashCode() + samplingStrategy.hashCode()

    override fun toString(): String =
        "Config(minContentDimensionPx=$minContentDimensionPx, samplingStrategy=$samplingStrategy)"
}
