/*
 * Relays player events to a debug text helper: play-when-ready changes, playback state changes and
 * position discontinuities all call updateAndPost, and so does run, which lets the same object be
 * posted as a Runnable for repeated refreshes. Event arguments are ignored.
 */
package unnamed;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.DebugTextViewHelper;

public final class DebugTextUpdater implements Player.Listener, Runnable {
    public DebugTextUpdater(DebugTextViewHelper debugTextViewHelper) {
        helper = debugTextViewHelper;
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean z, int i) {
        helper.updateAndPost();
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
        helper.updateAndPost();
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int i) {
        helper.updateAndPost();
    }

    @Override
    public final void run() {
        helper.updateAndPost();
    }
    public final DebugTextViewHelper helper;
}
