/*
 * Produces the state that follows picking a saved card: it stores the card id as the selected
 * payment method and recomputes the bottom bar from the split view state. Only the button text,
 * the legal text and the selected method change; every other field is carried over by copy.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.presentation.features.payment.BottomBarState
import com.yandex.pay.base.presentation.features.payment.SelectedPaymentMethod
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

/**
 * Selects a saved card; with split enabled the pay button reads "checkout", otherwise "pay".
 */
internal class CardSelectReducer(
    private val selectedCard: UserCardInfo.Id,
    private val viewModel: PaymentViewModel,
) : (StateContext<PaymentUiState>) -> PaymentUiState {

    override fun invoke(context: StateContext<PaymentUiState>): PaymentUiState {
        // A missing split view state is treated like a disabled one, so both yield PAY.
        val payButtonText = context.state.contentState.splitViewState
            ?.takeIf { it.isEnabled }?.let { BottomBarState.PayButtonText.CHECKOUT }
            ?: BottomBarState.PayButtonText.PAY

        // This uses the same fallback chain as the button text: CARD, unless split is enabled and
        // the view model returns a legal text for its selected plan.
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
            contentState = context.state.contentState.copy(selectedPaymentMethod = SelectedPaymentMethod.Card(selectedCard))
        )
    }
}
