/*
 * Holds the app, SDK and install metadata of a report together with its events as raw strings, and
 * rebuilds it from a JSONObject. decode reads each field through tryGet or tryGetArray, so a
 * missing or mistyped field is logged and replaced by a default instead of aborting the whole
 * decode. The encode extension in PackageKt writes the matching JSON, and decode turns each event
 * element back into its JSON text.
 */
package com.eltenix.analytics.internal.domain.events.reports

import com.eltenix.analytics.internal.logger.Logger
import org.json.JSONArray
import org.json.JSONObject
import java.util.ArrayList

class Package(
    var language: String,
    var appVersion: String?,
    var appBuildVersion: String?,
    var sdkVersion: String,
    var sdkCodeVersion: Long,
    var bundle: String?,
    var engine: String?,
    var installationSource: String = "",
    var events: List<String>?
) {

    companion object {

        fun decode(json: JSONObject): Package {
            // A missing key or a non-string value gives "" after logging.
            val language = json.tryGet("language", "")
            val appVersion = json.tryGet<String?>("appVersion", null)
            val appBuildVersion = json.tryGet<String?>("appBuildVersion", null)
            val sdkVersion = json.tryGet("sdkVersion", "")
            // A missing or non-numeric sdkCodeVersion is logged and becomes 0.
            val sdkCodeVersion = try {
                json.getLong("sdkCodeVersion")
            } catch (e: Exception) {
                Logger.error("", e)
                0L
            }
            // Although engine is nullable, a missing engine decodes to "" and not to null.
            val engine = json.tryGet("engine", "")
            // A JSON null installation source is read as an empty one
            val installationSource =
                if (json.isNull("installationSource")) "" else json.tryGet("installationSource", "")
            val bundle = json.tryGet<String?>("bundle", null)
            // The lambda runs with the JSONArray as receiver, and toString turns an object element
            // into its JSON text; a missing or non-array "events" gives null.
            val events: List<String>? = json.tryGetArray("events") {
                val result: MutableList<String> = ArrayList()
                val length = this.length()
                for (i in 0 until length) {
                    result.add(this.get(i).toString())
                }
                return@tryGetArray result
            }
            return Package(
                language, appVersion, appBuildVersion, sdkVersion, sdkCodeVersion, bundle,
                engine, installationSource, events
            )
        }

        /**
         * Any exception, whether from the lookup or from the builder, is logged and gives null.
         */
        private inline fun <T> JSONObject.tryGetArray(
            key: String,
            default: JSONArray.() -> List<T>
        ): List<T>? {
            return try {
                val subArray = this.getJSONArray(key)
                subArray.default()
            } catch (ex: Exception) {
                Logger.error("", ex)
                null
            }
        }

        /**
         * Because T is reified, the cast checks the real type, so a number under a String key, or
         * JSON null under a String? key, throws inside the try and returns the default.
         */
        private inline fun <reified T> JSONObject.tryGet(key: String, default: T): T {
            return try {
                this.get(key) as T
            } catch (e: Exception) {
                Logger.error("", e)
                default
            }
        }
    }
}
