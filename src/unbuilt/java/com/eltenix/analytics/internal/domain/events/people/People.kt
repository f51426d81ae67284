/*
 * Carries a set of named people properties for a session and level, encoded as JSON tagged "pl"
 * with a creation-time timestamp. The JSON form of the parameters comes from jsonForSending on the
 * map, while toString prints each entry's value property.
 */
package com.eltenix.analytics.internal.domain.events.people

import com.eltenix.analytics.internal.domain.events.IEncodable
import org.json.JSONArray
import org.json.JSONObject

internal data class People(
    val level: Long,
    val sessionId: Long,
    val parameters: Map<String, PeopleParameter>?,
    val inProgress: List<String>?
) : IEncodable {
    override val code: String = "pl"
    /**
     * Fixed when the instance is made, and not part of equals or copy.
     */
    val timestamp: Long = System.currentTimeMillis()

    override val json: String
        get() {
            val jsonObject = JSONObject().apply {
                accumulate("code", code)
                accumulate("timestamp", timestamp)
                accumulate("level", level)
                accumulate("sessionId", sessionId)
                // Unlike the inProgress list, a null map is still sent, as an explicit JSON null
                // under parameters; an empty map goes through jsonForSending.
                if (parameters == null) {
                    accumulate("parameters", JSONObject.NULL)
                } else {
                    accumulate("parameters", parameters.jsonForSending())
                }
                if (!inProgress.isNullOrEmpty()) {
                    val array = JSONArray()
                    inProgress.forEach {
                        array.put(it)
                    }
                    accumulate("inProgress", array)
                }
            }
            return jsonObject.toString()
        }

    override fun toString(): String = buildString {
        append("\n\t code: ").append(code).append("\n")
        append("\t timestamp: ").append(timestamp).append("\n")
        append("\t level: ").append(level).append("\n")
        append("\t sessionId: ").append(sessionId).append("\n")
        if (!parameters.isNullOrEmpty()) {
            append("\t parameters: \n")
            // Entries are joined with a comma and newline, so the last has no trailing break; the
            // newline before inProgress supplies it.
            append(parameters.entries.joinToString(",\n") { "\t\tkey: ${it.key} value: ${it.value.value}" })
        }
        if (!inProgress.isNullOrEmpty()) {
            append("\n\t inProgress: $inProgress\n")
        }
    }
}
