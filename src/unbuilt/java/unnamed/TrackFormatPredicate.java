/*
 * Adapts the static DefaultTrackSelector.a into an ObjectPredicate, passing the stored selector
 * and each tested object cast to Format.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public final class TrackFormatPredicate implements ObjectPredicate {
    public final DefaultTrackSelector trackSelector;

    public TrackFormatPredicate(DefaultTrackSelector trackSelector) {
        this.trackSelector = trackSelector;
    }

    @Override // unnamed.ObjectPredicate
    public final boolean apply(Object obj) {
        // An object that is not a Format throws ClassCastException here.
        return DefaultTrackSelector.a(this.trackSelector, (Format) obj);
    }
}
