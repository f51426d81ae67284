/*
 * Runs one of eleven unrelated jobs chosen by kind, with target holding whatever object that job
 * needs. The jobs include replaying a cached ad response, delivering a network result, fading a
 * view out, ticking two progress timers, starting the OM SDK, and setting a loaded image. Several
 * kinds repost the same instance to a view until a time limit is reached, so one object drives a
 * whole countdown. Kind 10 holds its InitLoader only weakly, and unknown kinds fall into that same
 * branch.
 */
package io.bidmachine;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.iab.omid.library.appodeal.Omid;
import com.iab.omid.library.appodeal.adsession.Partner;

import io.bidmachine.core.Logger;
import io.bidmachine.core.RequestState;
import io.bidmachine.core.RequestTask;
import io.bidmachine.core.ThreadUtils;
import io.bidmachine.iab.utils.ProgressListener;
import io.bidmachine.iab.utils.ProgressTimer;
import io.bidmachine.iab.utils.ViewFader;
import io.bidmachine.iab.vast.VastProcessor;
import io.bidmachine.iab.view.CountdownState;
import io.bidmachine.iab.view.CountdownView;
import io.bidmachine.internal.OmSdk;
import io.bidmachine.nativead.NativeAdController;
import io.bidmachine.utils.AdError;

import java.lang.ref.WeakReference;

import unnamed.ImageLoadTask;

public final class MultiTaskRunnable implements Runnable {

    public final int kind;
    /**
     * Its type must match kind, or the cast in run throws ClassCastException.
     */
    public final Object target;

    public MultiTaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public MultiTaskRunnable(InitLoader adRequest) {
        // Wrapped weakly so a pending run does not keep the loader alive.
        this(new WeakReference<>(adRequest), 10);
    }

