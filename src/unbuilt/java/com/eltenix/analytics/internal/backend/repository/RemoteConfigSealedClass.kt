/*
 * Turns remote config pieces back into JSON strings: user properties become an object, while
 * conditions and parameters become arrays. The list helpers accept null and then return an empty
 * array. On a JSONException they log the error and return the elements added before the failure.
 */
package com.eltenix.analytics.internal.backend.repository

import com.eltenix.analytics.internal.domain.events.abTests.Condition
import com.eltenix.analytics.internal.logger.Logger

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal fun UserProperties.getString(): String {
    val jsonObject = JSONObject()
    // Only country is written, so a null country yields an empty JSON object.
    country?.let { jsonObject.accumulate("country", it) }
    return jsonObject.toString()
}

internal fun List<Condition>?.getConditions(): String {
    val jsonArray = JSONArray()
    if (this != null) {
        try {
            for (condition in this) {
                jsonArray.put(condition.toJson())
            }
        } catch (e: JSONException) {
            Logger.error("When trying to get json string from \n\t[getConditions] method\nan Error has occurred:", e)
        }
    }
    return jsonArray.toString()
}

internal fun List<Parameter>?.getParameters(): String {
    val jsonArray = JSONArray()
    if (this != null) {
        try {
            for (parameter in this) {
                val jsonObject = JSONObject()
                jsonObject.accumulate("key", parameter.key)
                val jsonValues = JSONObject()
                for ((key, value) in parameter.values) {
                    // Example: a Parameter with key k and values {a=1} becomes
                    // {"key":"k","values":{"a":1}} in the array.
                    jsonValues.accumulate(key, value)
                }
                jsonObject.accumulate("values", jsonValues)
                jsonArray.put(jsonObject)
            }
        } catch (e: JSONException) {
            Logger.error("When trying to get json string from \n\t[getParameters] method\nan Error has occurred:", e)
        }
    }
    return jsonArray.toString()
}
