/*
 * Encodes a nullable State with the given Json, yielding the literal "undefined" when null.
 */
package com.fenmelio.appconsent.core.model.reducer

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal fun State?.toJson(json: Json) = this?.let {
    json.encodeToString(it)
} ?: "undefined"
