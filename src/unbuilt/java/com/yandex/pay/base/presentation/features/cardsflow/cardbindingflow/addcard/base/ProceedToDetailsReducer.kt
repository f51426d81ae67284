package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardStep
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.core.mvi.components.intent

internal class ProceedToDetailsReducer(
    private val viewModel: BaseAddCardViewModel
) : StateReducer<AddCardState> {

    override fun invoke(reducerContext: StateContext<AddCardState>): AddCardState {
        val newState = viewModel.copyState(
            state = reducerContext.state,
            newUiState = (reducerContext.state as AddCardOpenState).addCardUiState.copy(
                currentStep = AddCardStep.CardDetails,
            ),
        )
        // The side effect receives the already-built state, so it sees CardDetails as the current
        // step.
        viewModel.intent(ProceedToDetailsSideEffect(newState))
        return newState
    }
}
