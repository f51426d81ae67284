/*
 * Connects a logic broadcaster to the public identifiers listener and delivers an
 * initialization-complete callback on the main thread. addLogicReceiver stores the broadcaster and
 * registers its backend-id callback. That callback reads identifiersListener when it fires, so a
 * listener added later is still used. The completion callback fires whether it is set before or
 * after finishInitialization.
 */
package com.eltenix.analytics.internal.modues.observers

import android.os.Handler
import android.os.Looper
import com.eltenix.analytics.external.analytics.DTDIdentifiersListener
import com.eltenix.analytics.internal.queue.QueueManager

internal class AnalyticsObserver : IAnalyticsObserver {
    private var logicBroadcaster: ILogicBroadcaster? = null
    private var identifiersListener: DTDIdentifiersListener? = null
    private var isInitializationFinished = false
    private var initializationCompleteCallback: (() -> Unit)? = null

    override fun addIdentifiersListener(identifiersListener: DTDIdentifiersListener?) {
        QueueManager.runIncoming {
            this.identifiersListener = identifiersListener
            // Requests an update after the listener is swapped; this does nothing if no
            // broadcaster has been registered yet.
            logicBroadcaster?.forceUpdate()
        }
    }

    private fun prepareCallback() {
        // Null and 0 ids are filtered out, so an id of 0L never reaches the listener.
        logicBroadcaster?.setOnBackendIdentifiersUpdate { eltenixId ->
            if (eltenixId != null && eltenixId != 0L) {
                identifiersListener?.didReceiveEltenixId(eltenixId)
            }
        }
    }

    override fun addLogicReceiver(logicBroadcaster: ILogicBroadcaster) {
        this.logicBroadcaster = logicBroadcaster
        prepareCallback()
    }

    override fun finishInitialization() {
        isInitializationFinished = true
        notifyFinishInitialization()
    }

    private fun notifyFinishInitialization() {
        // Posting to the main looper runs the callback on the main thread, whatever thread called.
        Handler(Looper.getMainLooper()).post {
            initializationCompleteCallback?.invoke()
        }
    }

    override fun setInitializationCallBack(callback: (() -> Unit)?) {
        this.initializationCompleteCallback = callback
        // A callback set after initialization has finished is posted at once, and each later call
        // to this method posts it again.
        if(isInitializationFinished)
            notifyFinishInitialization()
    }
}
