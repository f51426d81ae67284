/*
 * Deferred analytics event that holds an event time, a timestamp and a type code. When run against
 * a listener, it forwards all three to one of four static DefaultAnalyticsCollector handlers.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEventDispatch implements ListenerSet.Event {
    public final int eventType;
    public final AnalyticsListener.EventTime eventTime;
    public final long timestamp;

    /**
     * The arguments come in the order eventTime, timestamp, type, which differs from the field
     * order.
     */
    public AnalyticsEventDispatch(AnalyticsListener.EventTime eventTime, long j, int i) {
        this.eventType = i;
        this.eventTime = eventTime;
        this.timestamp = j;
    }

    @Override
    public final void invoke(Object obj) {
        // Type codes 0, 1 and 2 select S, C and H; any other code, negative included, goes to U.
        switch (this.eventType) {
            case 0:
                DefaultAnalyticsCollector.S(this.eventTime, this.timestamp, (AnalyticsListener) obj);
                return;
            case 1:
                DefaultAnalyticsCollector.C(this.eventTime, this.timestamp, (AnalyticsListener) obj);
                return;
            case 2:
                DefaultAnalyticsCollector.H(this.eventTime, this.timestamp, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.U(this.eventTime, this.timestamp, (AnalyticsListener) obj);
                return;
        }
    }
}
