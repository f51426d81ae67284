/*
 * Describes one custom analytics event, with a name, optional key-value parameters and optional
 * in-progress labels. It turns the event into a JSON string tagged with the code "ce" for sending,
 * and into tab-indented text for logs. The json getter builds a new object on every read, but
 * timestamp is taken once, when the instance is made.
 */
package com.eltenix.analytics.internal.domain.events.customEvent

import com.eltenix.analytics.internal.domain.events.IEncodable
import org.json.JSONArray
import org.json.JSONObject

internal data class CustomEvent(
    val level: Int,
    val sessionId: Long,
    val name: String,
    val parameters: Map<String, Any>? = null,
    val inProgress: List<String>?,
) : IEncodable {
    override val code: String = "ce"
    /**
     * Declared in the body, so equals, hashCode and copy leave it out: two events with equal
     * constructor values compare equal, and copy() stamps a fresh time.
     */
    val timestamp: Long = System.currentTimeMillis()

    override val json: String
        get() {
            val jsonObject = JSONObject().apply {
                accumulate("code", code)
                accumulate("timestamp", timestamp)
                accumulate("level", level)
                accumulate("sessionId", sessionId)
                accumulate("name", name)
                // A null map and an empty map both leave the parameters key out entirely, rather
                // than sending an empty object.
                if (!parameters.isNullOrEmpty()) {
                    val obj = JSONObject()
                    parameters.forEach { (key, value) ->
                        obj.accumulate(key, value)
                    }
                    accumulate("parameters", obj)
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
        append("\t name: ").append(name).append("\n")
        if (parameters != null && parameters.isNotEmpty()) {
            append("\t parameters: \n")
            with(parameters) {
                forEach {
                    // Entries with an empty key are left out of the log text, though json still
                    // sends them.
                    if (it.key.isNotEmpty()) {
                        val key = it.key
                        val value = it.value
                        append("\t\tparameter key: $key value: $value \n")
                    }
                }
            }
        }
        if (!inProgress.isNullOrEmpty()) {
            append("\t inProgress: $inProgress\n")
        }
    }
}
