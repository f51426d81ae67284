/*
 * Reducer that moves the add-card flow to the CardDetails step and fires
 * ProceedToDetailsSideEffect. Other add-card UI fields stay as they were.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardStep
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.core.mvi.components.intent

internal class ProceedToDetailsReducer<TState : AddCardOpenState>(
    private val viewModel: BaseAddCardViewModel<TState>
) : (StateContext<TState>) -> TState {

    override fun invoke(reducerContext: StateContext<TState>): TState {
        val newState = viewModel.copyState(
            currentState = reducerContext.state,
            newAddCardState = (reducerContext.state as AddCardOpenState).addCardUiState.copy(
                step = AddCardStep.CardDetails,
            ),
        )
        // The side effect receives the already-built state, so it sees CardDetails as the current
        // step.
        viewModel.intent(ProceedToDetailsSideEffect(newState))
        // This is the same instance the side effect got, so the returned state matches it.
        return newState
    }
}
