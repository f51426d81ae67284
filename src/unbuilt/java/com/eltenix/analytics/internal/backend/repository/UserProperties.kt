/*
 * Turns a backend JSON string into a holder for an optional country. fromJson returns null instead
 * of throwing when parsing fails or no country is present.
 */
package com.eltenix.analytics.internal.backend.repository

import com.eltenix.analytics.internal.logger.Logger
import org.json.JSONException
import org.json.JSONObject

data class UserProperties(
    var country: String? = null
) {

    companion object {
        fun fromJson(json: String): UserProperties? {
            return try {
                val joUserProperties = JSONObject(json)
                // A missing key and an explicit JSON null both count as absent, so "{}" gives null
                // rather than an object whose country is null.
                if (!joUserProperties.isNull("country")) {
                    UserProperties(joUserProperties.getString("country"))
                } else null
            } catch (exception: JSONException) {
                // The raw input is logged along with the exception. Because null is then returned,
                // callers cannot tell malformed JSON from a missing country.
                Logger.error("When trying to get json string from \n\t[${json}] object\nan Error has occurred:", exception)
                null
            }
        }
    }

    override fun toString(): String {
        return "UserProperties(country=$country)"
    }
}
