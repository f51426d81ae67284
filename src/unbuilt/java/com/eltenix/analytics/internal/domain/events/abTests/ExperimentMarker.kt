/*
 * Records which group of an experiment the user is in, and converts that record to and from JSON
 * with "id" and "group" fields.
 */
package com.eltenix.analytics.internal.domain.events.abTests

import com.eltenix.analytics.internal.logger.Logger
import org.json.JSONException
import org.json.JSONObject

data class ExperimentMarker(val idKey: Long, val group: String) {
    fun toJson(): JSONObject {
        val json = JSONObject()
        json.accumulate("id", idKey)
        json.accumulate("group", group)
        return json
    }

    companion object {
        /**
         * A null string gives null. So do unparseable text and a missing or mistyped id or group,
         * which are logged.
         */
        fun fromJson(involved: String?): ExperimentMarker? {
            involved ?: return null
            return try {
                val json = JSONObject(involved)
                ExperimentMarker(json.getLong("id"), json.getString("group"))
            } catch (e: JSONException) {
                Logger.error("EventExperiment", e)
                null
            }
        }
    }
}
