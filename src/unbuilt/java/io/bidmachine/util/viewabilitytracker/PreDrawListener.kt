/*
 * Reacts to a view's pre-draw pass in one of two modes chosen by kind: kind 0 starts a
 * ViewabilityTracker's checkers, and any other kind drives a DownloadTracker. Both modes read the
 * view through a weak reference and cancel a scope's children before launching new work on
 * Dispatchers.Main.immediate. AtomicBoolean compareAndSet guards keep repeated draws from starting
 * the same work again. onPreDraw returns true on every path, so drawing is never cancelled.
 */
package io.bidmachine.util.viewabilitytracker

import android.view.View
import android.view.ViewTreeObserver

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.v

import io.bidmachine.util.ViewUtils
import io.bidmachine.util.viewabilitytracker.checker.ViewabilityChecker

import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

import unnamed.DownloadTracker
import unnamed.ViewabilityTracker

class PreDrawListener(
    private val target: Any,
    private val kind: Int
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        when (kind) {
            0 -> {
                // Starts every checker once, on the first draw of the tracked view
                val tracker = target as ViewabilityTracker
                // Only the pre-draw that flips isStarted from false to true does anything; later
                // draws go straight to return true.
                if ((tracker.isStarted as AtomicBoolean).compareAndSet(false, true) == true) {
                    val view = (tracker.viewReference as WeakReference<*>?)?.get() as View?
                    if (view != null) {
                        for (checker in tracker.checkers as CopyOnWriteArrayList<ViewabilityChecker>) {
                            // Checkers that are already tracking are skipped, so no checker is
                            // started twice.
                            if (!checker.isTracking.compareAndSet(false, true)) {
                                continue
                            }
                            // The logging, view swap, counter reset and relaunch all run while
                            // holding the checker's lock.
                            synchronized(checker.lock) {
                                checker.logger.log(null, TrackingLogMessage(view, 2))
                                checker.viewReference = WeakReference(view)
                                checker.counter.set(0)
                                // Earlier jobs in the checker's scope are cancelled before the new
                                // one is launched.
                                checker.scope.coroutineContext.cancelChildren()
                                checker.scope.launch(
                                    context = Dispatchers.Main.immediate,
                                    block = com.moloco.sdk.internal.services.analytics.a(0L, checker, null, 3)
                                            as suspend CoroutineScope.() -> Unit
                                )
                            }
                        }
                    } else {
                        // The view has already been collected, so the tracker is stopped instead
                        // of started.
                        tracker.stopTracking()
                    }
                }
                return true
            }
            else -> {
                val tracker = target as DownloadTracker
                val view = (tracker.asyncResult as WeakReference<*>?)?.get() as View?
                if (view != null) {
                    // Detaches tracker.preDrawListener from the view while the view is still
                    // reachable.
                    ViewUtils.removeOnPreDrawListener(view, tracker.preDrawListener as PreDrawListener)
                }
                // When the applicationContext flag is set, the scope flag lets only one caller
                // launch. Otherwise the job is relaunched on every pass, cancelling any earlier
                // child first.
                if ((tracker.applicationContext as AtomicBoolean).get()) {
                    if ((tracker.scope as AtomicBoolean).compareAndSet(false, true) == true) {
                        (tracker.parentScope as CoroutineScope).coroutineContext.cancelChildren()
                        (tracker.parentScope as CoroutineScope).launch(
                            context = Dispatchers.Main.immediate,
                            block = v(tracker, null, 13) as suspend CoroutineScope.() -> Unit
                        )
                    }
                } else {
                    (tracker.parentScope as CoroutineScope).coroutineContext.cancelChildren()
                    (tracker.parentScope as CoroutineScope).launch(
                        context = Dispatchers.Main.immediate,
                        block = v(tracker, null, 13) as suspend CoroutineScope.() -> Unit
                    )
                }
                return true
            }
        }
    }
}
