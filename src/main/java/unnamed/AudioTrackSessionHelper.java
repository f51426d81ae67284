/*
 * Attaches a player's log session id to an AudioTrack so the platform can relate the track's
 * metrics to that player.
 */
package unnamed;

import android.media.AudioTrack;
import android.media.metrics.LogSessionId;

import androidx.annotation.DoNotInline;

import com.google.android.exoplayer2.analytics.PlayerId;

public abstract class AudioTrackSessionHelper {
    @DoNotInline
    public static void setLogSessionId(AudioTrack audioTrack, PlayerId playerId) {
        LogSessionId logSessionId = playerId.getLogSessionId();
        // The none id is skipped, which leaves the track untagged.
        if (!logSessionId.equals(LogSessionId.LOG_SESSION_ID_NONE)) {
            audioTrack.setLogSessionId(logSessionId);
        }
    }
}
