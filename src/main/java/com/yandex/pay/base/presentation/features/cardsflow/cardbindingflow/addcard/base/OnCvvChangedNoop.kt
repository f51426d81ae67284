/*
 * Do-nothing click callback attached when a CVV change completes the form.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

internal object OnCvvChangedNoop : () -> Unit {
    override fun invoke() = Unit
}
