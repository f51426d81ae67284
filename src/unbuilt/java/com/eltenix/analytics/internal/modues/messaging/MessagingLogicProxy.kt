/*
 * Forwards messaging calls to an IMessaging set through initialize, running each one on
 * QueueManager's incoming queue. Until initialize has run, each queued call logs an error and is
 * dropped.
 */
package com.eltenix.analytics.internal.modues.messaging

import com.eltenix.analytics.internal.logger.Logger
import com.eltenix.analytics.internal.queue.QueueManager

internal class MessagingLogicProxy : IMessagingProxy {
    /**
     * Stays null until initialize; a null value sends queued calls to the error branch.
     */
    private var messagingLogic: IMessaging? = null

    private fun validateInitialization(methodName: String) {
        val message = "In the $methodName method an error has occurred: The SDK is not initialized yet!"
        Logger.error(message, null)
    }

    override fun initialize(messagingLogic: IMessaging) {
        this.messagingLogic = messagingLogic
    }

    override fun pushOpened(timestamp: Long, pushId: Int, button: String?) {
        QueueManager.runIncoming {
            // The elvis branch fires only when messagingLogic is null, because the forwarded call
            // returns Unit, which is non-null.
            messagingLogic?.pushOpened(timestamp, pushId, button)
                ?: validateInitialization("pushOpened")
        }
    }

    override fun pushReceive(timestamp: Long, pushId: Int) {
        QueueManager.runIncoming {
            messagingLogic?.pushReceive(timestamp, pushId)
                ?: validateInitialization("pushReceive")
        }
    }

    override fun pushToken(token: String, isAllowed: Boolean) {
        QueueManager.runIncoming {
            messagingLogic?.pushToken(token, isAllowed)
                ?: validateInitialization("pushToken")
        }
    }


}
