/*
 * Cashback with a textual amount, which getOn parses into an integer.
 */
package com.yandex.pay.base.core.models.cashback

public data class Cashback(
    val amount: String,
    val category: String,
    val cashbackLimits: CashbackLimits?,
)
