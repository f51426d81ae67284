/*
 * A named parameter with a map of values; both fields can be reassigned.
 */
package com.eltenix.analytics.internal.backend.repository

internal data class Parameter(
    var key: String,
    var values: Map<String, Any>
) {
}
