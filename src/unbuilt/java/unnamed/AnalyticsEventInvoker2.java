/*
 * Delivers one of two analytics callbacks to a listener, chosen by kind. Kind 0 passes the stored
 * event time, window index and two long values to DefaultAnalyticsCollector.p0, and any other kind
 * passes them to DefaultAnalyticsCollector.t. As a ListenerSet.Event, invoke receives the listener
 * as its argument, which is cast to AnalyticsListener.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEventInvoker2 implements ListenerSet.Event {
   public final int kind;
   public final AnalyticsListener.EventTime eventTime;
   public final int windowIndex;
   public final long mediaTimeMs;
   public final long loadTimeMs;

   @Override
   public final void invoke(Object obj) {
      switch (this.kind) {
         case 0:
            long what = this.loadTimeMs;
            AnalyticsListener listener = (AnalyticsListener) obj;
            DefaultAnalyticsCollector.p0(this.eventTime, this.windowIndex, this.mediaTimeMs, what, listener);
            break;
         case 1:
         // Kind 1 and any unrecognised kind share this branch, so only kind 0 reaches p0.
         default:
            long duration = this.loadTimeMs;
            AnalyticsListener event = (AnalyticsListener) obj;
            DefaultAnalyticsCollector.t(this.eventTime, this.windowIndex, this.mediaTimeMs, duration, event);
      }
   }

   public AnalyticsEventInvoker2(
         AnalyticsListener.EventTime eventTime,
         int windowIndex,
         long mediaTimeMs,
         long loadTimeMs,
         int kind) {
      this.kind = kind;
      this.eventTime = eventTime;
      this.windowIndex = windowIndex;
      this.mediaTimeMs = mediaTimeMs;
      this.loadTimeMs = loadTimeMs;
   }
}
