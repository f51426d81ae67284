/*
 * Computes the state after a split plan is tapped. It marks split enabled, records the tapped
 * plan's constructor id, and rewrites the bottom bar for the current payment method. The legal
 * text is looked up by the tapped constructor id rather than the stored plan, because the stored
 * id is replaced only in the returned copy. Every branch that has a split view state disables the
 * pay button.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.presentation.features.payment.BottomBarState
import com.yandex.pay.base.presentation.features.payment.SelectedPaymentMethod
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

/**
 * Enables split with the plan of the given constructor id; the state is left unchanged when split is unavailable.
 */
internal class SplitClickReducer(
    private val viewModel: PaymentViewModel,
    private val constructorId: String,
) : (StateContext<PaymentUiState>) -> PaymentUiState {

    override fun invoke(context: StateContext<PaymentUiState>): PaymentUiState {
        return context.state.contentState.splitViewState
            ?.let { splitViewState ->
                val (legalTextType, payButtonText) = when (context.state.contentState.selectedPaymentMethod) {
                    is SelectedPaymentMethod.Card,
                    SelectedPaymentMethod.PlusCard -> {
                        viewModel.getLegalTextTypeForSplitPlanByConstructorId(splitViewState, constructorId) to
                                BottomBarState.PayButtonText.CHECKOUT
                    }

                    SelectedPaymentMethod.NewCard -> {
                        viewModel.getLegalTextTypeForSplitPlanByConstructorId(splitViewState, constructorId) to
                                BottomBarState.PayButtonText.CONTINUE
                    }

                    SelectedPaymentMethod.SBP -> {
                        BottomBarState.LegalTextType.SBP to
                                BottomBarState.PayButtonText.CHECKOUT
                    }
                }

                context.state.copy(
                    bottomBarState = context.state.bottomBarState.copy(
                        payButtonText = payButtonText,
                        legalTextType = legalTextType,
                        isPayButtonEnabled = false,
                    ),
                    contentState = context.state.contentState.copy(
                        splitViewState = splitViewState.copy(
                            isEnabled = true,
                            plansState = splitViewState.plansState.copy(
                                constructorId = constructorId
                            )
                        )
                    )
                )
            } ?: context.state
    }
}
