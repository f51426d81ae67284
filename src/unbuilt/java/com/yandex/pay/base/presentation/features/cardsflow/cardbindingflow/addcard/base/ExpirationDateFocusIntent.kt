/*
 * Click callback that sends an ExpirationDateFocusSideEffect intent to the given add-card view
 * model when invoked.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.core.mvi.components.intent

internal class ExpirationDateFocusIntent(private val viewModel: BaseAddCardViewModel<*>) : () -> Unit {
    override operator fun invoke() {
        viewModel.intent(ExpirationDateFocusSideEffect())
    }
}
