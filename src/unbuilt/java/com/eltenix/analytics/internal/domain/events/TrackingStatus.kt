/*
 * Records whether tracking is allowed, stamped with the time the object was created, and renders
 * it as JSON and as tab-indented text.
 */
package com.eltenix.analytics.internal.domain.events

import org.json.JSONObject
import unnamed.JsonHelper
import unnamed.MiscHelpers

data class TrackingStatus(
    val trackingAllowed: Boolean,
) : IEncodable {

    companion object {
        const val CODE = "ts"
    }

    override val code: String = CODE

    /**
     * Set at construction and kept outside the data-class constructor, so two statuses with the
     * same flag compare equal no matter when each was made.
     */
    val timestamp: Long = System.currentTimeMillis()

    override val json: String
        get() {
            val jsonObject = JSONObject()
            jsonObject.accumulate("code", CODE)
            jsonObject.accumulate("timestamp", timestamp)
            jsonObject.accumulate("trackingAllowed", trackingAllowed)
            return jsonObject.toString()
        }

    override fun toString(): String {
        val builder = StringBuffer()
        MiscHelpers.appendStrings("\n\t code: ", code, "\n", builder)
        JsonHelper.appendLabeledLong("\t timestamp: ", timestamp, "\n", builder)
        return builder.append("\t trackingAllowed: ").append(trackingAllowed).append("\n").toString()
    }
}
