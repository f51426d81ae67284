/*
 * Singleton no-argument callback for CVV focus; invoking it does nothing.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

internal object CvvFocusAction : () -> Unit {

    override fun invoke() {
    }
}
