/*
 * Picks a scale factor and a sample size for fitting a source image into a target size, chosen by
 * strategyId. Ids 1 and 2 compute the ratio themselves, id 0 defers to CENTER_OUTSIDE and caps its
 * result at 1, and id 3 always returns 1. The option field exposes the choice as a Glide in-memory
 * option.
 */
package unnamed;

public final class DownsampleStrategy {
    public static final DownsampleStrategy CENTER_OUTSIDE = new DownsampleStrategy(2);
    public static final DownsampleStrategy AT_LEAST = new DownsampleStrategy(0);
    public static final DownsampleStrategy AT_MOST = new DownsampleStrategy(1);
    public static final DownsampleStrategy NONE = new DownsampleStrategy(3);
    public static final DownsampleStrategy DEFAULT = AT_MOST;
    /**
     * In-memory Glide option under this key; when unset, DEFAULT (AT_MOST, id 1) applies.
     */
    public static final com.bumptech.glide.load.Option option = com.bumptech.glide.load.Option.memory("com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy", DEFAULT);
    public static final boolean SCALING_ENABLED = true;
    public final int strategyId;

    public DownsampleStrategy(int strategyId) {
        this.strategyId = strategyId;
    }

    /**
     * Example with source 400x200 and target 100x100: id 2 gives min(0.25, 0.5) = 0.25, id 1 gives
     * max = 0.5, id 0 gives min(1, 0.25) = 0.25, and id 3 gives 1. Float division by a zero source
     * size yields infinity rather than throwing.
     */
    public final float getScaleFactor(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight) {
        float scaleFactor;
        int id = this.strategyId;
        if (id == 0) {
            return Math.min(1.0f, CENTER_OUTSIDE.getScaleFactor(sourceWidth, sourceHeight, targetWidth, targetHeight));
        }
        if (id != 1) {
            if (id == 2) {
                if (SCALING_ENABLED) {
                    scaleFactor = Math.min((float) targetWidth / sourceWidth, (float) targetHeight / sourceHeight);
                } else {
                    // Power-of-two path, used only when SCALING_ENABLED is false: 400x200 into
                    // 100x100 gives max(2, 4) = 4, highestOneBit is 4, factor 0.25; this integer
                    // division throws if a target size is zero.
                    int max = Math.max(sourceHeight / targetHeight, sourceWidth / targetWidth);
                    if (max == 0) {
                        scaleFactor = 1.0f;
                    } else {
                        int highestOneBit = Integer.highestOneBit(max);
                        scaleFactor = 1.0f / highestOneBit;
                    }
                }
                return scaleFactor;
            }
            return 1.0f;
        }
        return Math.max((float) targetWidth / sourceWidth, (float) targetHeight / sourceHeight);
    }

    public final int getSampleSize(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight) {
        int id = this.strategyId;
        // With SCALING_ENABLED true, every branch ends at 2, including id 0's delegation to
        // CENTER_OUTSIDE.
        return id != 0 ? id != 1 ? id != 2 ? 2 : SCALING_ENABLED ? 2 : 1 : 2 : getScaleFactor(sourceWidth, sourceHeight, targetWidth, targetHeight) != 1.0f ? CENTER_OUTSIDE.getSampleSize(sourceWidth, sourceHeight, targetWidth, targetHeight) : 2;
    }
}
