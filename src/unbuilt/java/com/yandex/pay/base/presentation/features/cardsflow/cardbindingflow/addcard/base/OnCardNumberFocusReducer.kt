/*
 * Reducer run when the card number field gains focus. It moves back to the card number step and
 * sets the button from the stored number's validation status, and the details themselves are left
 * unchanged.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardStep
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.MainButtonState
import com.yandex.pay.base.presentation.views.cardbinding.contract.isSuccess
import com.yandex.pay.core.mvi.components.StateContext

internal class OnCardNumberFocusReducer<TState : AddCardOpenState>(
    private val viewModel: BaseAddCardViewModel<TState>,
) : (StateContext<TState>) -> TState {

    override fun invoke(
        stateContext: StateContext<TState>,
    ): TState {
        val currentAddCardState = stateContext.state.addCardUiState
        return viewModel.copyState(
            currentState = stateContext.state,
            newAddCardState = currentAddCardState.copy(
                step = AddCardStep.CardNumber,
                buttonState = when {
                    // A stored number whose status is successful keeps the proceed-to-details
                    // button. Any other status gives Initial.
                    currentAddCardState.details.cardNumberField.validationStatus.isSuccess() ->
                        MainButtonState.FlowToDetails(onClick = OnCardNumberFocusProceed(viewModel))

                    else -> MainButtonState.Initial
                },
            ),
        )
    }
}
