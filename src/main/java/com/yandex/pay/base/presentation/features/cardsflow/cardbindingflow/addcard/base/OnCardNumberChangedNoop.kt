/*
 * Do-nothing click callback attached when a card number change completes the form.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

internal object OnCardNumberChangedNoop : () -> Unit {
    override fun invoke() = Unit
}
