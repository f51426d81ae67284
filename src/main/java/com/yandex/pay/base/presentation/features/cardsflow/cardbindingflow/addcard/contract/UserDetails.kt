/*
 * Holds two flags about the user for the add-card screen.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract

internal data class UserDetails(
    val isFirstCard: Boolean,
    val isPopupNfcHintShowed: Boolean,
)
