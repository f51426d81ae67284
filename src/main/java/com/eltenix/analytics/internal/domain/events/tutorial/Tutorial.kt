/*
 * Models a tutorial-progress analytics event and serializes it to a JSON string under the code
 * "tr", stamping it with the wall-clock time when the object is built. Equality and hashing cover
 * only the four constructor values, so events that differ only in timestamp compare equal. The
 * JSON and text forms both leave out the inProgress list when it is null or empty.
 */
package com.eltenix.analytics.internal.domain.events.tutorial

import com.eltenix.analytics.internal.domain.events.IEncodable
import org.json.JSONArray
import org.json.JSONObject
import java.lang.StringBuffer

internal data class Tutorial(
    val level: Int,
    val sessionId: Long,
    val step: Int,
    val inProgress: List<String>?) :
    IEncodable {
    override val code: String = "tr"
    /**
     * Set at construction, so a copy() gets a fresh time rather than the original's.
     */
    val timestamp: Long = System.currentTimeMillis()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Tutorial) return false

        if (level != other.level) return false
        if (sessionId != other.sessionId) return false
        if (step != other.step) return false
        if (inProgress != other.inProgress) return false

        return true
    }

    override fun hashCode(): Int {
        var result = level
        result = 31 * result + sessionId.hashCode()
        result = 31 * result + step.hashCode()
        result = 31 * result + (inProgress?.hashCode() ?: 0)
        return result
    }

    override val json: String
        get() {
            val jsonObject = JSONObject().apply {
                accumulate("code", code)
                accumulate("timestamp", timestamp)
                accumulate("level", level)
                accumulate("sessionId", sessionId)
                accumulate("step", step)
                // An empty list is skipped like null, so the key appears only when there is at
                // least one entry, and each string goes in as one array element.
                inProgress?.run {
                    if(isNotEmpty()) {
                        JSONArray().let {
                            forEach { event ->
                                it.put(event)
                            }
                            accumulate("inProgress", it)
                        }
                    }
                }
            }
            return jsonObject.toString()
        }

    override fun toString(): String {
        return StringBuffer().apply {
            append("\n\t code: $code\n")
            append("\t timestamp: $timestamp\n")
            append("\t level: $level\n")
            append("\t sessionId: $sessionId\n")
            append("\t step: $step\n")
            inProgress?.run {
                if(isNotEmpty()) {
                    append("\t inProgress: $inProgress\n")
                }
            }
        }.toString()
    }
}
