/*
 * Converts a resource-name-to-amount map into a JSON object that events nest under a key in their
 * own JSON.
 */
package com.eltenix.analytics.internal.domain.events

import org.json.JSONException
import org.json.JSONObject

typealias Recourses = Map<String, Long>

@Throws(JSONException::class)
fun Recourses.getJson(): JSONObject {
    val resultJson = JSONObject()
    for ((key, value) in this) {
        resultJson.accumulate(key, value)
    }
    return resultJson
}

@Throws(JSONException::class)
fun addToJson(name: String, resources: Recourses?, parentJson: JSONObject) {
    if (resources != null) {
        val resJson = resources.getJson()
        // Empty maps give a zero-length object, so the key is omitted, not written as {}.
        if (resJson.length() > 0) {
            parentJson.accumulate(name, resJson)
        }
    }
}
