/*
 * Reducer that turns a CardBindingState into the next add-card UI state. It reads addCardUiState
 * from the current state, copies it with a new step and buttonState, and hands the result to the
 * view model's copyState to build the returned TState. Details, user details and other add-card UI
 * fields are carried over from the old UI state.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.base.core.models.cards.CardBindingState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardStep
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.InteractiveState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.MainButtonState
import com.yandex.pay.core.mvi.components.StateContext

/**
 * During binding, user actions stay locked. On Success the AddCard button is shown non-bold with
 * no action, and any other binding state shows the card-check button.
 */
internal class CardBindingStateReducer<TState : AddCardOpenState>(
    private val viewModel: BaseAddCardViewModel<TState>,
    private val cardBindingState: CardBindingState,
) : (StateContext<TState>) -> TState {
    override fun invoke(reducerContext: StateContext<TState>): TState {
        // Only addCardUiState is read here; the rest of the state reaches copyState through
        // currentState.
        val oldUiState = (reducerContext.state as AddCardOpenState).addCardUiState
        return with(viewModel) {
            // The step is the same for every binding state, so only buttonState depends on
            // cardBindingState.
            copyState(
                currentState = reducerContext.state,
                newAddCardState = oldUiState.copy(
                    step = AddCardStep.CardBinding(InteractiveState.LOCK_USER_ACTIONS),
                    buttonState = when (cardBindingState) {
                        is CardBindingState.Success -> MainButtonState.AddCard(
                            isBold = false,
                            action = null,
                        )
                        else -> MainButtonState.CardCheck
                    }
                ),
            )
        }
    }
}
