/*
 * Models an event carrying a push token and whether it is allowed, together with the active
 * session and time. Like the other push events, it exposes a JSON string, an indented text dump
 * and field-based equality with a matching hash. Here, though, sessionId reaches the JSON and text
 * views without a null check.
 */
package com.eltenix.analytics.internal.domain.events.push

import com.eltenix.analytics.internal.backend.HashCombiner
import com.eltenix.analytics.internal.backend.HashUtils
import com.eltenix.analytics.internal.domain.events.IEncodable
import org.json.JSONObject
import unnamed.appendStrings
import unnamed.appendWithLong

data class PushToken(
    /**
     * Event code. Must be always "pt".
     */
    override val code: String = "pt",
    /**
     * Time stamp of event in milliseconds since January 1, 1970.
     */
    val timestamp: Long = System.currentTimeMillis(),
    /**
     * Active session identifier.
     */
    val sessionId: Long?,
    /**
     * Push token
     */
    val token: String,
    val isAllowed: Boolean
) : IEncodable {
    /**
     * Passes every key on each read, including sessionId even when it is null. isAllowed goes in
     * as a JSON boolean.
     */
    override val json: String get() {
        val jsonObject = JSONObject()
        jsonObject.accumulate("code", "pt")
        jsonObject.accumulate("timestamp", timestamp)
        jsonObject.accumulate("sessionId", sessionId)
        jsonObject.accumulate("token", token)
        jsonObject.accumulate("isAllowed", isAllowed)
        return jsonObject.toString()
    }

    override fun toString(): String {
        val sb = StringBuffer()
        appendStrings("\n\t code: ", code, "\n", sb)
        appendWithLong("\t timestamp: ", timestamp, "\n", sb)
        // A string template renders a null sessionId as "null", so this line always appears,
        // unlike in the other push events.
        sb.append("\t sessionId: $sessionId\n")
        appendStrings("\t token: ", token, "\n", sb)
        sb.append("\t isAllowed: $isAllowed\n")
        return sb.toString()
    }

    /**
     * Uses the same 31-based folding as the other push events, with the Boolean added last as 1 or
     * 0. Two tokens that differ only in isAllowed therefore have hashes exactly one apart.
     */
    override fun hashCode(): Int {
        var result = code.hashCode() * 31
        result = HashCombiner.combineLong(timestamp, result, 31)
        result = (result + (sessionId?.hashCode() ?: 0)) * 31
        result = HashUtils.combineString(token, result, 31)
        result += if (isAllowed) 1 else 0
        return result
    }

    /**
     * Compares all five fields, token by string content and isAllowed by value. A token re-sent
     * with the same flag, time and session counts as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is PushToken)
            return false

        if (code != other.code)
            return false

        if (timestamp != other.timestamp)
            return false

        if (sessionId != other.sessionId)
            return false

        if (token != other.token)
            return false

        if (isAllowed != other.isAllowed)
            return false

        return true
    }
}
