/*
 * Extensions that read the light URL from a BankLogo's short logo, both for display and for
 * UserCardInfo.BankLogo.
 */
package com.yandex.pay.base.core.models.cards

import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo

internal fun BankLogo.getAvailableUrl(isDarkMode: Boolean): String? = if (isDarkMode) {
    shortLogo?.light
} else {
    shortLogo?.light
}

/**
 * A null shortLogo stays null in the result.
 */
internal fun BankLogo.toUserCardContractBankLogo(): UserCardInfo.BankLogo {
    return UserCardInfo.BankLogo(
        shortLogo = shortLogo?.light,
    )
}
