/*
 * Produces the state after the Plus card is chosen. It follows the saved-card reducer step for
 * step but stores PlusCard, which carries no id. The button text and legal text depend only on
 * whether a split view state exists and is enabled.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.presentation.features.payment.BottomBarState
import com.yandex.pay.base.presentation.features.payment.SelectedPaymentMethod
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

/**
 * Selects the Plus card; with split enabled the pay button reads "checkout", otherwise "pay".
 */
internal class PlusCardReducer(
    private val viewModel: PaymentViewModel,
) : (StateContext<PaymentUiState>) -> PaymentUiState {

    override fun invoke(context: StateContext<PaymentUiState>): PaymentUiState {
        // A null split state and a disabled split both end at PAY; only an enabled split gives
        // CHECKOUT.
        val payButtonText = context.state.contentState.splitViewState
            ?.takeIf { it.isEnabled }?.let { BottomBarState.PayButtonText.CHECKOUT }
            ?: BottomBarState.PayButtonText.PAY

        // The view model is consulted only when split is enabled, and a null answer falls back to
        // CARD.
        val legalTextType = context.state.contentState.splitViewState
            ?.let { splitViewState ->
                if (splitViewState.isEnabled) {
                    viewModel.getLegalTextTypeForSelectedSplitPlan(splitViewState) ?: BottomBarState.LegalTextType.CARD
                } else BottomBarState.LegalTextType.CARD
            } ?: BottomBarState.LegalTextType.CARD

        return context.state.copy(
            bottomBarState = context.state.bottomBarState.copy(
                payButtonText = payButtonText,
                legalTextType = legalTextType,
            ),
            contentState = context.state.contentState.copy(selectedPaymentMethod = SelectedPaymentMethod.PlusCard)
        )
    }
}
