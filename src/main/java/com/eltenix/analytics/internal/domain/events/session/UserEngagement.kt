/*
 * Engagement event carrying session id, level, a length value and optional inProgress names,
 * encoded as JSON with code "ue" and printed as an indented multi-line dump. Its timestamp is a
 * body property read from the clock when the object is built, so it is not a constructor
 * parameter, copy gets a fresh time, and equals and hashCode ignore it.
 */
package com.eltenix.analytics.internal.domain.events.session

import com.eltenix.analytics.internal.domain.events.IEncodable
import org.json.JSONArray
import org.json.JSONObject

internal data class UserEngagement internal constructor(
    val sessionId: Long,
    val level: Int,
    val length: Long,
    val inProgress: List<String>?
) : IEncodable {

    override val code: String = "ue"
    /**
     * Two instances with equal constructor values compare equal even when they were created at
     * different moments.
     */
    val timestamp: Long = System.currentTimeMillis()

    override val json: String
        get() {
            val jo = JSONObject()
            jo.accumulate("code", code)
            jo.accumulate("timestamp", timestamp)
            jo.accumulate("sessionId", sessionId)
            jo.accumulate("level", level)
            jo.accumulate("length", length)
            // A null or empty inProgress leaves the key out of the JSON entirely.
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
        if (other !is UserEngagement) return false

        if (sessionId != other.sessionId) return false
        if (level != other.level) return false
        if (length != other.length) return false
        if (inProgress != other.inProgress) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: sessionId 5 and level 2 give 31*5+2 = 157 before length is mixed in.
        var result = sessionId.hashCode()
        result = 31 * result + level.hashCode()
        result = 31 * result + length.hashCode()
        result = 31 * result + (inProgress?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val sb = StringBuffer()
            .append("\n\t code: $code\n")
            .append("\t timestamp: $timestamp\n")
            .append("\t sessionId: $sessionId\n")
            .append("\t level: $level\n")
            .append("\t length: $length\n")
        if (inProgress != null && inProgress.isNotEmpty()) sb.append("\t inProgress: $inProgress\n")
        return sb.toString()
    }
}
