/*
 * Event for a ListenerSet that hands a playback error and its event time to each
 * AnalyticsListener. The stored eventType picks which of two static DefaultAnalyticsCollector
 * handlers receives the listener, the error and the event time.
 */
package unnamed;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEvent2 implements ListenerSet.Event {

    public final int eventType;
    public final AnalyticsListener.EventTime eventTime;
    public final PlaybackException error;

    public AnalyticsEvent2(AnalyticsListener.EventTime eventTime, PlaybackException error, int eventType) {
        this.eventType = eventType;
        this.eventTime = eventTime;
        this.error = error;
    }

    @Override
    public void invoke(Object listener) {
        // Only 0 goes to o0; every other value, negative ones included, goes to h.
        switch (eventType) {
            case 0:
                DefaultAnalyticsCollector.o0(eventTime,
                        error,
                        (AnalyticsListener) listener);
                break;
            default:
                DefaultAnalyticsCollector.h(eventTime,
                        error,
                        (AnalyticsListener) listener);
                break;
        }
    }
}
