/*
 * Listener-set event that carries a target and a float, and on each invoke passes them with the
 * listener to one of two static handlers chosen by kind.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEventInvoker implements ListenerSet.Event, yads.of1 {
    /**
     * 0 routes to DefaultAnalyticsCollector.w with an EventTime target; any other value routes to
     * yads.wb0.a, with target and listener cast to match.
     */
    public final int kind;
    public final Object target;
    public final float value;

    public AnalyticsEventInvoker(Object obj, float f, int i) {
        this.kind = i;
        this.target = obj;
        this.value = f;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DefaultAnalyticsCollector.w((AnalyticsListener.EventTime) this.target, this.value, (AnalyticsListener) obj);
                return;
            default:
                yads.wb0.a((yads.qd) this.target, this.value, (yads.sd) obj);
                return;
        }
    }
}
