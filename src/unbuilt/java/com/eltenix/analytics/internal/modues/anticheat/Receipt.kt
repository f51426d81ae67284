/*
 * Holds the three purchase verification strings plus a platform tag and serializes them to a JSON
 * object string with keys receipt, sig, key and platform; on a JSONException it logs the error and
 * returns an empty string.
 */
package com.eltenix.analytics.internal.modues.anticheat

import com.eltenix.analytics.internal.logger.Logger
import org.json.JSONException
import org.json.JSONObject

internal data class Receipt(
    val receipt: String = "",
    val signature: String = "",
    val publicKey: String = "",
    val platform: String = "android"
) {
    fun toJson(): String {
        try {
            val jo = JSONObject()
            jo.put("receipt", this.receipt)
            jo.put("sig", this.signature)
            jo.put("key", this.publicKey)
            jo.put("platform", this.platform)
            return jo.toString()
        } catch (e: JSONException) {
            Logger.error("", e)
            return ""
        }
    }
}
