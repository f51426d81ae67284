/*
 * Records whether a session and level belong to a tester as an encodable event. It serializes to
 * JSON under the code tstr and prints as indented text.
 */
package com.eltenix.analytics.internal.domain.events.people

import com.eltenix.analytics.internal.domain.events.IEncodable
import org.json.JSONObject

data class TesterMark(
    val sessionId: Long,
    val level:Int,
    val tester:Boolean
):IEncodable
{
    override val code: String = "tstr"
    // Captured at construction and declared in the body, so it is excluded from equals, hashCode
    // and copy; a copy gets a fresh time.
    val timestamp: Long = System.currentTimeMillis()

    override val json: String
        get() {
            val jo = JSONObject()
            jo.accumulate("code",code)
            jo.accumulate("timestamp",timestamp)
            jo.accumulate("sessionId",sessionId)
            jo.accumulate("level",level)
            jo.accumulate("tester",tester)
            return jo.toString()
        }
    override fun toString(): String {
        val sb = StringBuffer()

        sb.append("\n\t code: $code\n")
        sb.append("\t timestamp: $timestamp\n")
        sb.append("\t sessionId: $sessionId\n")
        sb.append("\t level: $level\n")
        sb.append("\t tester: $tester\n")

        return sb.toString()
    }
}
