/*
 * Reducer for a touch on the fragment; it returns whatever state the view model's
 * disablePopupNfcHint builds from the same context.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.core.mvi.components.StateContext

internal class FragmentTouchReducer<TState : AddCardOpenState>(private val viewModel: BaseAddCardViewModel<TState>) : (StateContext<TState>) -> TState {
    override operator fun invoke(reducerContext: StateContext<TState>): TState {
        return viewModel.disablePopupNfcHint(reducerContext)
    }
}
