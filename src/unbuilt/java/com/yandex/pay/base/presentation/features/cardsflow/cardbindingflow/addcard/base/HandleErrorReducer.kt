/*
 * Reducer that returns the add-card screen to user input after an error. It re-enables the main
 * button only when the stored details pass every field check.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardStep
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.InteractiveState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.MainButtonState
import com.yandex.pay.core.mvi.components.StateContext

internal class HandleErrorReducer<TState : AddCardOpenState>(
    private val viewModel: BaseAddCardViewModel<TState>,
) : (StateContext<TState>) -> TState {

    override fun invoke(
        stateContext: StateContext<TState>,
    ): TState {
        val currentAddCardState = stateContext.state.addCardUiState
        return viewModel.copyState(
            currentState = stateContext.state,
            newAddCardState = currentAddCardState.copy(
                step = AddCardStep.CardBinding(InteractiveState.USER_INPUT),
                buttonState = if (viewModel.allFieldsAreValid(currentAddCardState.details)) {
                    // Valid details give an enabled add-card button with a no-op click action.
                    MainButtonState.AddCard(true, HandleErrorNoopAction)
                } else {
                    // Any invalid field leaves the button disabled and with no click action at
                    // all.
                    MainButtonState.AddCard(false, null)
                },
            ),
        )
    }
}
