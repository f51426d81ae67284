/*
 * Flow collector that turns each emitted card list into an ObserveCardsReducer and runs it through
 * the intent's reducer, so every emission refreshes the user details in state.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.mvi.components.reducer

import kotlinx.coroutines.flow.FlowCollector

internal class ObserveCardsCollector<TState : AddCardOpenState>(
    private val intent: IntentContext,
    private val viewModel: BaseAddCardViewModel<TState>,
) : FlowCollector<List<*>?> {

    override suspend fun emit(
        value: List<*>?,
    ) {
        intent.reducer(ObserveCardsReducer(viewModel, value))
    }
}
