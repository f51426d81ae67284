/*
 * Click action that moves the flow on to the details step through the view model.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

internal class OnCardNumberChangedProceed(
    private val viewModel: BaseAddCardViewModel<*>,
) : () -> Unit {
    override fun invoke() {
        viewModel.onProceedToDetails()
    }
}
