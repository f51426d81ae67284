/*
 * Maps the two reserved people keys to their stored strings and finds the entry matching a key
 * case-insensitively; unmatched keys yield null.
 */
package com.eltenix.analytics.internal.modues.people

internal enum class PeopleReservedKeys(val value: String) {
    Cheater(
        "cheater"
    ),
    Tester(
        "tester"
    );

    companion object {
        fun contains(key: String): PeopleReservedKeys? {
            return values().firstOrNull { it.value.equals(key, ignoreCase = true) }
        }
    }
}
