/*
 * Runs one of many deferred SDK calls chosen by an integer code, so one Runnable class can carry
 * all of them. The constructor captures three argument objects and the code. run switches on the
 * code and casts each argument to the type that branch expects. It then either forwards the
 * arguments to a single method or does a few inline steps, such as removing a map entry, updating
 * a period tracker or filling request builders. Nothing is checked until run, so a wrong pairing
 * of code and arguments shows up only then, as a ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebView;

import com.applovin.sdk.AppLovinPostbackListener;

import io.appmetrica.analytics.idsync.impl.D;
import io.appmetrica.analytics.idsync.internal.model.RequestConfig;
import io.bidmachine.AdPlacementConfig;
import io.bidmachine.AdProcessCallback;
import io.bidmachine.AdRequest;
import io.bidmachine.AdsFormat;
import io.bidmachine.BidMachine;
import io.bidmachine.BidTokenCallback;
import io.bidmachine.DeviceInfo;
import io.bidmachine.protobuf.InitRequest;
import io.bidmachine.protobuf.sdk.MaskedSignals;

import java.util.List;
import java.util.Map;

public final class DelegatingRunnable2 implements Runnable {

    /**
     * Selects the branch in run: 0 to 28 have their own cases, and every other value, negative
     * ones included, falls to the default branch.
     */
    public final int taskType;

    /**
     * The argument slots. The types they need depend on taskType and are enforced only by the
     * casts in run.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * Stores the four values without validation, and taskType comes last in the argument order
     * although it is the first field.
     */
    public DelegatingRunnable2(Object first, Object second, Object third, int taskType) {
        this.taskType = taskType;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                // This case and many later ones only cast the three slots and pass them, in order,
                // to one method, so their behavior lives in that method.
                com.applovin.impl.mediation.h.p((com.applovin.impl.mediation.h) this.first,
                        (com.applovin.impl.c3) this.second, (Runnable) this.third);
                return;
            case 1:
                com.applovin.impl.i2.b((com.applovin.impl.i2) this.first, (com.applovin.impl.h2) this.second,
                        (List) this.third);
                return;
            case 2:
                com.inmobi.media.ic.c((String) this.first, (Map) this.second, (com.inmobi.media.mc) this.third);
                return;
            case 3:
                AdRequest.n((io.bidmachine.c2) this.first, (MaskedSignals.Builder) this.second,
                        (io.bidmachine.internal.y0) this.third);
                return;
            case 4:
                BidMachine.b((BidTokenCallback) this.first, (Context) this.second, (AdPlacementConfig) this.third);
                return;
            case 5: {
                io.bidmachine.ads.networks.gam.h registry = (io.bidmachine.ads.networks.gam.h) this.first;
                io.bidmachine.ads.networks.gam.i task = (io.bidmachine.ads.networks.gam.i) this.second;
                AdsFormat adsFormat = (AdsFormat) this.third;
                // getClass throws NullPointerException for a null registry before task.run is
                // reached, so the task never runs without a registry to clean up.
                registry.getClass();
                task.run();
                // The key is read after task.run, so the value of task.b at that point is the one
                // removed.
                String key = task.b;
                // The removal holds registry.c's monitor. A format with no map in registry.b is
                // skipped, so removing for an unknown format does nothing.
                synchronized (registry.c) {
                    Map map = (Map) registry.b.get(adsFormat);
                    if (map != null) {
                        map.remove(key);
                    }
                }
                return;
            }
            case 6: {
                io.bidmachine.ads.networks.gam.m loader = (io.bidmachine.ads.networks.gam.m) this.first;
                Context context = (Context) this.second;
                com.moloco.sdk.acm.services.e listener = (com.moloco.sdk.acm.services.e) this.third;
                try {
                    // loader.f is set to 2 before loader.d is called, so it keeps that value even
                    // if d throws.
                    loader.f = 2;
                    loader.d(context, listener);
                } catch (Throwable th) {
                    io.bidmachine.core.a.i(th);
                    io.bidmachine.utils.a.e("Exception loading InternalGAM object", th);
                    listener.E();
                }
                return;
            }
            case 7: {
                io.bidmachine.ads.networks.gam.o presenter = (io.bidmachine.ads.networks.gam.o) this.first;
                Activity activity = (Activity) this.second;
                io.bidmachine.ads.networks.gam.d listener = (io.bidmachine.ads.networks.gam.d) this.third;
                try {
                    // This follows the same pattern as case 6, with presenter.f set to 4 before g
                    // is called.
                    presenter.f = 4;
                    presenter.g(activity, listener);
                } catch (Throwable th) {
                    io.bidmachine.core.a.i(th);
                    // The failure reaches the callback through casts: listener must be a gam.c
                    // whose field a is a CallbackHolder with an AdProcessCallback target, or the
                    // cast throws from inside this catch block and leaves run.
                    io.bidmachine.utils.a error = io.bidmachine.utils.a.e("Exception showing InternalGAM object", th);
                    ((AdProcessCallback) ((CallbackHolder) ((io.bidmachine.ads.networks.gam.c) listener).a).target)
                            .processShowFail(error);
                }
                return;
            }
            case 8: {
                io.bidmachine.ads.networks.gam_dynamic.p loader = (io.bidmachine.ads.networks.gam_dynamic.p) this.first;
                Context context = (Context) this.second;
                io.bidmachine.ads.networks.gam_dynamic.d0 listener = (io.bidmachine.ads.networks.gam_dynamic.d0) this.third;
                try {
                    // This mirrors case 6 for this loader: h is set to 2 first, and on failure the
                    // loader and the built error go to listener.a.
                    loader.h = 2;
                    loader.d(context, listener);
                } catch (Throwable th) {
                    io.bidmachine.core.a.i(th);
                    listener.a(loader, io.bidmachine.utils.a.e("Exception loading InternalAd object", th));
                }
                return;
            }
            case 9: {
                io.bidmachine.ads.networks.gam_dynamic.t presenter = (io.bidmachine.ads.networks.gam_dynamic.t) this.first;
                Activity activity = (Activity) this.second;
                io.bidmachine.ads.networks.gam_dynamic.j listener = (io.bidmachine.ads.networks.gam_dynamic.j) this.third;
                // A null presenter throws here, outside the try, so that case escapes run instead
                // of being reported as a show failure.
                presenter.getClass();
                try {
                    presenter.h = 4;
                    presenter.i(activity, listener);
                } catch (Throwable th) {
                    io.bidmachine.core.a.i(th);
                    io.bidmachine.utils.a error = io.bidmachine.utils.a.e("Exception showing InternalAd object", th);
                    ((AdProcessCallback) ((CallbackHolder) ((io.bidmachine.ads.networks.gam_dynamic.g) listener).a).target)
                            .processShowFail(error);
                }
                return;
            }
            case 10: {
                io.bidmachine.media3.exoplayer.f0 playerListener = (io.bidmachine.media3.exoplayer.f0) this.first;
                TimelineInfo timelineInfo = (TimelineInfo) this.second;
                io.bidmachine.media3.exoplayer.source.e0 periodId = (io.bidmachine.media3.exoplayer.source.e0) this.third;
                // The collector, tracker and player are read first, and the player and tracker are
                // both null-checked before the tracker is written, so a null one fails before any
                // partial update.
                io.bidmachine.media3.exoplayer.analytics.f collector = playerListener.c;
                PeriodList periods = timelineInfo.getPeriods();
                UnreadCountHandler tracker = collector.e;
                io.bidmachine.media3.common.o0 player = collector.h;
                player.getClass();
                tracker.getClass();
                // The tracker's queue is replaced wholesale from the new period list.
                tracker.queue = PeriodSequence.copyOf(periods);
                // With a non-empty list, the first period becomes the playing period and periodId
                // the reading period, and periodId is null-checked only on this path. With an
                // empty list, both keep their previous values and only the queue changes.
                if (!periods.isEmpty()) {
                    tracker.playingPeriod = (io.bidmachine.media3.exoplayer.source.e0) periods.get(0);
                    periodId.getClass();
                    tracker.readingPeriod = periodId;
                }
                // currentPeriod is computed only when it is unset, from the player, the new queue,
                // the playing period and the tracker's period. An existing value is kept even
                // though the queue just changed.
                if ((io.bidmachine.media3.exoplayer.source.e0) tracker.currentPeriod == null) {
                    tracker.currentPeriod = UnreadCountHandler.findCurrentPeriod(player, (PeriodSequence) tracker.queue,
                            (io.bidmachine.media3.exoplayer.source.e0) tracker.playingPeriod,
                            (io.bidmachine.media3.common.q0) tracker.period);
                }
                // The timeline update runs last, so it sees the queue and periods set above.
                tracker.updateTimelines(((io.bidmachine.media3.exoplayer.s) player).j());
                return;
            }
            case 11:
                io.bidmachine.media3.ui.b0.a((io.bidmachine.media3.ui.b0) this.first, (SurfaceView) this.second,
                        (io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.c) this.third);
                return;
            case 12: {
                io.bidmachine.rendering.ad.fullscreen.e ad = (io.bidmachine.rendering.ad.fullscreen.e) this.first;
                io.bidmachine.util.viewabilitytracker.model.a state = (io.bidmachine.util.viewabilitytracker.model.a) this.second;
                io.bidmachine.ads.networks.gam_dynamic.e event = (io.bidmachine.ads.networks.gam_dynamic.e) this.third;
                com.moloco.sdk.internal.error.api.a listener = ad.c;
                // When the ad has no listener, the event is dropped without error.
                if (listener != null) {
                    listener.q(ad, state, event);
                }
                return;
            }
            case 13: {
                io.bidmachine.rendering.ad.view.i adView = (io.bidmachine.rendering.ad.view.i) this.first;
                io.bidmachine.util.viewabilitytracker.model.a state = (io.bidmachine.util.viewabilitytracker.model.a) this.second;
                io.bidmachine.ads.networks.gam_dynamic.e event = (io.bidmachine.ads.networks.gam_dynamic.e) this.third;
                io.bidmachine.rendering.ad.a listener = adView.k;
                // This uses the same null-tolerant forwarding as case 12, for the listener held by
                // the ad view.
                if (listener != null) {
                    listener.q(adView, state, event);
                }
                return;
            }
            case 14: {
                io.bidmachine.rendering.measurer.a measurer = (io.bidmachine.rendering.measurer.a) this.first;
                Handler handler = (Handler) this.second;
                Runnable runnable = (Runnable) this.third;
                // measurer.b is cleared right away, before the runnable is queued. Handler.post
                // runs the runnable later on the handler's looper, so the runnable sees the
                // cleared state unless something refills it first.
                measurer.b.clear();
                handler.post(runnable);
                return;
            }
            case 15: {
                io.bidmachine.k2 holder = (io.bidmachine.k2) this.first;
                InitRequest.Builder builder = (InitRequest.Builder) this.second;
                io.bidmachine.c2 initManager = (io.bidmachine.c2) this.third;
                // b0.b is called with holder.a before b0.a, and the result of b0.a becomes the
                // Ifa.
                io.bidmachine.b0.b(holder.a);
                builder.setIfa(io.bidmachine.b0.a(holder.a));
                String ifv = (String) initManager.n.b;
                // TextUtils.isEmpty is true for both null and "", so Ifv is set only when
                // initManager.n.b has at least one character, and otherwise the builder is left
                // untouched.
                if (!TextUtils.isEmpty(ifv)) {
                    builder.setIfv(ifv);
                }
                return;
            }
            case 16: {
                DeviceInfo deviceInfo = (DeviceInfo) this.first;
                MaskedSignals.Builder builder = (MaskedSignals.Builder) this.second;
                io.bidmachine.internal.y0 masker = (io.bidmachine.internal.y0) this.third;
                String model = deviceInfo.getModel();
                int utilFlag = io.bidmachine.util.o.a;
                // Model and HWV are handled independently: each is set only when non-null, after
                // passing through g2.P, then the masker, then c.G.
                if (model != null) {
                    builder.setModel(io.bidmachine.media3.common.audio.c.G(masker.a(io.bidmachine.g2.P(model))));
                }
                String hwv = deviceInfo.getHWV();
                if (hwv != null) {
                    builder.setHwv(io.bidmachine.media3.common.audio.c.G(masker.a(io.bidmachine.g2.P(hwv))));
                }
                return;
            }
            case 17: {
                Context context = (Context) this.first;
                String value = (String) this.second;
                io.bidmachine.util.d callback = (io.bidmachine.util.d) this.third;
                // The null check on context comes before value is processed by g2.z.
                context.getClass();
                String processed = io.bidmachine.g2.z(value);
                io.bidmachine.util.taskmanager.handler.a handler = io.bidmachine.util.m.a;
                // p.r receives the context and the processed value, and its result goes with the
                // callback to m.b.
                io.bidmachine.util.m.b(io.bidmachine.util.p.r(context, processed), callback);
                return;
            }
            case 18:
                yads.iu1.a((yads.iu1) this.first, (Context) this.second, (yads.k00) this.third);
                return;
            case 19:
                yads.jo.a((yads.jo) this.first, (yads.d8) this.second, (yads.o10) this.third);
                return;
            case 20:
                com.applovin.impl.k4.f((com.applovin.impl.k4) this.first, (View) this.second, (List) this.third);
                return;
            case 21:
                com.applovin.impl.k4.a((com.applovin.impl.k4) this.first, (String) this.second, (Runnable) this.third);
                return;
            case 22:
                ((yads.km1) this.first).a((yads.h41) this.second, (yads.pm1) this.third);
                return;
            case 23:
                yads.mt1.a((yads.mt1) this.first, (String) this.second, (Throwable) this.third);
                return;
            case 24:
                io.appmetrica.analytics.idsync.impl.n.a((D) this.first, (io.appmetrica.analytics.idsync.impl.n) this.second,
                        (RequestConfig) this.third);
                return;
            case 25:
                // third is passed without a cast, so any object is accepted in that slot.
                com.applovin.impl.sdk.o.a((com.applovin.impl.sdk.o) this.first, (Long) this.second, this.third);
                return;
            case 26:
                com.inmobi.media.o2.a((com.inmobi.media.i2) this.first, (com.inmobi.media.o2) this.second,
                        (Handler) this.third);
                return;
            case 27:
                com.applovin.impl.q7.b((com.applovin.impl.sdk.l) this.first, (String) this.second,
                        (com.applovin.impl.sdk.ad.b) this.third);
                return;
            case 28:
                com.applovin.impl.q8.d((com.applovin.impl.q8) this.first, (com.applovin.impl.sdk.network.e) this.second,
                        (AppLovinPostbackListener) this.third);
                return;
            // This catches every code not listed above, so a taskType of 42 or -1 also runs this
            // WebView call.
            default:
                com.applovin.impl.s8.b((WebView) this.first, (String) this.second, (com.applovin.impl.x4) this.third);
                return;
        }
    }
}
