/*
 * A track selection that never adapts: it always reports its first track as selected, with no
 * selection data and a reason of zero, and it ignores every playback update. The group and the
 * track indices go to BaseTrackSelection unchanged.
 */
package unnamed;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;
import com.google.android.exoplayer2.trackselection.BaseTrackSelection;

import java.util.List;

public final class PassiveTrackSelection extends BaseTrackSelection {

    public PassiveTrackSelection(TrackGroup trackGroup, int[] tracks) {
        super(trackGroup, tracks);
    }

    @Override // com.google.android.exoplayer2.trackselection.TrackSelection
    public final int getSelectedIndex() {
        // Index 0 is a position in the track list that the base class holds, not a track index in
        // the group. It stays fixed because updateSelectedTrack below never changes it.
        return 0;
    }

    @Override // com.google.android.exoplayer2.trackselection.TrackSelection
    public final Object getSelectionData() {
        return null;
    }

    @Override // com.google.android.exoplayer2.trackselection.TrackSelection
    public final int getSelectionReason() {
        return 0;
    }

    /**
     * Leaves the selection untouched whatever the position, buffer or queue, so getSelectedIndex
     * keeps returning the same value.
     */
    @Override // com.google.android.exoplayer2.trackselection.BaseTrackSelection, com.google.android.exoplayer2.trackselection.TrackSelection
    public final void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs, List queue, MediaChunkIterator[] mediaChunkIterators) {
    }
}
