/*
 * Session-start event that turns its timestamp, session id, level and optional inProgress names
 * into a JSON string tagged with code "ss", with value equality and a multi-line text dump. The
 * timestamp is a constructor parameter that defaults to the current clock, so it takes part in
 * equals and hashCode and is carried over by copy.
 */
package com.eltenix.analytics.internal.domain.events.session

import com.eltenix.analytics.internal.domain.events.IEncodable
import org.json.JSONArray
import org.json.JSONObject

internal data class SessionStart internal constructor(
    val timestamp: Long = System.currentTimeMillis(),
    val sessionId: Long,
    val level: Int,
    val inProgress: List<String>?
) : IEncodable {

    override val code: String = "ss"

    override val json: String
        get() {
            val jo = JSONObject()
            jo.accumulate("code", code)
            jo.accumulate("timestamp", timestamp)
            jo.accumulate("sessionId", sessionId)
            jo.accumulate("level", level)
            // The inProgress key is written only for a non-null, non-empty list, so null and an
            // empty list serialize identically.
            if (inProgress != null && inProgress.isNotEmpty()) {
                val ja = JSONArray()
                for (value in inProgress) {
                    ja.put(value)
                }
                jo.accumulate("inProgress", ja)
            }
            return jo.toString()
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionStart) return false

        if (timestamp != other.timestamp) return false
        if (sessionId != other.sessionId) return false
        if (level != other.level) return false
        // List equality is order-sensitive, and null never equals an empty list here.
        if (inProgress != other.inProgress) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: timestamp 0 and sessionId 1 give 31*0+1 = 1 before level is folded in.
        var result = timestamp.hashCode()
        result = 31 * result + sessionId.hashCode()
        result = 31 * result + level.hashCode()
        result = 31 * result + (inProgress?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val sb = StringBuffer()
        sb.append("\n\t code: $code\n")
        sb.append("\t timestamp: $timestamp\n")
        sb.append("\t sessionId: $sessionId\n")
        sb.append("\t level: $level\n")
        if (inProgress != null && inProgress.isNotEmpty()) sb.append("\t inProgress: $inProgress\n")
        return sb.toString()
    }
}
