/*
 * Wraps the ids of experiments the user qualifies for and renders them as a JSON string.
 */
package com.eltenix.analytics.internal.domain.events.abTests

import com.eltenix.analytics.internal.logger.Logger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class SuitableExperiments(var suitableExperiments: List<Long>) {

    val json: String
        get() = try {
            val suitableExperimentsArray = JSONArray()
            val json = JSONObject()
            suitableExperiments.forEach {
                suitableExperimentsArray.put(it)
            }
            json.accumulate("suitableExperiments", suitableExperimentsArray)
            json.toString()
        } catch (e: JSONException) {
            Logger.error("suitableExperiments", e)
            "{}"
        }
}
