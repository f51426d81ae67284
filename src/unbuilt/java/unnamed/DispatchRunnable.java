/*
 * Bundles many deferred actions into one Runnable type. Each instance stores an opcode, a target
 * and a payload, and run() switches on the opcode to cast target and payload to the types that
 * branch expects before calling into them. Two constructors fix the opcode, and the general one
 * takes it from the caller. Any opcode outside 0 to 28 falls to the default branch, which runs a
 * Callable and hands its result or exception to a future.
 */
package unnamed;

import android.graphics.Rect;
import android.media.AudioTrack;
import android.os.StrictMode;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentTransitionImpl;
import androidx.work.ListenableWorker;
import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import androidx.work.impl.workers.ConstraintTrackingWorkerKt;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.audio.DefaultAudioSink;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ConditionVariable;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.crashlytics.internal.common.CrashlyticsController;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.inject.Provider;
import com.inmobi.media.C1;
import com.inmobi.media.C7;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.gmascar.models.BiddingSignals;
import com.vungle.ads.internal.load.DefaultAdLoader;
import com.vungle.ads.internal.load.DefaultAdLoader$fetchAdMetadata$1;
import com.vungle.ads.internal.platform.AndroidPlatform;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DispatchRunnable implements Runnable {
    public final int opcode;
    public final Object target;
    public final Object payload;


    /**
     * Always yields opcode 2, so run() passes listenableFuture to futureRelay.relayFuture.
     */
    public DispatchRunnable(FutureRelay futureRelay, int i, ListenableFuture listenableFuture) {
        this.opcode = 2;
        this.target = futureRelay;
        this.payload = listenableFuture;
    }

    /**
     * Always yields opcode 28; run() needs only the view and the rect, which it hands to the
     * static FragmentTransitionImpl.g.
     */
    public DispatchRunnable(FragmentTransitionImpl fragmentTransitionImpl, View view, Rect rect) {
        this.opcode = 28;
        this.target = view;
        this.payload = rect;
    }

    /**
     * The opcode must match the types run() casts to in that case; for example, 24 needs a
     * ThreadSettings target and a Runnable payload. A mismatch throws ClassCastException only when
     * run() executes.
     */
    public DispatchRunnable(int opcode, Object target, Object payload) {
        this.opcode = opcode;
        this.target = target;
        this.payload = payload;
    }

    // Runs the action selected by opcode on target with payload.
    @Override
    public final void run() {
		int op = this.opcode;
		switch(op) {
			case 0:
				MediaSource.MediaPeriodId mediaPeriodId;
				// Reports the finished preparation to the ads loader, using the period's ad group
				// index and its index within that group.
				com.google.android.exoplayer2.source.ads.a prepareListener = (com.google.android.exoplayer2.source.ads.a)this.target;
				mediaPeriodId = (MediaSource.MediaPeriodId)this.payload;
				AdsMediaSource adsMediaSource = prepareListener.b;
				adsMediaSource.adsLoader.handlePrepareComplete(adsMediaSource, mediaPeriodId.adGroupIndex, mediaPeriodId.adIndexInAdGroup);
				return;
			case 1:
				AdPlaybackState adPlaybackState;
				com.google.android.exoplayer2.source.ads.b componentListener = (com.google.android.exoplayer2.source.ads.b)this.target;
				adPlaybackState = (AdPlaybackState)this.payload;
				// The state is forwarded only while the listener's b flag is false; otherwise this
				// run does nothing.
				if (!componentListener.b) {
					componentListener.c.onAdPlaybackState(adPlaybackState);
				}

				return;
			case 2:
				((FutureRelay)this.target).relayFuture((ListenableFuture)this.payload);
				return;

			case 3:
				((FutureRelay)this.target).relayValue((RelayValue)this.payload);
				return;

			case 4:
				ListenerRegistrar registrar;
				int type;
				String token;

				// The registrar's type selects what the token is: 0 handles an auth token and any
				// other value an app check token. Both paths store the token on the connection
				// first and act only if it is connected, sending a non-null token or, for null, an
				// "unauth" or "unappcheck" action with an empty map.
				registrar = (ListenerRegistrar)this.target;
				type = registrar.type;
				token = ((TokenEvent)this.payload).token;

				switch(type) {
					case 0:
						registrar.repo.j.g("Auth token changed, triggering auth token refresh", null);

						DatabaseConnection authConnection = registrar.repo.c;

						authConnection.logger.g("Auth token refreshed.", null);
						// Storing the token before the connected check means a disconnected
						// connection still holds the latest value.
						authConnection.authToken = token;
						if (authConnection.isConnected()) {
							if (token != null) {
								authConnection.sendAuthToken(false);
							} else {
								// Both checks hold here by construction, since the connection was
								// just found connected and the token was just set to null.
								StringUtil.checkState(authConnection.isConnected(), "Must be connected to send unauth.");
								StringUtil.checkState(authConnection.authToken == null, "Auth token must not be set.");
								authConnection.sendAction("unauth", false, Collections.EMPTY_MAP, null);
							}
						}

						break;

					default:
						registrar.repo.j.g("App check token changed, triggering app check token refresh", null);

						DatabaseConnection appCheckConnection = registrar.repo.c;

						appCheckConnection.logger.g("App check token refreshed.", null);

						appCheckConnection.appCheckToken = token;
						if (appCheckConnection.isConnected()) {
							if (token != null) {
								appCheckConnection.sendAppCheckToken(false);
							} else {
								StringUtil.checkState(appCheckConnection.isConnected(), "Must be connected to send unauth.");
								StringUtil.checkState(appCheckConnection.appCheckToken == null, "App check token must not be set.");
								appCheckConnection.sendAction("unappcheck", false, Collections.EMPTY_MAP, null);
							}
						}
				}
				return;

			case 5:
				// Opcodes 5 through 15 only cast target and payload and pass both to a single
				// static method, so a wrong pairing fails at the cast.
				AndroidPlatform.a((AndroidPlatform)this.target, (Consumer)this.payload);
				return;
			case 6:
				AppLovinAdServiceImpl.e((AppLovinAdLoadListener)this.target, (com.applovin.impl.sdk.ad.b)this.payload);
				return;
			case 7:
				AppLovinAdapterAdViewListener.a((AppLovinAdapterAdViewListener)this.target, (AppLovinAd)this.payload);
				return;
			case 8:
				AppLovinFullscreenActivity.e((AppLovinFullscreenActivity)this.target, (Long)this.payload);
				return;
			case 9:
				AppLovinFullscreenActivity.f((AppLovinFullscreenActivity)this.target, (com.applovin.impl.r2)this.payload);
				return;
			case 10:
				AudioRendererEventListener.EventDispatcher.c((AudioRendererEventListener.EventDispatcher)this.target, (String)this.payload);
				return;
			case 11:
				BiddingBaseManager.a((BiddingBaseManager)this.target, (BiddingSignals)this.payload);
				return;
			case 12:
				BiddingBaseManager.b((BiddingBaseManager)this.target, (String)this.payload);
				return;
			case 13:
				C1.a((C1)this.target, (RelativeLayout)this.payload);
				return;
			case 14:
				C7.a((C7)this.target, (com.inmobi.media.md)this.payload);
				return;
			case 15:
				ComponentActivity._access$addObserverForBackInvoker((ComponentActivity)this.target, (OnBackPressedDispatcher)this.payload);
				return;
			case 16:
				LazyProviderHolder holder;
				ProviderHandler handler;
				Provider provider;

				holder = (LazyProviderHolder)this.target;
				provider = (Provider)this.payload;
				// provide() may succeed only once, while the delegate is still the NOT_PROVIDED
				// sentinel. The pending handler is taken and the delegate replaced under the
				// holder's lock, and the handler is then called outside the lock with the new
				// provider. Any later call takes the else branch.
				if (holder.delegate == LazyProviderHolder.NOT_PROVIDED) {
					synchronized(holder) {
						handler = holder.pendingHandler;
						holder.pendingHandler = null;
						holder.delegate = provider;
					}

					handler.handle(provider);
				} else {
					io.bidmachine.media3.extractor.ts.d0.m("provide() can be called only once.");
				}
				return;
			case 17:
				LazySetHolder setHolder;
				Provider addedProvider;

				setHolder = (LazySetHolder)this.target;
				addedProvider = (Provider)this.payload;

				// Under the holder's lock, a provider that arrives while values is still null is
				// queued in providers. Once values exists, the provider is resolved with get()
				// immediately and its result is added.
				synchronized(setHolder) {
					if (setHolder.values == null) {
						setHolder.providers.add(addedProvider);
					} else {
						setHolder.values.add(addedProvider.get());
					}
				}
				return;

			case 18:
				List listeners;
				ConstraintTracker tracker;

				listeners = (List)this.target;
				tracker = (ConstraintTracker)this.payload;
				listeners.getClass();
				// Each listener is called once, in list order, with the same value read from the
				// tracker.
				Iterator iterator = listeners.iterator();

				while(true) {
					if (!iterator.hasNext()) {
						return;
					}

					((ConstraintListener)iterator.next()).a(tracker.e);

				}
			case 19:
				ConstraintTrackingWorker worker;
				SettableFuture settableFuture;

				worker = (ConstraintTrackingWorker)this.target;
				ListenableFuture listenableFuture = (ListenableFuture)this.payload;
				// listenableFuture must be non-null. Under the worker's lock, when the d flag is
				// set a new Retry result is passed to future e; otherwise listenableFuture itself
				// is passed to e.
				listenableFuture.getClass();
				synchronized(worker.c) {
					if (worker.d) {
						settableFuture = worker.e;
						settableFuture.getClass();

						String tag = ConstraintTrackingWorkerKt.a;
						ListenableWorker.Result.Retry retry = new ListenableWorker.Result.Retry();
						settableFuture.h(retry);
					} else {
						worker.e.j(listenableFuture);
					}

					Unit unit = Unit.INSTANCE;
					return;
				}
			case 20:
				CrashlyticsController controller = (CrashlyticsController)this.target;
				String value = (String)this.payload;
				CrashlyticsFilter filter = CrashlyticsController.t;
				controller.d(value, Boolean.valueOf(false));
				return;
			case 21:
				CrashlyticsCore.h((CrashlyticsCore)this.target, (Map)this.payload);
				return;
			case 22:
				CrashlyticsCore.c((CrashlyticsCore)this.target, (Throwable)this.payload);
				return;
			case 23:
				CrashlyticsCore.d((CrashlyticsCore)this.target, (String)this.payload);
				return;
			case 24:
				ThreadSettings settings = (ThreadSettings)this.target;
				Runnable task = (Runnable)this.payload;

				// The priority and, when present, a StrictMode policy are applied to the current
				// thread before the task runs. A null policy leaves the existing policy in place,
				// and nothing restores either setting after the task returns.
				android.os.Process.setThreadPriority(settings.threadPriority);
				StrictMode.ThreadPolicy threadPolicy = settings.threadPolicy;
				if (threadPolicy != null) {
					StrictMode.setThreadPolicy(threadPolicy);
				}

				task.run();
				return;
			case 25:
				DefaultAdLoader$fetchAdMetadata$1.a((DefaultAdLoader)this.target, (Throwable)this.payload);
				return;
			case 26:
				DefaultAudioSink.a((AudioTrack)this.target, (ConditionVariable)this.payload);
				return;
			case 27:
				com.google.android.exoplayer2.drm.d sessionReference;
				Format format;
				sessionReference = (com.google.android.exoplayer2.drm.d)this.target;
				format = (Format)this.payload;
				DefaultDrmSessionManager drmSessionManager = sessionReference.e;
				// A session is acquired only while the manager has a non-zero prepare count and
				// the reference's d flag is clear. The session is stored on the reference, which
				// is then added to the manager's pre-acquired list. checkNotNull throws if the
				// playback looper is null.
				if (drmSessionManager.prepareCallsCount != 0 && !sessionReference.d) {
					sessionReference.c = drmSessionManager.acquireSession(Assertions.checkNotNull(drmSessionManager.playbackLooper), sessionReference.b, format, false);
					drmSessionManager.preacquiredSessionReferences.add(sessionReference);
				}
				return;
			case 28:
				View view;
				Rect rect;
				view = (View)this.target;
				rect = (Rect)this.payload;
				FragmentTransitionImpl.g(rect, view);
				return;

			default:
				Callable callable;
				MultiTaskHelper multiTaskHelper;
				CallableFuture future;

				// For any unlisted opcode, target is a Callable and payload a helper whose target
				// is the future. An Exception from call() goes to the future's o instead of
				// escaping run(), while an Error is not caught.
				callable = (Callable)this.target;
				multiTaskHelper = (MultiTaskHelper)this.payload;
				future = (CallableFuture)multiTaskHelper.target;

				try {
					Object obj = callable.call();
					future.n(obj);
				} catch (Exception e) {
					future.o(e);
				}
		}
    }
}
