/*
 * Reducer that turns on the card input options flag and returns a state copy built by the view
 * model, leaving every other add-card field unchanged.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.core.mvi.components.StateContext

internal class DetectNfcReducer<TState : AddCardOpenState>(
    private val viewModel: BaseAddCardViewModel<TState>,
) : (StateContext<TState>) -> TState {

    override fun invoke(
        stateContext: StateContext<TState>,
    ): TState {
        // copy(true) sets the first parameter of cardInputOptionsState, and its other parameters
        // are kept.
        return viewModel.copyState(
            currentState = stateContext.state,
            newAddCardState = stateContext.state.addCardUiState.copy(
                cardInputOptionsState = stateContext.state.addCardUiState.cardInputOptionsState.copy(true),
            ),
        )
    }
}
