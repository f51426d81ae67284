/*
 * Maps the audience condition names to constants; getConditionType matches case-insensitively and
 * returns null for unknown names.
 */
package com.eltenix.analytics.internal.domain.events.abTests

enum class AudienceKeys(val value: String) {
    DI("di"),
    BACKEND("backend"),
    PL("pl");

    companion object {
        fun getConditionType(type: String): AudienceKeys? {
            return values().firstOrNull { it.value.equals(type, ignoreCase = true) }
        }
    }
}
