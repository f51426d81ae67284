package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.core.mvi.components.StateContext

/**
 * On a fragment touch, the whole state change is delegated to disablePopupNfcHint.
 */
internal class FragmentTouchReducer(private val viewModel: BaseAddCardViewModel) : StateReducer<AddCardState> {
    override operator fun invoke(reducerContext: StateContext<AddCardState>): AddCardState {
        return viewModel.disablePopupNfcHint(reducerContext)
    }
}
