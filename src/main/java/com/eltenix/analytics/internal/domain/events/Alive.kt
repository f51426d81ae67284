/*
 * Holds an event of just a session id and its creation time under the code "al", built into a
 * three-field JSON string on each read of json and into indented lines by toString.
 */
package com.eltenix.analytics.internal.domain.events

import org.json.JSONObject

data class Alive(
    val sessionId: Long
) : IEncodable {
    override val code: String = "al"
    val timestamp: Long = System.currentTimeMillis()

    override val json: String get() {
        val json = JSONObject()
        json.accumulate("code", code)
        json.accumulate("timestamp", timestamp)
        json.accumulate("sessionId", sessionId)
        return json.toString()
    }

    override fun toString(): String {
        val buffer = StringBuffer()
            .append("\n\t code: " + code + "\n")
            .append("\t timestamp: " + timestamp + "\n")
            .append("\t sessionId: " + sessionId + "\n")
        return buffer.toString()
    }
}
