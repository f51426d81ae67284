/*
 * Runnable that defers one call, chosen by type, on a target with an argument and a timestamp.
 * Type 0 goes to CrashlyticsCore, 1 to a video event dispatcher, 2 to bj3, 3 to an analytics step,
 * 4 to n5 with a Thread, 5 to pq0 with two functions, and any other type to a static r method.
 * Each case casts target and argument, so a mismatched pair throws ClassCastException when run.
 */
package unnamed;

import android.content.Context;

import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

import kotlin.jvm.functions.Function0;

public final class DispatchRunnable8 implements Runnable {
    public final int type;
    public final long timestamp;
    public final Object target;
    public final Object argument;

    /**
     * Sets type 5, whose case casts both objects to Function0, so the gv1 and hv1 values passed
     * here must implement it.
     */
    public DispatchRunnable8(long timestamp, yads.gv1 gv1Data, yads.hv1 hv1Data) {
        this.type = 5;
        this.timestamp = timestamp;
        this.target = gv1Data;
        this.argument = hv1Data;
    }

    public DispatchRunnable8(CrashlyticsCore core, long timestamp, String data) {
        this.type = 0;
        this.target = core;
        this.timestamp = timestamp;
        this.argument = data;
    }

    /**
     * General form: callers pick the type and must pass a target and argument of the types that
     * case casts to.
     */
    public DispatchRunnable8(Object target, Object argument, long timestamp, int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        int action = this.type;
        long time = this.timestamp;
        Object data = this.argument;
        Object target = this.target;

        switch (action) {
            case 0: {
                CrashlyticsCore.e((CrashlyticsCore) target, time, (String) data);
                break;
            }
            case 1: {
                VideoRendererEventListener.EventDispatcher.d((VideoRendererEventListener.EventDispatcher) target, data, time);
                break;
            }
            case 2: {
                ((yads.bj3) target).a(data, time);
                break;
            }
            case 3: {
                io.bidmachine.media3.exoplayer.p player = ((io.bidmachine.media3.exoplayer.audio.h) target).b;
                int sdkVersion = io.bidmachine.media3.common.util.u.a_3;
                io.bidmachine.media3.exoplayer.s exoPlayer = player.b;
                io.bidmachine.media3.exoplayer.analytics.f analyticsCollector = exoPlayer.s_2;
                // The same y() result goes both to z with code 26 and into the callback, which
                // also carries data and time.
                io.bidmachine.media3.exoplayer.analytics.a time2 = analyticsCollector.y();

                AnalyticsEventInvoker listenerCallback = new AnalyticsEventInvoker(time2, data, time);
                analyticsCollector.z(time2, 26, listenerCallback);
                // This compares references, not equals: the second dispatch with code 26 happens
                // only when data is exactly the object held in Q.
                if (exoPlayer.Q == data) {
                    exoPlayer.m.e(26, new io.bidmachine.ads.networks.adaptiverendering.e(24));
                }
                break;
            }
            case 4: {
                Thread thread = (Thread) data;
                com.applovin.impl.n5.a((com.applovin.impl.n5) target, thread, time);
                break;
            }
            case 5: {
                Function0 isEnabled = (Function0) target;
                Function0 message = (Function0) data;
                yads.pq0.a(time, isEnabled, message);
                break;
            }
            default: {
                com.inmobi.media.r.a((com.inmobi.media.f5) target, (Context) data, time);
                break;
            }
        }
    }
}
