/*
 * Reducer that rebuilds the add-card UI state when the CVV field gains focus. It copies
 * addCardUiState, replacing only step and buttonState, and passes the result to copyState. Unlike
 * the expiry-change reducer, it checks validity only against the stored details.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardStep
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.MainButtonState
import com.yandex.pay.core.mvi.components.StateContext

/**
 * On CVV focus, keeps the user on the card details step and picks the main button from the current
 * field validity.
 */
internal class CvvFocusReducer<TState : AddCardOpenState>(
    private val viewModel: BaseAddCardViewModel<TState>,
) : (StateContext<TState>) -> TState {
    override fun invoke(reducerContext: StateContext<TState>): TState {
        val oldUiState = (reducerContext.state as AddCardOpenState).addCardUiState
        return with(viewModel) {
            val details = oldUiState.details
            copyState(
                currentState = reducerContext.state,
                newAddCardState = oldUiState.copy(
                    step = AddCardStep.CardDetails,
                    buttonState = if (allFieldsAreValid(details)) {
                        // The bold button gets CvvFocusAction only when allFieldsAreValid returns
                        // true for the stored details.
                        MainButtonState.AddCard(
                            isBold = true,
                            action = CvvFocusAction,
                        )
                    } else {
                        // If the check fails for any reason, the button becomes CVVFocused, with
                        // no bold flag or action set here.
                        MainButtonState.CVVFocused
                    }
                ),
            )
        }
    }
}
