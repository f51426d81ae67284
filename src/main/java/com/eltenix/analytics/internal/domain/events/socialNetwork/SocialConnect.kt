/*
 * Social-network connection event holding level, session id, the network name and optional
 * inProgress names; json emits them with code "sc" and a creation timestamp, and toString prints
 * the same fields one per line. The timestamp lives in the class body, so it is absent from
 * equals, hashCode and the data-class copy and component functions.
 */
package com.eltenix.analytics.internal.domain.events.socialNetwork

import com.eltenix.analytics.internal.domain.events.IEncodable
import org.json.JSONArray
import org.json.JSONObject

internal data class SocialConnect(
    val level: Int,
    val sessionId: Long,
    val socialNetwork: String,
    val inProgress: List<String>?
) : IEncodable {

    override val code: String = "sc"
    val timestamp: Long = System.currentTimeMillis()

    override val json: String
        get() {
            val jo = JSONObject()
            jo.accumulate("code", code)
            jo.accumulate("timestamp", timestamp)
            jo.accumulate("level", level)
            jo.accumulate("sessionId", sessionId)
            // socialNetwork is a non-null String, so this key is always present, unlike
            // inProgress, which is skipped when null or empty.
            jo.accumulate("socialNetwork", socialNetwork)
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
        if (other !is SocialConnect) return false

        if (level != other.level) return false
        if (sessionId != other.sessionId) return false
        // The network name is compared case-sensitively with plain String equality.
        if (socialNetwork != other.socialNetwork) return false
        if (inProgress != other.inProgress) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: level 1 and sessionId 2 give 31*1+2 = 33 before the network name's hash is
        // folded in.
        var result = level.hashCode()
        result = 31 * result + sessionId.hashCode()
        result = 31 * result + socialNetwork.hashCode()
        result = 31 * result + (inProgress?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val sb = StringBuffer()
            .append("\n\t code: $code\n")
            .append("\t timestamp: $timestamp\n")
            .append("\t level: $level\n")
            .append("\t sessionId: $sessionId\n")
            .append("\t socialNetwork: $socialNetwork\n")
        if (inProgress != null && inProgress.isNotEmpty()) sb.append("\t inProgress: $inProgress\n")
        return sb.toString()
    }
}
