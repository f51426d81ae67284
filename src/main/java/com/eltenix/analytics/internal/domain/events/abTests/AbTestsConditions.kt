/*
 * Lists the comparison operators that AbTests conditions may use, each with its text form.
 */
package com.eltenix.analytics.internal.domain.events.abTests

enum class AbTestsConditions(val value: String) {
    IN("IN"),
    NOT_IN("NOT IN"),
    LESS("<"),
    MORE(">"),
    EQUALS("=="),
    NOT_EQUALS("!="),
    MORE_OR_EQUAL(">="),
    LESS_OR_EQUAL("<="),
    BOOLEAN("boolean");

    companion object {
        /**
         * Returns the first constant, in declaration order, whose text contains key, so "<" gives
         * LESS, not LESS_OR_EQUAL.
         */
        fun contains(key: String): AbTestsConditions? {
            for (value in values()) {
                if (value.value.contains(key)) {
                    return value
                }
            }
            return null
        }
    }
}
