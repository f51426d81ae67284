/*
 * Reducer that rebuilds the user details from the latest card list. It marks whether this is the
 * first card and reads the NFC hint flag from the view model's cache.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.UserDetails
import com.yandex.pay.core.mvi.components.StateContext

internal class ObserveCardsReducer<TState : AddCardOpenState>(
    private val viewModel: BaseAddCardViewModel<TState>,
    private val cards: List<*>?,
) : (StateContext<TState>) -> TState {

    override fun invoke(
        stateContext: StateContext<TState>,
    ): TState {
        val currentAddCardState = stateContext.state.addCardUiState
        // isFirstCard is true only for an empty list, so [] gives true and null gives false.
        return viewModel.copyState(
            currentState = stateContext.state,
            newAddCardState = currentAddCardState.copy(
                userDetails = UserDetails(
                    isFirstCard = cards != null && cards.isEmpty(),
                    showNfcHint = viewModel.popupNfcHintCache.get(),
                ),
            ),
        )
    }
}
