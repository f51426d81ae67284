/*
 * Lists where a condition is evaluated, each with a lowercase string form.
 */
package com.eltenix.analytics.internal.domain.events.abTests

enum class ConditionsType(val value: String) {
    BACKEND("backend"), LOCAL("local");

    companion object {
        /**
         * Matches against value ignoring case, so "Local" gives LOCAL; any unknown key gives null.
         */
        fun getConditionType(key: String): ConditionsType? {
            for (type in values()) {
                if (type.value.equals(key, ignoreCase = true)) {
                    return type
                }
            }
            return null
        }
    }
}
