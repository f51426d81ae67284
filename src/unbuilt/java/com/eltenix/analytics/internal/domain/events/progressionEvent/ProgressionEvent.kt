/*
 * Describes a named progression step within a session and level, with its outcome parameters and
 * optional spent and earned resource maps. The json getter builds a flat object plus a nested
 * parameters object, while toString prints the same data as tab-indented lines for logging.
 */
package com.eltenix.analytics.internal.domain.events.progressionEvent

import com.eltenix.analytics.internal.domain.events.IEncodable
import com.eltenix.analytics.internal.domain.events.addToJson
import org.json.JSONObject

data class ProgressionEvent(
    val sessionId: Long,
    val level:Int,
    val name:String,
    val parameters:ProgressionParameter,
    val spent:Map<String,Long>? = null,
    val earned:Map<String,Long>? = null

):IEncodable {
    override val code: String = "pe"
    /**
     * Set when the instance is built, outside the constructor, so two otherwise equal events can
     * carry different timestamps.
     */
    val timestamp: Long = System.currentTimeMillis()

    override val json: String
        get() {
            val jo = JSONObject()
            jo.accumulate("code",code)
            jo.accumulate("timestamp",timestamp)
            jo.accumulate("sessionId",sessionId)
            jo.accumulate("level",level)
            jo.accumulate("name",name)
            val parametersJo = JSONObject()
            parametersJo.accumulate("success",parameters.success)
            parametersJo.accumulate("source", parameters.source)
            parametersJo.accumulate("difficulty", parameters.difficulty)
            // Duration is written only when present; success, source and difficulty are always
            // passed to accumulate.
            if(parameters.duration != null) {
                parametersJo.accumulate("duration", parameters.duration)
            }
            jo.accumulate("parameters",parametersJo)
            addToJson("spent",spent,jo)
            addToJson("earned",earned,jo)
            return jo.toString()
        }
    override fun toString(): String {
        val sb = StringBuffer()

        sb.append("\n\t code: $code\n")
        sb.append("\t timestamp: $timestamp\n")
        sb.append("\t sessionId: $sessionId\n")
        sb.append("\t level: $level\n")
        sb.append("\t name: $name\n")
        // Null and empty maps are both skipped, so no bare spent heading is printed.
        if(spent != null && spent.isNotEmpty()){
            sb.append("\t spent: \n")
            // map is used only for its side effect of appending one line per entry.
            spent.map {
                sb.append("\t\tresource: ${it.key} amount: ${it.value} \n")
            }
        }
        if(earned != null && earned.isNotEmpty()){
            sb.append("\t earned: \n")
            earned.map {
                sb.append("\t\tresource: ${it.key} amount: ${it.value} \n")
            }
        }
        sb.append("\t parameters:\n")
        sb.append("\t\tsuccess: ${parameters.success} \n")
        // Each optional parameter line appears only when its value is non-null.
        parameters.duration?.run { sb.append("\t\tduration: $this \n") }
        parameters.difficulty?.run { sb.append("\t\tdifficulty: $this \n") }
        parameters.source?.run { sb.append("\t\tsource: $this \n") }

        return sb.toString()
    }
}
