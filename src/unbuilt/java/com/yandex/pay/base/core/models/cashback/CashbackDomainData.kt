/*
 * Integer-amount cashback with optional domain limits and a CashbackType.
 */
package com.yandex.pay.base.core.models.cashback

public data class CashbackDomainData(
    val amount: Int,
    val cashbackDomainLimits: CashbackDomainLimits?,
    val type: CashbackType
)
