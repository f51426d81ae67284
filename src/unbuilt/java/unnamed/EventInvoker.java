/*
 * Deferred listener event that stores up to three objects, an index and a kind, and replays them
 * once a listener is supplied. Through invoke it passes them with the listener to
 * DefaultAnalyticsCollector.j0 for kind 0 or to yads.wb0.a otherwise; through accept it forwards
 * the drm f's a and b fields with the load info, load data and index to the i0 listener's q
 * method.
 */
package unnamed;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class EventInvoker implements ListenerSet.Event, io.bidmachine.media3.common.util.d, yads.of1 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int index;
    public final int kind;

    /**
     * Fixes kind at 1, so invoke on an instance built here takes the default branch rather than
     * the DefaultAnalyticsCollector one.
     */
    public EventInvoker(final io.bidmachine.media3.exoplayer.drm.f first, final io.bidmachine.media3.exoplayer.source.v second,
            final io.bidmachine.media3.exoplayer.source.a0 third, final int index) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.index = index;
    }

    public EventInvoker(final Object first, final int index, final Object second, final Object third, final int kind) {
        this.kind = kind;
        this.first = first;
        this.index = index;
        this.second = second;
        this.third = third;
    }

    @Override
    public void accept(final Object o) {
        final io.bidmachine.media3.exoplayer.drm.f f = (io.bidmachine.media3.exoplayer.drm.f) this.first;
        ((io.bidmachine.media3.exoplayer.source.i0) o).q(f.a, f.b, (io.bidmachine.media3.exoplayer.source.v) this.second,
                (io.bidmachine.media3.exoplayer.source.a0) this.third, this.index);
    }

    @Override
    public void invoke(final Object o) {
        switch (this.kind) {
            case 0: {
                DefaultAnalyticsCollector.j0((AnalyticsListener.EventTime) this.first, this.index,
                        (Player.PositionInfo) this.second, (Player.PositionInfo) this.third, (AnalyticsListener) o);
                break;
            }
            default: {
                yads.wb0.a((yads.qd) this.first, this.index, (yads.xe2) this.second, (yads.xe2) this.third, (yads.sd) o);
                break;
            }
        }
    }
}
