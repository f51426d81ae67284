/*
 * Records whether a player in a given session and level is flagged as a cheater, and encodes that
 * as a flat JSON object tagged "ch" with a creation-time timestamp; toString gives the same fields
 * as indented log text.
 */
package com.eltenix.analytics.internal.domain.events.people

import com.eltenix.analytics.internal.domain.events.IEncodable
import org.json.JSONObject

internal data class CheaterMark(
    val sessionId: Long,
    val level: Int,
    val cheater: Boolean,
) : IEncodable {
    override val code: String = "ch"
    /**
     * Set once at construction and, being outside the constructor, ignored by equals and copy.
     */
    val timestamp: Long = System.currentTimeMillis()

    override val json: String
        get() {
            val jsonObject = JSONObject().apply {
                accumulate("code", code)
                accumulate("timestamp", timestamp)
                accumulate("sessionId", sessionId)
                accumulate("level", level)
                accumulate("cheater", cheater)
            }
            return jsonObject.toString()
        }

    override fun toString(): String = buildString {
        append("\n\t code: ").append(code).append("\n")
        append("\t timestamp: ").append(timestamp).append("\n")
        append("\t sessionId: ").append(sessionId).append("\n")
        append("\t level: ").append(level).append("\n")
        append("\t cheater: $cheater\n")
    }
}
