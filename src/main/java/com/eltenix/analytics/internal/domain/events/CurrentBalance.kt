/*
 * Captures a session's level and optional resource balances as a "cb" event, giving a JSON string
 * rebuilt on every read and an indented text dump.
 */
package com.eltenix.analytics.internal.domain.events

import org.json.JSONObject

data class CurrentBalance(
    val sessionId: Long,
    val balance: Map<String, Long>? = null,
    val level: Int
) : IEncodable {
    override val code: String = "cb"
    /**
     * Fixed when the object is made and excluded from equals and copy, so equal events may differ
     * in time.
     */
    val timestamp: Long = System.currentTimeMillis()

    override val json: String get() {
        val json = JSONObject()
        json.accumulate("code", code)
        json.accumulate("timestamp", timestamp)
        json.accumulate("sessionId", sessionId)
        json.accumulate("level", level)
        addToJson("balance", balance, json)
        return json.toString()
    }

    override fun toString(): String {
        val buffer = StringBuffer()
            .append("\n\t code: " + code + "\n")
            .append("\t timestamp: " + timestamp + "\n")
            .append("\t sessionId: " + sessionId + "\n")
            .append("\t level: " + level + "\n")
        // Null and empty maps print nothing; otherwise there is one line per entry, in the map's
        // iteration order.
        if (balance != null && balance.isNotEmpty()) {
            buffer.append("\t balance: \n")
            for ((key, value) in balance) {
                buffer.append("\t\tresource: " + key + " amount: " + value + " \n")
            }
        }
        return buffer.toString()
    }
}
