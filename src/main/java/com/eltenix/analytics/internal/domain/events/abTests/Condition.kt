/*
 * Describes one check: the event code, a path of keys to search, where the check runs, and the
 * comparison to apply. toJson copies the path into a JSON array and nests the comparison's own
 * JSON.
 */
package com.eltenix.analytics.internal.domain.events.abTests

import org.json.JSONArray
import org.json.JSONObject

data class Condition(
    var eventCode: String = "",
    val searchPath: MutableList<String> = mutableListOf(),
    var conditionsType: ConditionsType,
    var comparison: Comparison,
    var isChecked: Boolean = false
) {

    fun toJson(): JSONObject {
        val json = JSONObject()
        json.accumulate("code", eventCode)

        val searchPathArray = JSONArray()
        searchPath.forEach {
            searchPathArray.put(it)
        }

        json.accumulate("searchPath", searchPathArray)
        // The enum is stored as is, so it is written by its constant name (for example BACKEND),
        // not by its value string. isChecked is never written.
        json.accumulate("conditionsType", conditionsType)
        json.accumulate("comparison", comparison.toJson())

        return json
    }
}
