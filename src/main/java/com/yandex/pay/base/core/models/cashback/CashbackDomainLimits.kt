/*
 * Data class pairing integer progress and limit with a month string.
 */
package com.yandex.pay.base.core.models.cashback

public data class CashbackDomainLimits(
    val progress: Int,
    val limit: Int,
    val accruedMonth: String
)
