/*
 * Carries an ExoPlayer analytics event time and a numeric event type so that a ListenerSet can
 * deliver the event to each AnalyticsListener. On invoke, the type selects which static method of
 * DefaultAnalyticsCollector receives the time and the listener. Types 0 to 5 each have their own
 * target, and every other value shares one.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEvent implements ListenerSet.Event {
    public final int eventType;
    public final AnalyticsListener.EventTime eventTime;

    public AnalyticsEvent(AnalyticsListener.EventTime eventTime, int eventType) {
        this.eventType = eventType;
        this.eventTime = eventTime;
    }

    @Override
    public final void invoke(Object listener) {
        int eventType = this.eventType;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        // The listener arrives as Object, so anything that is not an AnalyticsListener throws
        // ClassCastException here.
        AnalyticsListener l = (AnalyticsListener) listener;
        switch (eventType) {
            case 0:
                DefaultAnalyticsCollector.l0(eventTime, l);
                return;
            case 1:
                DefaultAnalyticsCollector.I(eventTime, l);
                return;
            case 2:
                DefaultAnalyticsCollector.j(eventTime, l);
                return;
            case 3:
                DefaultAnalyticsCollector.N(eventTime, l);
                return;
            case 4:
                DefaultAnalyticsCollector.B(eventTime, l);
                return;
            case 5:
                DefaultAnalyticsCollector.r0(eventTime, l);
                return;
            // Any type outside 0 to 5, negatives included, ends up here.
            default:
                DefaultAnalyticsCollector.k0(eventTime, l);
        }
    }
}
