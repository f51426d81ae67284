/*
 * Wraps a bank's short logo item, which may be null.
 */
package com.yandex.pay.base.core.models.cards

internal data class BankLogo(
    val shortLogo: BankLogoItem?,
)
