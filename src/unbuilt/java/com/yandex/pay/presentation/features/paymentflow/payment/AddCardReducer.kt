/*
 * Builds the next payment screen state when the user chooses to pay with a new card, returning an
 * updated copy of the current state. The pay button always becomes continue. The legal text
 * follows the selected split plan only while split is enabled.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.presentation.features.payment.BottomBarState
import com.yandex.pay.base.presentation.features.payment.SelectedPaymentMethod
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

/**
 * Selects a new card as the payment method; the pay button switches to "continue".
 */
internal class AddCardReducer(
    private val viewModel: PaymentViewModel,
) : (StateContext<PaymentUiState>) -> PaymentUiState {

    override fun invoke(context: StateContext<PaymentUiState>): PaymentUiState {
        // Falls back to CARD when there is no split view state, when split is present but
        // disabled, or when split is enabled but the view model returns no legal text for the
        // selected plan.
        val legalTextType = context.state.contentState.splitViewState
            ?.let { splitViewState ->
                if (splitViewState.isEnabled) {
                    viewModel.getLegalTextTypeForSelectedSplitPlan(splitViewState) ?: BottomBarState.LegalTextType.CARD
                } else BottomBarState.LegalTextType.CARD
            } ?: BottomBarState.LegalTextType.CARD

        return context.state.copy(
            bottomBarState = context.state.bottomBarState.copy(
                payButtonText = BottomBarState.PayButtonText.CONTINUE,
                legalTextType = legalTextType,
            ),
            contentState = context.state.contentState.copy(selectedPaymentMethod = SelectedPaymentMethod.NewCard)
        )
    }
}
