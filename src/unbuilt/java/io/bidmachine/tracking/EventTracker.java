/*
 * Tracks when ad events start and finish for each tracking key, then reports and sends each
 * finished event. Pending timings live in a ConcurrentHashMap on the shared session tracker, keyed
 * by getTrackingKey, with each value an EnumMap from TrackEventType to EventTiming. Call
 * eventStart before eventFinish to measure a duration; a finish with no recorded start uses the
 * current time for both ends. A finish reports through MultiTypeHolder.sendEvent and then sends a
 * request to each configured URL through TrackingSender, routing errors to the Error URLs.
 */
package io.bidmachine.tracking;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.explorestack.protobuf.Struct;

import io.bidmachine.AdsType;
import io.bidmachine.ErrorTrackCallback;
import io.bidmachine.ErrorTrackTask;
import io.bidmachine.EventTrackTask;
import io.bidmachine.TrackEventType;
import io.bidmachine.TrackingSender;
import io.bidmachine.core.CoreTasks;
import io.bidmachine.protobuf.AdExtension;
import io.bidmachine.rendering.internal.meanbackground.MultiTypeHolder;
import io.bidmachine.utils.EventError;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class EventTracker extends TrackableObject {

    /**
     * Shared state across trackers. The methods cast it to its concrete type to reach the timing
     * map c_3, the configuration holder b_3 and the sender d_3.
     */
    @NonNull
    private final SessionTracker sessionTracker;

    public EventTracker(Object trackingKey, SessionTracker sessionTracker) {
        super(trackingKey);
        this.sessionTracker = sessionTracker;
    }

    /**
     * Drops every pending timing for this key, so a later eventFinish for any type falls back to
     * current-time timing.
     */
    public void clear() {
        ConcurrentHashMap map = (ConcurrentHashMap) ((com.moloco.sdk.acm.eventprocessing.e) sessionTracker).c_3;
        Object trackingKey = getTrackingKey();
        map.remove(trackingKey);
    }

    @Override
    public void clearEvent(@NonNull TrackEventType type) {
        com.moloco.sdk.acm.eventprocessing.e sessionTracker = (com.moloco.sdk.acm.eventprocessing.e) this.sessionTracker;
        sessionTracker.getClass();
        Object trackingKey = getTrackingKey();
        // A missing entry means nothing was started for this key, so there is nothing to remove.
        Map map = (Map) ((ConcurrentHashMap) sessionTracker.c_3).get(trackingKey);
        if (map != null) {
            map.remove(type);
        }
    }

    @Override
    public void eventFinish(@NonNull TrackEventType type, @Nullable AdsType adsType, @Nullable TrackingData trackingData, @Nullable EventError error) {
        com.moloco.sdk.acm.eventprocessing.e sessionTracker = (com.moloco.sdk.acm.eventprocessing.e) this.sessionTracker;
        sessionTracker.getClass();
        Object trackingKey = getTrackingKey();
        ConcurrentHashMap map = (ConcurrentHashMap) sessionTracker.c_3;
        Map events = (Map) map.get(trackingKey);
        EventTiming timing = null;
        // Timing is used only if a start was recorded. endTime never falls below startTime: a
        // start of 1000 with the clock at 990 gives an end of 1000.
        if (events != null && events.containsKey(type)) {
            timing = (EventTiming) events.get(type);
            if (timing != null) {
                timing.endTime = Math.max(System.currentTimeMillis(), timing.startTime);
            }
            // Removing the type lets a later eventStart record a fresh timing. The key's map is
            // dropped once empty so idle keys do not accumulate.
            events.remove(type);
            if (events.isEmpty()) {
                map.remove(getTrackingKey());
            }
        }
        MultiTypeHolder holder = (MultiTypeHolder) sessionTracker.b_3;
        type.getClass();
        // An error with shouldTrack false skips both this report and the URL sending below. No
        // error, or a trackable error, is reported.
        if (error == null || error.shouldTrack) {
            long startTime;
            long endTime;
            if (timing != null) {
                startTime = timing.startTime;
                endTime = timing.endTime;
            } else {
                // With no recorded start, the reported duration is zero.
                long currentTimeMillis = System.currentTimeMillis();
                startTime = currentTimeMillis;
                endTime = currentTimeMillis;
            }
            Struct struct;
            boolean enabled;
            String label;
            Double amount;
            if (trackingData != null) {
                enabled = trackingData.enabled;
                label = trackingData.label;
                amount = trackingData.amount;
                Struct.Builder fieldsBuilder = trackingData.fieldsBuilder;
                if (fieldsBuilder != null) {
                    struct = fieldsBuilder.build();
                } else {
                    struct = null;
                }
            } else {
                // Without tracking data, the event is reported as disabled with no label, amount
                // or fields.
                enabled = false;
                label = null;
                amount = null;
                struct = null;
            }
            int actionValue = type.getActionValue();
            // Fall back to the session-wide event configuration.
            if (!MultiTypeHolder.sendEvent(this.getEventConfiguration(), actionValue, enabled, startTime, endTime, adsType, label, amount, struct, error)) {
                MultiTypeHolder.sendEvent((AdExtension.EventConfiguration) holder.value, actionValue, enabled, startTime, endTime, adsType, label, amount, struct, error);
            }
        }
        ((TrackingSender) sessionTracker.d_3).getClass();
        // For errors, the Error URLs receive the error code. The TrackingError URLs and the timing
        // go to ErrorTrackCallback.
        if (error != null) {
            ArrayList errorUrls = TrackingSender.getUrls(this, TrackEventType.Error);
            ArrayList trackingErrorUrls = TrackingSender.getUrls(this, TrackEventType.TrackingError);
            int actionValue = type.getActionValue();
            if (errorUrls != null && error.shouldTrack) {
                // Runs once per call, before the per-URL requests, and only when Error URLs exist
                // and the error is trackable.
                CoreTasks.run(new ErrorTrackTask(actionValue, error, 0));
                int size = errorUrls.size();
                for (int i = 0; i < size; i++) {
                    Object url = errorUrls.get(i);
                    TrackingSender.send(TrackingSender.createRequest((String) url, timing, actionValue, error.code, null), new ErrorTrackCallback(trackingErrorUrls, timing));
                }
            }
        } else {
            // On success, the request goes to the URLs registered for this event type, with -1 as
            // the error code and the tracking data attached.
            ArrayList eventUrls = TrackingSender.getUrls(this, type);
            ArrayList trackingErrorUrls = TrackingSender.getUrls(this, TrackEventType.TrackingError);
            if (eventUrls != null) {
                CoreTasks.run(new EventTrackTask(type, 3));
                int size = eventUrls.size();
                for (int i = 0; i < size; i++) {
                    Object url = eventUrls.get(i);
                    // timing is null here when no start was recorded for the type.
                    TrackingSender.send(TrackingSender.createRequest((String) url, timing, type.getActionValue(), -1, trackingData), new com.moloco.sdk.acm.eventprocessing.e(trackingErrorUrls, timing, type));
                }
            }
        }
    }

    @Override
    public void eventStart(@NonNull TrackEventType type, @Nullable EventTiming timing) {
        com.moloco.sdk.acm.eventprocessing.e sessionTracker = (com.moloco.sdk.acm.eventprocessing.e) this.sessionTracker;
        sessionTracker.getClass();
        ConcurrentHashMap map = (ConcurrentHashMap) sessionTracker.c_3;
        Object trackingKey = getTrackingKey();
        Map events = (Map) map.get(trackingKey);
        // The first event for a key creates its EnumMap inside the shared map.
        if (events == null) {
            events = new EnumMap(TrackEventType.class);
            map.put(trackingKey, events);
        }
        // A repeated start for a type still pending is ignored, so the first start time stands. A
        // null timing is replaced by a new EventTiming.
        if (!events.containsKey(type)) {
            if (timing == null) {
                timing = new EventTiming();
            }
            events.put(type, timing);
        }
    }
}
