/*
 * No-op singleton callback, set as the AddCard button action when the expiry field gains focus.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

internal object ExpirationDateFocusAction : () -> Unit {

    override operator fun invoke() {
    }
}
