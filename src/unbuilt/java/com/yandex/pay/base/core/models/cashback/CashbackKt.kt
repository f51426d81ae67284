/*
 * Maps a nullable Cashback to one of four callbacks and returns that callback's result.
 */
package com.yandex.pay.base.core.models.cashback

public fun <T> Cashback?.getOn(
    noCashback: () -> T,
    limitReached: () -> T,
    almostLimit: (amount: Int) -> T,
    hasCashback: (amount: Int) -> T,
): T {
    if (this == null) return noCashback()
    // Non-numeric text such as "5%" yields null, which falls through to noCashback.
    val amount = amount.toIntOrNull()
    return if (
        amount == null ||
        amount <= 0 ||
        cashbackLimits == null
    ) {
        noCashback()
    } else {
        when {
            // Spent at or above the limit means the limit is reached.
            cashbackLimits.spent >= cashbackLimits.spendingLimit -> limitReached()
            // Example: spent 900, limit 1000 and amount 100 give almostLimit(100).
            cashbackLimits.spent + amount >= cashbackLimits.spendingLimit -> almostLimit(amount)
            else -> hasCashback(amount)
        }
    }
}
