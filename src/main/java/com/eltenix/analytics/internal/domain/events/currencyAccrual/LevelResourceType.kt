/*
 * Maps stored Long codes 0 to 2 to resource kinds; fromLong throws NoSuchElementException for
 * unknown codes.
 */
package com.eltenix.analytics.internal.domain.events.currencyAccrual

internal enum class LevelResourceType(val value: Long) {
    Earned(0L),
    Bought(1L),
    Spent(2L);

    companion object {
        fun fromLong(value: Long) = values().first { it.value == value }
    }
}
