/*
 * Runnable that performs one of many unrelated deferred actions on one target object, chosen by an
 * integer mode that is fixed at construction. The caller must pass a target whose type fits the
 * cast for that mode, or run throws ClassCastException. Most modes just hand the target to a
 * static method on another class. A few modes do their work inline: dispatching process lifecycle
 * events, persisting a string queue to SharedPreferences, driving a side sheet settle, flushing a
 * non-fatal error count, and writing a marked pending value. Every mode outside 0 to 28 lands in
 * the default branch.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.material.ripple.RippleHostView;
import androidx.customview.widget.ViewDragHelper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.impl.communicator.CommunicatorMessageImpl;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.applovin.mediation.unity.MaxUnityAdManager;
import com.applovin.sdk.AppLovinCmpError;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlayerMessage;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.inmobi.ads.InMobiAudio;
import com.inmobi.media.F;
import com.inmobi.media.I;
import com.inmobi.media.P4;
import com.inmobi.media.Q3;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.inmobi.unifiedId.InMobiUnifiedIdService;
import com.inmobi.unifiedId.InMobiUserDataModel;
import com.unity3d.ads.InitializationListener;
import com.unity3d.ads.core.domain.InternalLoadListener;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.unity3d.services.banners.view.ScarBannerContainer;
import com.unity3d.services.core.properties.SdkProperties;
import com.vungle.ads.internal.omsdk.OMInjector;
import com.vungle.ads.internal.session.UnclosedAdDetector;

import io.appmetrica.analytics.impl.Ob;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicMarkableReference;

public final class DispatchRunnable6 implements Runnable {
    public final int mode;
    public final Object target;

    public DispatchRunnable6(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    /**
     * Convenience constructor for mode 0; the player argument is not stored, only the message is
     * kept.
     */
    public DispatchRunnable6(com.google.android.exoplayer2.f internalPlayer, PlayerMessage playerMessage) {
        this.mode = 0;
        this.target = playerMessage;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                PlayerMessage playerMessage = (PlayerMessage) this.target;
                try {
                    // A playback exception cannot leave run(), so it is logged and rethrown
                    // unchecked through ErrorThrower.throwableError, which always throws a
                    // RuntimeException that wraps it.
                    com.google.android.exoplayer2.f.b(playerMessage);
                } catch (ExoPlaybackException e) {
                    Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    ErrorThrower.throwableError(e);
                }
                return;
            case 1:
                // This mode and the other one-line cases only forward the cast target to a static
                // method; a target of the wrong type fails at the cast.
                F.a((I) this.target);
                return;
            case 2:
                Fragment.j((Fragment) this.target);
                return;
            case 3:
                InMobiAudio.a((InMobiAudio) this.target);
                return;
            case 4:
                InMobiUnifiedIdService.a((InMobiUserDataModel) this.target);
                return;
            case 5:
                InMobiUnifiedIdService.b((InMobiUnifiedIdInterface) this.target);
                return;
            case 6:
                MaxAdPlacer.c((MaxAdPlacer) this.target);
                return;
            case 7:
                MaxNativeAdView.c((MaxNativeAdView) this.target);
                return;
            case 8:
                MaxUnityAdManager.q((AppLovinCmpError) this.target);
                return;
            case 9:
                MaxUnityAdManager.b((MaxUnityAdManager) this.target);
                return;
            case 10:
                MessagingServiceImpl.d((CommunicatorMessageImpl) this.target);
                return;
            case 11:
                OMInjector.a((OMInjector) this.target);
                return;
            case 12:
                Ob.a((Ob) this.target);
                return;
            case 13:
                P4.a((Q3) this.target);
                return;
            case 14:
                ProcessLifecycleOwner processLifecycleOwner = (ProcessLifecycleOwner) this.target;
                LifecycleRegistry lifecycleRegistry = processLifecycleOwner.g;
                ProcessLifecycleOwner processLifecycleOwner2 = ProcessLifecycleOwner.j;
                // Pause is checked first because that branch sets d, which the stop check reads;
                // when both c and b are 0, a single run sends ON_PAUSE and then ON_STOP.
                if (processLifecycleOwner.c == 0) {
                    processLifecycleOwner.d = true;
                    lifecycleRegistry.c(Lifecycle.Event.ON_PAUSE);
                }
                if (processLifecycleOwner.b == 0 && processLifecycleOwner.d) {
                    lifecycleRegistry.c(Lifecycle.Event.ON_STOP);
                    processLifecycleOwner.e = true;
                    return;
                }
                return;
            case 15:
                ((Cancellable) this.target).cancel();
                return;
            case 16:
                RippleHostView.a((RippleHostView) this.target);
                return;
            case 17:
                ScarBannerContainer.a((ScarBannerContainer) this.target);
                return;
            case 18:
                SdkProperties.e((InitializationListener) this.target);
                return;
            case 19:
                PooledHolder pooledHolder = (PooledHolder) this.target;
                // Locks on the deque itself, so the snapshot cannot interleave with other code
                // that synchronizes on the same deque.
                synchronized ((ArrayDeque) pooledHolder.queue) {
                    SharedPreferences.Editor editor = ((SharedPreferences) pooledHolder.preferences).edit();
                    String key = (String) pooledHolder.key;
                    StringBuilder builder = new StringBuilder();
                    // Each element is followed by the separator, so the stored text ends with one:
                    // queue ["a","b"] with "," is stored as "a,b,", and an empty queue stores "".
                    for (String s : (ArrayDeque<String>) pooledHolder.queue) {
                        builder.append(s);
                        builder.append((String) pooledHolder.separator);
                    }
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, without reporting a result.
                    editor.putString(key, builder.toString()).apply();
                }
                return;
            case 20:
                ShowOperationState.a((ShowOperationState) this.target);
                return;
            case 21:
                SideSheetState sideSheetState = (SideSheetState) this.target;
                // Cleared before anything else, so the flag is false even when neither branch
                // below runs.
                sideSheetState.settlingScheduled = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sideSheetState.behavior;
                ViewDragHelper viewDragHelper = sideSheetBehavior.i;
                // While the drag helper's h() returns true, settleTo is called again with the same
                // target state; otherwise r gets that state only when the behavior's h field is 2,
                // and nothing happens in any other case.
                if (viewDragHelper != null && viewDragHelper.h()) {
                    sideSheetState.settleTo(sideSheetState.targetState);
                    return;
                } else if (sideSheetBehavior.h == 2) {
                    sideSheetBehavior.r(sideSheetState.targetState);
                    return;
                } else {
                    return;
                }
            case 22:
                SphericalGLSurfaceView.a((SphericalGLSurfaceView) this.target);
                return;
            case 23:
                ((Releasable) this.target).release();
                return;
            case 24:
                StyledPlayerControlView.a((StyledPlayerControlView) this.target);
                return;
            case 25:
                ((Toolbar) this.target).o();
                return;
            case 26:
                ErrorLogger errorLogger = (ErrorLogger) this.target;
                // getAndSet reads and zeroes the counter in one atomic step, so no increment is
                // lost between the read and the reset; for example, a count of 7 sends one event
                // carrying 7 and leaves the counter at 0.
                int andSet = errorLogger.nonFatalCount.getAndSet(0);
                VitalsComponents components = errorLogger.components;
                ((EventSink) components.dependencies.eventSink.getValue()).send((Collection) kotlin.collections.c.listOf(new LogEvent("non_fatal", "max_non_fatals_per_session_reached", andSet)));
                return;
            case 27:
                UnclosedAdDetector.c((UnclosedAdDetector) this.target);
                return;
            case 28:
                UnityAdsImplementation.b((InternalLoadListener) this.target);
                return;
            default:
                // Every mode without its own case, 29 or any other value, ends up here, so the
                // target is treated as a ComponentBuilder.
                ComponentBuilder componentBuilder = (ComponentBuilder) this.target;
                String value = null;
                boolean marked = false;
                // Reading the value and clearing the mark happen under one lock, so two runs
                // cannot both see the mark and write the same value.
                synchronized (((AtomicMarkableReference) componentBuilder.pendingValue)) {
                    if (((AtomicMarkableReference) componentBuilder.pendingValue).isMarked()) {
                        String reference = (String) ((AtomicMarkableReference) componentBuilder.pendingValue).getReference();
                        ((AtomicMarkableReference) componentBuilder.pendingValue).set(reference, false);
                        value = reference;
                        marked = true;
                    }
                }
                // The write happens outside the lock and only when a marked value was taken; an
                // unmarked reference writes nothing.
                if (marked) {
                    ((SessionDataWriter) componentBuilder.listener).write((String) componentBuilder.key, value);
                    return;
                }
                return;
        }
    }
}
