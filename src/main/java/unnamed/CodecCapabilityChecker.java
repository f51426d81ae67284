/*
 * Rates a codec's video capabilities against a requested width, height and frame rate by checking
 * the performance points the codec reports, and gives a three-level result.
 */
package unnamed;

import android.media.MediaCodecInfo;

import androidx.annotation.DoNotInline;

import java.util.List;

public abstract class CodecCapabilityChecker {
    /** Returns 0 if no performance points are reported, 2 if one covers the requested format, else 1. */
    @DoNotInline
    public static int supportLevel(
            MediaCodecInfo.VideoCapabilities videoCapabilities,
            int width,
            int height,
            double frameRate) {
        List<MediaCodecInfo.VideoCapabilities.PerformancePoint> supportedPerformancePoints;
        // A null or empty list means the codec publishes no performance points, so the level
        // cannot be judged and 0 is returned.
        if ((supportedPerformancePoints = videoCapabilities.getSupportedPerformancePoints()) == null
                || supportedPerformancePoints.isEmpty()) {
            return 0;
        }
        MediaCodecInfo.VideoCapabilities.PerformancePoint requestedPoint =
                new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, (int) frameRate);
        for (int i = 0; i < supportedPerformancePoints.size(); i++) {
            if (supportedPerformancePoints.get(i).covers(requestedPoint)) {
                return 2;
            }
        }
        return 1;
    }
}