    public MultiTaskRunnable(VastProcessor vastProcessor, com.moloco.sdk.acm.services.e callbackHolder) {
        // Only the holder is kept; kind 4 later reads the wrapped callback out of it.
        this(callbackHolder, 4);
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                AdRequest request = (AdRequest) target;
                // A cache hit counts as a successful API response; a miss fails with NO_RESPONSE
                // and also cancels the request.
                AdResponse response = ResponseCache.getInstance().findResponse(request.adRequestParameters);
                if (response != null) {
                    request.processApiRequestSuccess(response);
                } else {
                    request.processApiRequestFail(AdError.NO_RESPONSE, false);
                    request.cancel();
                }
                break;
            }
            case 1: {
                RequestTask networkRequest = (RequestTask) target;
                // proceedResult runs first, and callbacks fire only if one is set and the task was
                // not canceled; any state other than Success reports errorResult.
                networkRequest.proceedResult();
                if (networkRequest.callback != null && !networkRequest.isCanceled()) {
                    if (networkRequest.currentState == RequestState.Success) {
                        networkRequest.callback.onSuccess(networkRequest.requestResult);
                    } else {
                        networkRequest.callback.onFail(networkRequest.errorResult);
                    }
                }
                break;
            }
            case 2: {
                ViewFader closeAdView = (ViewFader) target;
                // Marked hidden even when no animation runs, so the flag never lags behind a later
                // fade.
                closeAdView.shown = false;
                if (closeAdView.view != null && closeAdView.container != null) {
                    closeAdView.view.animate().alpha(0.0f).setDuration(400L).setListener(closeAdView.hideListener).withLayer();
                }
                break;
            }
            case 3: {
                ProgressTimer timeProvider = (ProgressTimer) target;
                ProgressListener timeTracker = timeProvider.listener;
                long elapsedTime = timeProvider.elapsed;
                View adViewContainer = timeProvider.view;
                // Time advances only while the view is shown, in 16 ms steps capped at duration.
                // For example, with duration 1000 and elapsed 990, the tick sets 1000, reports 100
                // percent, and calls onComplete instead of reposting.
                if (adViewContainer.isShown()) {
                    elapsedTime = Math.min(timeProvider.duration, elapsedTime + 16);
                    timeProvider.elapsed = elapsedTime;
                    timeTracker.onProgress(elapsedTime, (elapsedTime * 100.0f) / ((float) timeProvider.duration), timeProvider.duration);
                }
                if (elapsedTime >= timeProvider.duration) {
                    timeTracker.onComplete();
                } else {
                    // Reposting the same runnable keeps the timer going, and a hidden view still
                    // reposts without advancing.
                    adViewContainer.postDelayed(this, 16L);
                }
                break;
            }
            case 4: {
                ((AdProcessCallback) ((AdProcessCallbackWrapper) ((com.moloco.sdk.acm.services.e) this.target).c_3).callback).processLoadSuccess();
                break;
            }
            case 5: {
                CountdownView traceHandler = (CountdownView) target;
                CountdownState logger = traceHandler.state;
                // Without a progress indicator the countdown stops at once and is not reposted.
                if (traceHandler.progressIndicator == null) {
                    break;
                }
                long elapsedTime = logger.elapsed;
                if (traceHandler.isShown()) {
                    long newTime = 50 + elapsedTime;
                    logger.elapsed = newTime;
                    // For example, with duration 5000 and elapsed 4900, the tick sets 4950,
                    // progress 99 and remaining ceil(0.05) = 1 second; the next tick reaches 5000
                    // and finishes.
                    int progress = (int) (100 * newTime / logger.duration);
                    int remainingSeconds = (int) Math.ceil((logger.duration - newTime) / 1000.0d);
                    traceHandler.progressIndicator.update(progress, remainingSeconds);
                    elapsedTime = newTime;
                }

                if (elapsedTime >= logger.duration) {
                    traceHandler.finish();
                    // finish always runs at the end, but the listener is told only when a positive
                    // close delay is set and a listener exists.
                    if (logger.closeDelay > 0.0f && traceHandler.listener != null) {
                        traceHandler.listener.onCountdownFinished();
                    }
                } else {
                    traceHandler.postDelayed(this, 50L);
                }
                break;
            }
            case 6: {
                try {
                    // Activates OMID only once; it records the partner in OmSdk and sets the
                    // activated flag, and any error is logged rather than thrown.
                    if (!Omid.isActive()) {
                        Omid.activate((Context) target);
                        Omid.updateLastActivity();
                        OmSdk.partner = Partner.createPartner("Appodeal", "1.6.3");
                        OmSdk.activated.set(true);
                    }
                } catch (Throwable th) {
                    Logger.error(th);
                }
                break;
            }
            case 7: {
                ((io.bidmachine.media3.exoplayer.upstream.j) target).onLoaderReleased();
                break;
            }
            case 8: {
                NativeAdController.execute((NativeAdController) target);
                break;
            }
            case 9: {
                ImageLoadTask imageTask = (ImageLoadTask) target;
                io.bidmachine.media3.exoplayer.source.o contentLoader = (io.bidmachine.media3.exoplayer.source.o) imageTask.loader;
                // The view is held weakly, so it may already be gone; then nothing is set and a
                // message is logged.
                ImageView imageView = (ImageView) ((WeakReference) imageTask.imageViewRef).get();
                if (imageView != null && imageTask.drawable != null) {
                    contentLoader.getClass();
                    imageView.setImageDrawable((BitmapDrawable) imageTask.drawable);
                } else {
                    contentLoader.getClass();
                    Logger.log("Target ImageView or Bitmap is invalid");
                }
                break;
            }
            default: {
                // Reached for kind 10 and any unknown kind; the target must be a WeakReference to
                // an InitLoader.
                InitLoader adProcess = (InitLoader) ((WeakReference) this.target).get();
                if (adProcess != null) {
                    // The start event is recorded before the load runnable is handed to
                    // ThreadUtils.execute.
                    adProcess.eventTracker.eventStart(TrackEventType.InitLoading, null);
                    ThreadUtils.execute(new InitLoadRunnable(adProcess));
                }
                break;
            }
        }
    }
}
