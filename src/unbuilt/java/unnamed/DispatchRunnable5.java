/*
 * Runs one of many actions on a single target chosen by kind, casting the target only inside
 * run(), so the kind and the target's type must match or a ClassCastException follows. Most kinds
 * forward the target to one method of its class. A few carry logic inline: replaying a stored
 * hover-exit event, counting down a shared counter under its lock, running a constraint-tracked
 * delegate worker, releasing a DRM session reference once, and syncing a dropdown icon with its
 * popup.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.activity.ComponentDialog;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.credentials.playservices.controllers.CreatePublicKeyCredential.CredentialProviderCreatePublicKeyCredentialController;
import androidx.work.CoroutineWorker;
import androidx.work.ListenableWorker;
import androidx.work.Logger;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.WorkConstraintsTrackerImpl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.workers.ConstraintTrackingWorker;
import androidx.work.impl.workers.ConstraintTrackingWorkerKt;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.appsflyer.api.AFActivityLifecycleCallbacksImpl;
import com.eltenix.analytics.internal.modues.observers.AnalyticsObserver;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.common.util.concurrent.ListenableFuture;
import com.inmobi.media.C1;
import com.inmobi.media.E1;
import com.fenmelio.appconsentv3.ui.AppConsentActivity;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.banners.BannerView;
import com.vungle.ads.internal.load.BaseAdLoader;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div.core.view2.DivVisibilityActionTracker;
import com.yandex.div.core.view2.animations.DivTransitionHandler;
import com.yandex.div.core.view2.divs.widgets.DivLineHeightTextView;
import com.yandex.div.internal.widget.tabs.ViewPagerFixedSizeLayout;

import io.appmetrica.analytics.impl.A0;

import java.util.Objects;

public final class DispatchRunnable5 implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable5(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Like most cases below, kinds 0 to 2 only forward the target to one method and add no
            // logic of their own.
            case 0:
                ((A0) this.target).o();
                break;

            case 1:
                AFActivityLifecycleCallbacksImpl.a((AFActivityLifecycleCallbacksImpl) this.target);
                break;

            // Из AnalyticsObserver
            case 2:
                AnalyticsObserver.a((AnalyticsObserver) this.target);
                break;

            // Из AndroidComposeView
            case 3:
                AndroidComposeView view = (AndroidComposeView) this.target;
                {
                    Class cachedClass = AndroidComposeView.q0;
                    // m0 is set to false before the check, so it is reset on both branches.
                    view.m0 = false;
                    MotionEvent motionEvent = view.g0;
                    // 10 is MotionEvent.ACTION_HOVER_EXIT
                    if (motionEvent.getActionMasked() != 10) {
                        io.bidmachine.media3.extractor.ts.d0.m("The ACTION_HOVER_EXIT event was not cleared.");
                    } else {
                        view.F(motionEvent);
                    }
                }
                break;

            // Из AppConsentActivity
            case 4:
                AppConsentActivity.g((AppConsentActivity) target);
                break;

            // Из AppLovinFullscreenActivity
            case 5:
                AppLovinFullscreenActivity.d((AppLovinFullscreenActivity) target);
                break;

            // Из AppLovinNativeAdImpl
            case 6:
                AppLovinNativeAdImpl.e((AppLovinNativeAdImpl) target);
                break;

            // Из CountdownTask
            case 7:
                CountdownTask counter = (CountdownTask) target;
                // Every read and write of remaining, done and failure happens under counter.lock.
                // The nested synchronized on the same lock simply re-enters, because Java monitors
                // are reentrant.
                synchronized (counter.lock) {
                    if (!counter.done) {
                        // Each run takes one off remaining unless done is set. Starting from 2,
                        // the first run leaves 1, and the second reaches 0 and calls complete(). A
                        // third run, if done is still false, reaches -1 and stores an
                        // IllegalStateException as failure.
                        counter.remaining -= (long) 1;
                        if (counter.remaining <= 0) {
                            if (counter.remaining < 0) {
                                IllegalStateException illegalStateException = new IllegalStateException();
                                synchronized (counter.lock) {
                                    counter.failure = illegalStateException;
                                }
                            } else {
                                counter.complete();
                            }
                        }
                    }
                }
                break;

            case 8:
                BannerView.a((BannerView) this.target);
                break;

            // Из BaseAdLoader
            case 9:
                BaseAdLoader.a((BaseAdLoader) this.target);
                break;

            // ViewPagerFixedSizeLayout
            case 10:
                ((ViewPagerFixedSizeLayout) this.target).requestLayout();
                break;

            // BiddingBaseManager
            case 11:
                BiddingBaseManager.c((BiddingBaseManager) this.target);
                break;

            case 12:
                C1.a((C1) this.target);
                break;

            case 13:
                ((AnimatorOwner) this.target).update(true);
                break;

            // ComponentDialog
            case 14:
                ComponentDialog.a((ComponentDialog) target);
                break;

            // ConstraintTrackingWorker
            case 15:
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) target;
                // Nothing happens when the result future e is already cancelled. Otherwise each
                // path below completes e with Failure or Retry, or attaches a listener to the
                // delegate's future.
                if (!worker.e.isCancelled()) {
                    // The delegate's class name is read from the input data. A null or empty name
                    // means there is nothing to run, so it is logged and e completes with Failure.
                    String className = worker.getInputData().b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                    Logger logger = Logger.e();
                    String tag = ConstraintTrackingWorkerKt.a;
                    if (className != null && className.length() != 0) {
                        // The worker factory builds the delegate from the class name, the context
                        // and worker.b. The result is stored in f before it is checked, so f can
                        // be left null.
                        worker.f = worker.getWorkerFactory().b(worker.getApplicationContext(), className, worker.b);
                        ListenableWorker delegate = worker.f;
                        if (delegate == null) {
                            logger.a(tag, "No worker to delegate to.");
                            SettableFuture resultFuture = worker.e;
                            resultFuture.h(new ListenableWorker.Result.Failure());
                        } else {
                            WorkManagerImpl workManager = WorkManagerImpl.c(worker.getApplicationContext());
                            WorkSpecDao workSpecDao = workManager.c.workSpecDao();
                            String uuid = worker.getId().toString();
                            // The spec is looked up by this worker's own id. If the row is
                            // missing, e completes with Failure and nothing is logged.
                            WorkSpec spec = workSpecDao.n(uuid);
                            if (spec == null) {
                                SettableFuture resultFuture = worker.e;
                                String failureTag = ConstraintTrackingWorkerKt.a;
                                resultFuture.h(new ListenableWorker.Result.Failure());
                            } else {
                                // A new tracker is built from the WorkManager's j, with this
                                // worker as its callback, and is given only this one spec. It is
                                // then asked whether the constraints hold for this id at this
                                // moment.
                                WorkConstraintsTrackerImpl workConstraintsTrackerImpl =
                                        new WorkConstraintsTrackerImpl(Objects.requireNonNull(workManager.j), worker);
                                workConstraintsTrackerImpl.d(kotlin.collections.c.listOf(spec));
                                Object id = worker.getId().toString();
                                if (workConstraintsTrackerImpl.c((String) id)) {
                                    logger.a(tag, "Constraints met for delegate " + className);
                                    try {
                                        // startWork is called on the current thread. The listener
                                        // is a DispatchRunnable of kind 19 that holds the worker
                                        // and the returned future, and it runs on the worker's
                                        // background executor.
                                        ListenableFuture<ListenableWorker.Result> startWork = delegate.startWork();
                                        startWork.addListener(
                                                new DispatchRunnable(19, worker, startWork),
                                                worker.getBackgroundExecutor()
                                        );
                                    } catch (Throwable throwable) {
                                        String errorTag = ConstraintTrackingWorkerKt.a;
                                        StringBuilder sb = new StringBuilder();
                                        sb.append("Delegated worker ").append(className).append(" threw exception in startWork.");
                                        String message = sb.toString();
                                        logger.b(errorTag, message, throwable);
                                        // When startWork throws, the choice between Retry and
                                        // Failure is made under lock c from flag d. If d is set,
                                        // the log says constraints were unmet and e gets Retry;
                                        // otherwise e gets Failure.
                                        synchronized (worker.c) {
                                            if (worker.d) {
                                                logger.a(errorTag, "Constraints were unmet, Retrying.");
                                                SettableFuture resultFuture = worker.e;
                                                resultFuture.h(new ListenableWorker.Result.Retry());
                                                break;
                                            } else {
                                                SettableFuture resultFuture = worker.e;
                                                resultFuture.h(new ListenableWorker.Result.Failure());
                                            }
                                        }
                                    }
                                } else {
                                    // If the constraints do not hold at this moment, the attempt
                                    // ends with Retry rather than Failure.
                                    logger.a(tag, "Constraints not met for delegate " + className + ". Requesting retry.");
                                    SettableFuture resultFuture = worker.e;
                                    resultFuture.h(new ListenableWorker.Result.Retry());
                                }
                            }
                        }
                    } else {
                        logger.c(tag, "No worker to delegate to.");
                        SettableFuture resultFuture = worker.e;
                        resultFuture.h(new ListenableWorker.Result.Failure());
                    }
                    break;
                }
                break;

            // CoroutineWorker
            case 16:
                CoroutineWorker.b((CoroutineWorker) target);
                break;

            case 17:
                CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$5hlDM94MjJzc7w2nd16ozsS7vqI((CredentialProviderCreatePublicKeyCredentialController) target);
                break;

            // DefaultAnalyticsCollector
            case 18:
                DefaultAnalyticsCollector.h0((DefaultAnalyticsCollector) target);
                break;

            case 19:
                com.google.android.exoplayer2.drm.d reference = (com.google.android.exoplayer2.drm.d) target;
                // Flag d makes this release one-shot. The first run releases session c with b when
                // c is present, removes this object from e's preacquiredSessionReferences and sets
                // d, so any later run does nothing.
                if (!reference.d) {
                    DrmSession drmSession = reference.c;
                    if (drmSession != null) {
                        drmSession.release(reference.b);
                    }
                    reference.e.preacquiredSessionReferences.remove(reference);
                    reference.d = true;
                }
                break;

            case 20:
                ((com.google.android.exoplayer2.drm.b) target).release(null);
                break;

            //DefaultTimeBar
            case 21:
                DefaultTimeBar.b((DefaultTimeBar) target);
                break;

            //Div2View
            case 22:
                Div2View.a((Div2View) target);
                break;

            //DivLineHeightTextView
            case 23:
                DivLineHeightTextView.d((DivLineHeightTextView) target);
                break;

            //DivTransitionHandler
            case 24:
                DivTransitionHandler.a((DivTransitionHandler) target);
                break;

            //DivVisibilityActionTracker
            case 25:
                DivVisibilityActionTracker.a((DivVisibilityActionTracker) target);
                break;

            // DownloadHelper
            case 26:
                DownloadHelper.g((DownloadHelper) target);
                break;

            case 27:
                ((DeferredAction) target).perform();
                break;

            case 28:
                DropdownMenuHelper helper = (DropdownMenuHelper) target;
                // The popup state is read once and used for both the icon and popupShowing, so the
                // two always agree.
                boolean showing = helper.autoCompleteView.isPopupShowing();
                helper.updateIcon(showing);
                helper.popupShowing = showing;
                break;

            // Any kind not matched above, including negative values, calls E1.a.
            default:
                E1.a((E1) this.target);
        }
    }
}
