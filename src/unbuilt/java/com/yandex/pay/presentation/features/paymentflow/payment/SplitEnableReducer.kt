/*
 * Computes the state after split is switched on or off. It sets the split flag and rebuilds the
 * button text, the legal text and the button's enablement around it. The button text is worked out
 * before the null check on the split view state, but when that state is missing the whole state is
 * returned unchanged and the text is discarded.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.presentation.features.payment.BottomBarState
import com.yandex.pay.base.presentation.features.payment.SelectedPaymentMethod
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

/**
 * Toggles split; the state is left unchanged when split is unavailable.
 */
internal class SplitEnableReducer(
    private val isEnabled: Boolean,
    private val viewModel: PaymentViewModel,
) : (StateContext<PaymentUiState>) -> PaymentUiState {

    override fun invoke(context: StateContext<PaymentUiState>): PaymentUiState {
        // A new card always keeps CONTINUE. For the other methods, a Card with isEnabled true
        // gives CHECKOUT and with false gives PAY.
        val payButtonText = when (context.state.contentState.selectedPaymentMethod) {
            SelectedPaymentMethod.NewCard -> {
                BottomBarState.PayButtonText.CONTINUE
            }

            else -> {
                if (isEnabled) BottomBarState.PayButtonText.CHECKOUT
                else BottomBarState.PayButtonText.PAY
            }
        }

        return context.state.contentState.splitViewState
            ?.let { splitViewState ->
                context.state.copy(
                    bottomBarState = context.state.bottomBarState.copy(
                        payButtonText = payButtonText,
                        legalTextType = when {
                            // SBP is checked first, so it keeps the SBP legal text whether split
                            // is being enabled or disabled.
                            context.state.contentState.selectedPaymentMethod is SelectedPaymentMethod.SBP -> {
                                BottomBarState.LegalTextType.SBP
                            }

                            isEnabled -> {
                                viewModel.getLegalTextTypeForSelectedSplitPlan(splitViewState)
                            }

                            else -> BottomBarState.LegalTextType.CARD
                        },
                        isPayButtonEnabled = !isEnabled,
                    ),
                    contentState = context.state.contentState.copy(
                        splitViewState = splitViewState.copy(isEnabled = isEnabled)
                    )
                )
            } ?: context.state
    }
}
