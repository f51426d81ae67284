/*
 * Forwards A/B test calls to an IAbTestLogic set by initialize, running every call except
 * getConfig on the incoming queue of QueueManager. getConfig reads at once and returns an empty
 * map until a logic is set. resetConfig and tryStartInvolvedExperiment log an error when no logic
 * is set, while startActivity, stopActivity and the lifecycle listener silently do nothing.
 * Registering the listener in initialize ties foreground and background transitions to
 * startActivity and stopActivity.
 */
package com.eltenix.analytics.internal.modues.abtest

import com.eltenix.analytics.internal.lifecycle.ILifecycle
import com.eltenix.analytics.internal.lifecycle.ILifecycleRepository
import com.eltenix.analytics.internal.logger.Logger
import com.eltenix.analytics.internal.queue.QueueManager

internal class AbTestLogicProxy : IAbTestProxy {

    override fun getConfig(): Map<String, Any> {
        return abTestLogic?.getConfig() ?: mapOf()
    }

    override fun initialize(
        abTestLogic: IAbTestLogic,
        lifecycleRepository: ILifecycleRepository,
    ) {
        this.abTestLogic = abTestLogic
        lifecycleRepository.addLifeCycleListener(lifecycleListener)
    }

    override fun resetConfig() {
        QueueManager.runIncoming {
            if (abTestLogic == null) {
                validateInitialization("resetConfig")
                return@runIncoming
            }
            abTestLogic?.resetConfig()
        }
    }

    override fun startActivity() {
        QueueManager.runIncoming {
            abTestLogic?.startActivity()
        }
    }

    override fun stopActivity() {
        QueueManager.runIncoming {
            abTestLogic?.stopActivity()
        }
    }

    override fun tryStartInvolvedExperiment() {
        QueueManager.runIncoming {
            if (abTestLogic == null) {
                validateInitialization("applyConfig")
                return@runIncoming
            }
            abTestLogic?.tryStartInvolvedExperiment()
        }
    }

    /**
     * Public and mutable, so code other than initialize can replace or clear the logic that every
     * queued call reads when it runs.
     */
    var abTestLogic: IAbTestLogic? = null

    private fun validateInitialization(method: String) {
        Logger.error("In the $method method error has occurred: The SDK is not initialized yet!", null)
    }

    private val lifecycleListener = object : ILifecycle {
        override fun onEnterForeground() = QueueManager.runIncoming {
            abTestLogic?.startActivity()
        }

        override fun onEnterBackground() = QueueManager.runIncoming {
            abTestLogic?.stopActivity()
        }
    }
}
