/*
 * Carries a position, a finished flag and a kind selector, and serves three callback roles: get
 * builds a log message from position and finished, while invoke passes them to a listener whose
 * type depends on kind.
 */
package unnamed;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

import yads.of1;
import yads.un0;
import yads.we2;

public final class VideoPlayerClosedEvent implements ListenerSet.Event, io.bidmachine.utils.lazy.b, of1 {

    public final int kind;
    public final int position;
    public final boolean finished;

    public VideoPlayerClosedEvent(int position, boolean finished, int kind) {
        this.kind = kind;
        this.position = position;
        this.finished = finished;
    }

    @Override
    public Object get() {
        // E.g. position 1500 and finished true give "MediaView videoPlayerActivityClosed,
        // position: 1500, finished: true".
        return "MediaView videoPlayerActivityClosed, position: " + position + ", finished: " + finished;
    }

    @Override
    public void invoke(Object obj) {
        // kind 0 expects a Player.Listener; any other kind expects a we2 and hands position,
        // finished and the listener to un0.a.
        switch (kind) {
            case 0:
                boolean isVideoGrant = finished;
                Player.Listener listener = (Player.Listener) obj;

                listener.onDeviceVolumeChanged(position, isVideoGrant);
                return;

            default:
                boolean isVideoGrant2 = finished;
                we2 listener2 = (we2) obj;
                un0.a(position, isVideoGrant2, listener2);
        }
    }
}
