/*
 * Hands a player's log session id to a MediaParser, skipping the NONE sentinel so the parser's own
 * setting is left alone.
 */
package unnamed;

import android.media.MediaParser;
import android.media.metrics.LogSessionId;

import androidx.annotation.DoNotInline;

import com.google.android.exoplayer2.analytics.PlayerId;

public abstract class MediaParserSessionHelper {
    /**
     * Kept as a separate non-inlined method so the newer-API MediaParser calls stay isolated.
     */
    @DoNotInline
    public static void applyLogSessionId(MediaParser parser, PlayerId playerId) {
        LogSessionId logSessionId = playerId.getLogSessionId();
        if (!logSessionId.equals(LogSessionId.LOG_SESSION_ID_NONE)) {
            parser.setLogSessionId(logSessionId);
        }
    }
}
