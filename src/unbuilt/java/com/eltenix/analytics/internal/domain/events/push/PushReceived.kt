/*
 * Models the event recorded when a push notification arrives, with the same three views as the
 * opened event but without a button: JSON for sending, indented text for logs, and equality with a
 * matching hash. Fields pass through each view in the order code, timestamp, sessionId, pushId.
 * The JSON and text views drop a null sessionId.
 */
package com.eltenix.analytics.internal.domain.events.push

import com.eltenix.analytics.internal.backend.HashCombiner
import com.eltenix.analytics.internal.domain.events.IEncodable
import org.json.JSONObject
import unnamed.appendStrings
import unnamed.appendWithLong

/**
 * This event is recorded every time a push notification is received.
 */
data class PushReceived(
    /**
     * Event code. Must be always "pr".
     */
    override val code: String = "pr",
    /**
     * Time stamp of event in milliseconds since January 1, 1970.
     */
    val timestamp: Long = System.currentTimeMillis(),
    /**
     * Active session identifier.
     */
    val sessionId: Long?,
    /**
     * Push identifier received from push notification center.
     */
    val pushId: Int
) : IEncodable {
    /**
     * Builds a new JSONObject on each read. sessionId is written only when set, so an event
     * without a session serialises to three keys.
     */
    override val json: String get() {
        val jsonObject = JSONObject()
        jsonObject.accumulate("code", code)
        jsonObject.accumulate("timestamp", timestamp)
        if (sessionId != null)
            jsonObject.accumulate("sessionId", sessionId)
        jsonObject.accumulate("pushId", pushId)
        return jsonObject.toString()
    }

    override fun toString(): String {
        val sb = StringBuffer()
        appendStrings("\n\t code: ", code, "\n", sb)
        appendWithLong("\t timestamp: ", timestamp, "\n", sb)
        if (sessionId != null)
            appendWithLong("\t sessionId: ", sessionId, "\n", sb)
        sb.append("\t pushId: $pushId\n")
        return sb.toString()
    }

    /**
     * Multiplies by 31 between fields and ends by adding pushId.hashCode(), which for an Int is
     * the value itself. With a null sessionId, the third step is just result * 31 with nothing
     * added.
     */
    override fun hashCode(): Int {
        var result = code.hashCode() * 31
        result = HashCombiner.combineLong(timestamp, result, 31)
        result = (result + (sessionId?.hashCode() ?: 0)) * 31
        result += pushId.hashCode()
        return result
    }

    /**
     * Compares the four fields in the order hashCode folds them, stopping at the first difference.
     * Two events built separately with identical fields are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is PushReceived)
            return false

        if (code != other.code)
            return false

        if (timestamp != other.timestamp)
            return false

        if (sessionId != other.sessionId)
            return false

        if (pushId != other.pushId)
            return false

        return true
    }
}
