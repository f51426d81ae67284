/*
 * Models the event recorded when a user opens a push notification, and gives it three hand-written
 * views: a JSON string for sending, a tab-indented text dump for logs, and field-by-field equality
 * with a matching hash. Each view walks the fields in the same order (code, timestamp, sessionId,
 * pushId, button). The JSON and text views skip sessionId and button when they are null, while the
 * hash counts a null as 0.
 */
package com.eltenix.analytics.internal.domain.events.push

import com.eltenix.analytics.internal.backend.HashCombiner
import com.eltenix.analytics.internal.domain.events.IEncodable
import org.json.JSONObject
import unnamed.appendStrings
import unnamed.appendWithInt
import unnamed.appendWithLong
import unnamed.combineInt

/**
 * This event is recorded each time a user opens any push notification from the push notifications center.
 */
data class PushOpened(
    /**
     * Event code. Must be always "po".
     */
    override val code: String = "po",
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
    val pushId: Int,
    /**
     * Button key that was pressed in notification.
     */
    val button: String? = null,
) : IEncodable {
    /**
     * Builds a fresh JSONObject on every read, so the string always follows the current fields.
     * Each key is written once, so accumulate stores a single value rather than an array. With
     * sessionId = null and button = null, the result holds only code, timestamp and pushId.
     */
    override val json: String get() {
        val jsonObject = JSONObject()
        jsonObject.accumulate("code", code)
        jsonObject.accumulate("timestamp", timestamp)
        if (sessionId != null)
            jsonObject.accumulate("sessionId", sessionId)
        jsonObject.accumulate("pushId", pushId)
        if (button != null)
            jsonObject.accumulate("button", button)
        return jsonObject.toString()
    }

    override fun toString(): String {
        val sb = StringBuffer()
        appendStrings("\n\t code: ", code, "\n", sb)
        appendWithLong("\t timestamp: ", timestamp, "\n", sb)
        if (sessionId != null)
            appendWithLong("\t sessionId: ", sessionId, "\n", sb)
        appendWithInt("\t pushId: ", pushId, "\n", sb)
        if (button != null)
            appendStrings("\t button: ", button, "\n", sb)
        return sb.toString()
    }

    /**
     * Folds the fields in the same order equals compares them, multiplying the running value by 31
     * between steps. A null sessionId adds 0, and button is added last without a further multiply.
     * Any field added to equals must be folded in here too, so that equal events keep equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = code.hashCode() * 31
        result = HashCombiner.combineLong(timestamp, result, 31)
        result = (result + (sessionId?.hashCode() ?: 0)) * 31
        result = combineInt(pushId, result, 31)
        result += button?.hashCode() ?: 0
        return result
    }

    /**
     * Replaces the data class equality with an explicit check of all five fields, returning false
     * at the first mismatch. A null sessionId or button equals only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is PushOpened)
            return false

        if (code != other.code)
            return false

        if (timestamp != other.timestamp)
            return false

        if (sessionId != other.sessionId)
            return false

        if (pushId != other.pushId)
            return false

        if (button != other.button)
            return false

        return true
    }
}
