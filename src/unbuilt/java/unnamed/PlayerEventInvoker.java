/*
 * Delivers one player change from a stored snapshot to each listener a ListenerSet passes in. The
 * event type chooses which Player.Listener callback runs and which snapshot field it receives.
 * Type 3 fires both the older and newer loading callbacks with the same flag. Type 7 derives the
 * playing flag from the whole snapshot, and any type outside 0 to 7 reports playback parameters.
 */
package unnamed;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

public final class PlayerEventInvoker implements ListenerSet.Event {
   /**
    * 0 is error changed, 1 error, 2 tracks, 3 loading, 4 play-when-ready with state, 5 playback
    * state, 6 suppression reason and 7 is playing.
    */
   public final int eventType;
   public final PlayerSnapshot state;

   public PlayerEventInvoker(PlayerSnapshot state, int eventType) {
      this.eventType = eventType;
      this.state = state;
   }

   @Override
   public void invoke(Object listener) {
      switch(this.eventType) {
         case 0:
            ((Player.Listener)listener).onPlayerErrorChanged(this.state.playerError);
            break;
         case 1:
            ((Player.Listener)listener).onPlayerError(this.state.playerError);
            break;
         case 2:
            ((Player.Listener)listener).onTracksChanged(this.state.trackInfo.tracks);
            break;
         case 3:
            ((Player.Listener)listener).onLoadingChanged(this.state.isLoading);
            ((Player.Listener)listener).onIsLoadingChanged(this.state.isLoading);
            break;
         case 4:
            ((Player.Listener)listener).onPlayerStateChanged(this.state.playWhenReady, this.state.playbackState);
            break;
         case 5:
            ((Player.Listener)listener).onPlaybackStateChanged(this.state.playbackState);
            break;
         case 6:
            ((Player.Listener)listener).onPlaybackSuppressionReasonChanged(this.state.suppressionReason);
            break;
         case 7:
            ((Player.Listener)listener).onIsPlayingChanged(com.google.android.exoplayer2.d.j(this.state));
            break;
         default:
            ((Player.Listener)listener).onPlaybackParametersChanged(this.state.playbackParameters);
      }

   }
}
