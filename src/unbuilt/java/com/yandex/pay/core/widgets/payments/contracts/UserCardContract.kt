/*
 * Wraps a UserCardInfo with an accessory state, which defaults to UNSELECTED when omitted.
 */
package com.yandex.pay.core.widgets.payments.contracts

internal data class UserCardContract(
    val stateView: UserCardInfo,
    val accessoryState: UserCardInfo.AccessoryState = UserCardInfo.AccessoryState.UNSELECTED
) : BasePaymentContract, CarouselContract
