/*
 * Protobuf lite builder for Metric$Event. Each setter calls copyOnWrite before touching instance,
 * so a message already built from this builder is not changed afterwards.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Timestamp;

import metric.Metric$Event;

public final class MetricEventBuilder extends GeneratedMessageLite.Builder implements LiteMessageOptions {
    public MetricEventBuilder(GeneratedMessageLite generatedmessagelite) {
        super(generatedmessagelite);
    }

    public final void setName2(String s) {
        copyOnWrite();
        ((Metric$Event) instance).setName(s);
    }

    public final void setTimestamp2(Timestamp twitterException) {
        copyOnWrite();
        ((Metric$Event) instance).setTimestamp(twitterException);
    }
}
