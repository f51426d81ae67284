/*
 * Holds one referral record for a session and renders it as JSON text for IEncodable.json and as a
 * tab-indented dump for toString. Both outputs read the constructor values and the creation
 * timestamp on every call, so they always agree. Nothing is cached or changed after construction.
 */
package com.eltenix.analytics.internal.domain.events

import org.json.JSONArray
import org.json.JSONObject
import unnamed.JsonHelper
import unnamed.MiscHelpers

data class Referral(
    val sessionId: Long,
    val source: String? = null,
    val encryptedSource: String? = null,
    val campaign: String? = null,
    val content: String? = null,
    val medium: String? = null,
    val term: String? = null,
    val inProgress: List<String>? = null,
)  : IEncodable {

    companion object {
        const val CODE = "rf"
    }

    override val code: String = CODE

    /**
     * Taken when the instance is built. Because it is declared in the body, it is left out of
     * equals, hashCode and copy, so a copy gets a fresh time.
     */
    val timestamp: Long = System.currentTimeMillis()

    override val json: String
        get() {
            val jsonObject = JSONObject()
            jsonObject.accumulate("code", CODE)
            jsonObject.accumulate("timestamp", timestamp)
            jsonObject.accumulate("sessionId", sessionId)
            // Null strings produce no key: accumulate on an absent key puts, and putting null
            // removes the key.
            jsonObject.accumulate("source", source)
            jsonObject.accumulate("encrypted_source", encryptedSource)
            jsonObject.accumulate("campaign", campaign)
            jsonObject.accumulate("content", content)
            jsonObject.accumulate("medium", medium)
            jsonObject.accumulate("term", term)
            // A null or empty list adds no inProgress key at all.
            inProgress?.let {
                if (it.isNotEmpty()) {
                    val jsonArray = JSONArray()
                    it.forEach { str -> jsonArray.put(str) }
                    jsonObject.accumulate("inProgress", jsonArray)
                }
            }
            return jsonObject.toString()
        }

    override fun toString(): String {
        val builder = StringBuffer()
        builder.append("\n").append("\t").append(" code: ").append(CODE).append("\n")
        JsonHelper.appendLabeledLong("\t timestamp: ", timestamp, "\n", builder)
        JsonHelper.appendLabeledLong("\t sessionId: ", sessionId, "\n", builder)
        // Only non-null fields get a line, matching the keys that json leaves out.
        source?.let { MiscHelpers.appendStrings("\t source: ", it, "\n", builder) }
        encryptedSource?.let { MiscHelpers.appendStrings("\t encrypted_source: ", it, "\n", builder) }
        campaign?.let { MiscHelpers.appendStrings("\t campaign: ", it, "\n", builder) }
        content?.let { MiscHelpers.appendStrings("\t content: ", it, "\n", builder) }
        medium?.let { MiscHelpers.appendStrings("\t medium: ", it, "\n", builder) }
        term?.let { MiscHelpers.appendStrings("\t term: ", it, "\n", builder) }
        inProgress?.let {
            if (it.isNotEmpty()) {
                builder.append("\t inProgress: ").append(inProgress).append("\n")
            }
        }
        return builder.toString()
    }
}
