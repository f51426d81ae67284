/*
 * Records push-notification events (opened, received and token) in the events service and then
 * asks the analytics proxy to send buffered events, so each new event is already buffered when
 * sending is requested. Both services are fetched once from the factory at construction. Every
 * method attaches the current session id only while the activity service reports a valid session.
 */
package com.eltenix.analytics.internal.modues.messaging

import com.eltenix.analytics.internal.core.Core
import com.eltenix.analytics.internal.core.IServicesFactory
import com.eltenix.analytics.internal.domain.events.push.PushOpened
import com.eltenix.analytics.internal.domain.events.push.PushReceived
import com.eltenix.analytics.internal.domain.events.push.PushToken
import com.eltenix.analytics.internal.services.IActivityService
import com.eltenix.analytics.internal.services.IEventsService

internal class MessagingLogic(servicesFactory: IServicesFactory) : IMessaging {
    private val eventsService: IEventsService = servicesFactory.eventsService
    private val activityService: IActivityService = servicesFactory.activityService

    override fun pushOpened(timestamp: Long, pushId: Int, button: String?) {
        // The id is read first and kept only if isValidSession() returns true; otherwise the
        // event's sessionId is null.
        val sessionId = activityService.sessionId
        eventsService.addEvent(
            PushOpened(
                timestamp = timestamp,
                pushId = pushId,
                button = button,
                // The session id is only attached while the session is valid
                sessionId = if (activityService.isValidSession()) sessionId else null
            )
        )
        // This runs after addEvent, so the PushOpened event just added is among the buffered
        // events being sent.
        Core.analyticsProxy.sendBufferedEvents()
    }

    override fun pushReceive(timestamp: Long, pushId: Int) {
        val sessionId = activityService.sessionId
        eventsService.addEvent(
            PushReceived(
                timestamp = timestamp,
                pushId = pushId,
                sessionId = if (activityService.isValidSession()) sessionId else null
            )
        )
        Core.analyticsProxy.sendBufferedEvents()
    }

    override fun pushToken(token: String, isAllowed: Boolean) {
        // The token event follows the same session rule: the id is attached only for a valid
        // session.
        val sessionId = activityService.sessionId
        eventsService.addEvent(
            PushToken(
                token = token,
                isAllowed = isAllowed,
                sessionId = if (activityService.isValidSession()) sessionId else null
            )
        )
        Core.analyticsProxy.sendBufferedEvents()
    }

}
