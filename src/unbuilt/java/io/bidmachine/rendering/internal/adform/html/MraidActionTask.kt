/*
 * Runs one MRAID action for an HtmlAdForm, chosen by the action code: 1 marks the ad shown, 3
 * marks it hidden, 2 closes an expanded state, and 0 posts a new task with action 4 to the main
 * thread. Any code outside 0 to 3, such as that 4, tears the MRAID view down and detaches it from
 * the host. Every branch except 0 reads host.mraidAdView and skips its work on that view when it
 * is null.
 */
package io.bidmachine.rendering.internal.adform.html

import io.bidmachine.rendering.internal.SafeRunnable
import io.bidmachine.rendering.utils.MainThread

import kotlinx.coroutines.Job

class MraidActionTask(
    val host: HtmlAdForm,
    val action: Int
) : SafeRunnable {

    override fun execute() {
        val currentHost = host
        when (action) {
            0 -> {
                MainThread.post(MraidActionTask(currentHost, 4))
            }

            1 -> {
                val mraidAdView = currentHost.mraidAdView
                if (mraidAdView != null) {
                    // Ready fires at most once. Only the first show request can fire it, and only
                    // if the page has finished and readyEventFired was still false; once
                    // readyEventRequested is true, this branch never fires it again.
                    val didFireReady =
                        mraidAdView.readyEventRequested.compareAndSet(false, true)
                    if (didFireReady
                        && mraidAdView.pageFinished.get()
                        && mraidAdView.readyEventFired.compareAndSet(false, true)
                    ) {
                        mraidAdView.bridge.evaluateJavaScript("mraid.fireReadyEvent();")
                    }

                    // Show and hide mirror each other. With an exposure tracker, its timer is
                    // resumed or paused and visibility is sent only once the tracker has started;
                    // without one, the view updates its own visibility.
                    mraidAdView.isViewable = true

                    val jsInterface = mraidAdView.exposureTracker
                    if (jsInterface != null) {
                        jsInterface.timer.resume()
                        if (jsInterface.started.get()) {
                            jsInterface.dispatchVisibility(true)
                        }
                    } else {
                        mraidAdView.updateVisibility()
                    }

                    currentHost.notifyShown()
                }
            }

            2 -> {
                val mraidAdView = currentHost.mraidAdView
                mraidAdView?.closeExpanded()
            }

            3 -> {
                val mraidAdView = currentHost.mraidAdView
                if (mraidAdView != null) {
                    mraidAdView.isViewable = false

                    val jsInterface = mraidAdView.exposureTracker
                    if (jsInterface != null) {
                        jsInterface.timer.pause()
                        if (jsInterface.started.get()) {
                            jsInterface.dispatchVisibility(false)
                        }
                    } else {
                        mraidAdView.updateVisibility()
                    }
                }
            }

            else -> {
                val mraidAdView = currentHost.mraidAdView
                if (mraidAdView != null) {
                    (mraidAdView.jobTracker.job as Job?)?.cancel()
                    mraidAdView.jobTracker.job =
                        null

                    mraidAdView.bridge.destroy()

                    mraidAdView.exposureTracker?.release()
                }

                currentHost.mraidAdView = null
            }
        }
    }
}
