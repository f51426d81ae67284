/*
 * Holds the display data for one saved payment card, with nested types for its id, bank logo and
 * accessory state.
 */
package com.yandex.pay.core.widgets.payments.contracts

internal data class UserCardInfo(
    val cardId: Id,
    val bankLogo: BankLogo?,
    val last4Digits: String,
    val cardNetwork: String,
    val cardNetworkImageRes: Int,
) {

    enum class AccessoryState {
        SELECTED,
        UNSELECTED,
        LOCKED
    }

    data class BankLogo(val lightLogoUrl: String?)

    data class Id(val value: String)
}
