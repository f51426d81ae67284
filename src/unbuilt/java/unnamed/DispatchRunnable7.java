/*
 * Defers one of several unrelated calls: each instance holds a type code, one boolean and three
 * untyped slots, and run() switches on the code, casts the slots to what that branch needs and
 * passes them with the boolean to one call. run() reads only the fields and changes none of them.
 * A slot of the wrong type for its branch fails with ClassCastException only when run() executes,
 * not at construction.
 */
package unnamed;

import android.content.Context;
import android.media.metrics.LogSessionId;
import android.util.Log;

import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentTransition;
import androidx.fragment.app.SpecialEffectsController;

import com.applovin.impl.sdk.EventServiceImpl;
import com.applovin.impl.x2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdExpirationListener;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.inmobi.media.A8;
import com.inmobi.media.C8;
import com.inmobi.media.L8;
import com.vungle.ads.internal.network.TpatRequest;
import com.vungle.ads.internal.network.TpatSender;

import java.util.Map;

public final class DispatchRunnable7 implements Runnable {
    public final Object first;
    public final boolean flag;
    public final Object second;
    public final Object third;
    /**
     * Branch selector for run(); 0 to 10 each pick a specific call, and any other value, negative
     * ones included, falls to the default branch.
     */
    public final int type;

    /**
     * Fixes the type at 1, so run() reads the slots back as two fragment operations and an
     * ArrayMap; here the boolean comes third.
     */
    public DispatchRunnable7(SpecialEffectsController.Operation first, SpecialEffectsController.Operation second, boolean flag, ArrayMap third) {
        this.type = 1;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object target = this.first;
        switch (type) {
            case 0:
                A8.a((C8) target, this.flag, (A8) this.second, (L8) this.third);
                return;
            case 1:
                SpecialEffectsController.Operation operation = (SpecialEffectsController.Operation) target;
                SpecialEffectsController.Operation operation2 = (SpecialEffectsController.Operation) this.second;
                boolean flag = this.flag;
                androidx.collection.ArrayMap arrayMap = (androidx.collection.ArrayMap) this.third;
                // Passes the c field of each operation rather than the operations themselves,
                // together with the flag and the map.
                FragmentTransition.a(operation.c, operation2.c, flag, arrayMap);
                return;
            case 2:
                EventServiceImpl.a((EventServiceImpl) target, (String) this.second, (Map) this.third, this.flag);
                return;
            case 3:
                DiskLogger diskLogger = (DiskLogger) target;
                NonFatalEvent nonFatalEvent = (NonFatalEvent) this.second;
                EventData eventData = (EventData) this.third;
                boolean eventFlag = this.flag;
                // Level 3 is Log.DEBUG, so the message appears only when debug logging is enabled
                // for this tag; persisting happens either way.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "disk worker: log non-fatal event to persistence", (Throwable) null);
                }
                // Only the value field of the event data is persisted, alongside the event and the
                // flag.
                diskLogger.persistence.persistNonFatalEvent(nonFatalEvent, eventData.value, eventFlag);
                return;
            case 4:
                TpatSender.a((TpatSender) target, (TpatRequest) this.second, (String) this.third, this.flag);
                return;
            case 5:
                Context context = (Context) target;
                boolean registerListener = this.flag;
                io.bidmachine.media3.exoplayer.s player = (io.bidmachine.media3.exoplayer.s) this.second;
                io.bidmachine.media3.exoplayer.analytics.k sessionHolder = (io.bidmachine.media3.exoplayer.analytics.k) this.third;
                io.bidmachine.media3.exoplayer.analytics.i metricsListener = io.bidmachine.media3.exoplayer.analytics.i.g(context);
                // When no listener is obtained for the context, this branch only logs and returns,
                // leaving the session holder unchanged.
                if (metricsListener == null) {
                    io.bidmachine.media3.common.util.a.A("ExoPlayerImpl", "MediaMetricsService unavailable.");
                } else {
                    // The flag decides only whether the listener is added to the player's
                    // collector; the log session id is stored in both cases.
                    if (registerListener) {
                        io.bidmachine.media3.exoplayer.analytics.f collector = player.s_2;
                        collector.g.a(metricsListener);
                    }
                    LogSessionId logSessionId = metricsListener.i();
                    // The write holds the holder's monitor, so it cannot interleave with other
                    // blocks synchronized on the same holder.
                    synchronized (sessionHolder) {
                        sessionHolder.b.a(logSessionId);
                    }
                }
                return;
            case 6:
                // Branches 6 to 10 and the default pass the flag first, then the listener from the
                // first slot, then the second and third slots.
                x2.H(this.flag, (MaxAdExpirationListener) target, (MaxAd) this.second, (MaxAd) this.third);
                return;
            case 7:
                x2.d(this.flag, (MaxRewardedAdListener) target, (MaxAd) this.second, (MaxReward) this.third);
                return;
            case 8:
                x2.J(this.flag, (MaxNativeAdListener) target, (String) this.second, (MaxError) this.third);
                return;
            case 9:
                x2.G(this.flag, (MaxAdListener) target, (MaxAd) this.second, (MaxError) this.third);
                return;
            case 10:
                x2.K(this.flag, (MaxNativeAdListener) target, (MaxNativeAdView) this.second, (MaxAd) this.third);
                return;
            default:
                String text = (String) this.second;
                x2.p(this.flag, (MaxAdListener) target, text, (MaxError) this.third);
                return;
        }
    }

    /**
     * Stores the same five fields as the other general constructors; only the parameter order
     * differs, with the flag leading.
     */
    public DispatchRunnable7(boolean flag, Object first, Object second, Object third, int type) {
        this.type = type;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Same fields, with the flag after the three slots.
     */
    public DispatchRunnable7(Object first, Object second, Object third, boolean flag, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
    }

    /**
     * Same fields, with the flag between the first and second slots.
     */
    public DispatchRunnable7(Object first, boolean flag, Object second, Object third, int type) {
        this.type = type;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
    }
}
