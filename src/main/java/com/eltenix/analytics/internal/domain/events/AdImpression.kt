/*
 * Models an ad impression event with its revenue and ad details. It serializes itself to a JSON
 * string under the fixed code "adrv" and renders tab-indented lines for logs.
 */
package com.eltenix.analytics.internal.domain.events

import org.json.JSONArray
import org.json.JSONObject

data class AdImpression(
    val sessionId: Long,
    val network: String,
    val revenue: Double,
    val source: String?,
    val placement: String?,
    val unit: String?,
    val inProgress: List<String>?
) : IEncodable {
    override val code: String = "adrv"
    /**
     * Set once at construction, so repeated reads of json share it; as a body property it is left
     * out of equals, hashCode and copy, and a copy gets a fresh time.
     */
    val timestamp: Long = System.currentTimeMillis()

    override val json: String get() {
        val json = JSONObject()
        json.accumulate("code", code)
        json.accumulate("timestamp", timestamp)
        json.accumulate("sessionId", sessionId)
        json.accumulate("ad_network", network)
        json.accumulate("revenue", revenue)
        // A null value here leaves the key out of the object rather than writing JSON null.
        json.accumulate("source", source)
        json.accumulate("placement", placement)
        json.accumulate("ad_unit", unit)
        // Null and empty lists both omit the key; the array keeps list order.
        if (inProgress != null && inProgress.isNotEmpty()) {
            val progress = JSONArray()
            for (progressName in inProgress) progress.put(progressName)
            json.accumulate("inProgress", progress)
        }
        return json.toString()
    }

    override fun toString(): String {
        val buffer = StringBuffer("\n")
            .append("\t code: ").append(code).append("\n")
            .append("\t timestamp: " + timestamp + "\n")
            .append("\t sessionId: " + sessionId + "\n")
            .append("\t ad_network: " + network + "\n")
            .append("\t revenue: " + revenue + "\n")
        if (source != null) buffer.append("\t source: " + source + "\n")
        if (placement != null) buffer.append("\t placement: " + placement + "\n")
        if (unit != null) buffer.append("\t ad_unit: " + unit + "\n")
        if (inProgress != null && inProgress.isNotEmpty()) buffer.append("\t inProgress: " + inProgress + "\n")
        return buffer.toString()
    }
}
