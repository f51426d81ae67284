/*
 * Builds a PlayerId tied to a media metrics log session. When the platform metrics listener cannot
 * be created, it logs a warning and falls back to a default session id.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.DoNotInline;

import com.google.android.exoplayer2.analytics.MediaMetricsListener;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.util.Log;

/**
 * Helper class for running {@link MediaMetricsListener} related functionality.
 */
public abstract class MediaMetricsHelper {

  @DoNotInline
  public static PlayerId createPlayerId(
      Context context, com.google.android.exoplayer2.d player, boolean onForeground) {
    MediaMetricsListener playerIdListener =
        MediaMetricsListener.create(context);
    if (playerIdListener == null) {
      Log.w("ExoPlayerImpl", "MediaMetricsService unavailable.");
      return new PlayerId(LogSessionIdProvider.getDefault());
    }
    // The listener is added to the player only when onForeground is true, but its session id is
    // used in either case.
    if (onForeground) {
      player.addAnalyticsListener(playerIdListener);
    }
    return new PlayerId(
        playerIdListener.getLogSessionId());
  }
}
