/*
 * Turns a Package into the JSON that decode reads. Null optional fields and an empty
 * installationSource are left out, while engine is written without a null check. Each event string
 * is parsed back into a nested object.
 */
@file:JvmName("PackageKt")

package com.eltenix.analytics.internal.domain.events.reports

import org.json.JSONArray
import org.json.JSONObject

fun Package.encode(): JSONObject {
    return JSONObject().apply {
        accumulate("language", this@encode.language)
        if (this@encode.appVersion != null)
            accumulate("appVersion", this@encode.appVersion)
        if (this@encode.appBuildVersion != null)
            accumulate("appBuildVersion", this@encode.appBuildVersion)
        accumulate("sdkVersion", this@encode.sdkVersion)
        accumulate("sdkCodeVersion", this@encode.sdkCodeVersion)
        accumulate("engine", this@encode.engine)
        if (this@encode.installationSource.isNotEmpty())
            accumulate("installationSource", this@encode.installationSource)
        if (this@encode.bundle != null)
            accumulate("bundle", this@encode.bundle)
        this@encode.events?.let {
            val eventsArr = JSONArray()
            for (e in it) {
                // Each event must be JSON-object text, because JSONObject(e) throws otherwise and
                // the exception leaves encode.
                eventsArr.put(JSONObject(e))
            }
            accumulate("events", eventsArr)
        }
    }
}
