/*
 * A mutable bundle of optional values attached to a tracked event: an enabled flag, a label, an
 * amount and protobuf Struct fields. EventTracker reads these fields and builds the Struct when
 * the event finishes.
 */
package io.bidmachine.tracking;

import androidx.annotation.Nullable;

import com.explorestack.protobuf.Struct;
import com.explorestack.protobuf.Value;

import java.util.Map;
import java.util.Set;

public final class TrackingData {
    public boolean enabled;
    @Nullable
    public String label;
    @Nullable
    public Double amount;

    public Struct.Builder fieldsBuilder;
    /**
     * The builder is created on the first call and reused after that. Entries whose value converts
     * to null are skipped, and a repeated key replaces the earlier field.
     */
    public final void addFields(Map source) {
        Struct.Builder fieldsBuilder = this.fieldsBuilder;
        if (fieldsBuilder == null) {
            fieldsBuilder = Struct.newBuilder();
            this.fieldsBuilder = fieldsBuilder;
            fieldsBuilder.getClass();
        }
        for (Map.Entry entry : (Set<Map.Entry>) source.entrySet()) {
            Value value = io.bidmachine.media3.common.audio.c.L(entry.getValue());
            if (value != null) {
                fieldsBuilder.putFields((String) entry.getKey(), value);
            }
        }
    }
}
