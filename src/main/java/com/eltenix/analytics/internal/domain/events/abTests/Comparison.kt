/*
 * Holds one key and value pair and writes it as a JSON object with "key" and "value" fields.
 */
package com.eltenix.analytics.internal.domain.events.abTests

import org.json.JSONObject

data class Comparison(val key: String, val value: Any) {

    fun toJson(): JSONObject {
        val json = JSONObject()
        json.accumulate("key", key)
        json.accumulate("value", value)
        return json
    }
}
