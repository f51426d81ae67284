/*
 * Handles a card number edit. Unless the number equals the stored one, it is validated once here
 * and the result is passed to OnCardNumberChangedReducer.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.base.presentation.views.cardbinding.contract.CardNumber
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.mvi.components.reducer

internal suspend fun <TState : AddCardOpenState> IntentContext.onCardNumberChanged(
    newCardNumber: String,
    viewModel: BaseAddCardViewModel<TState>,
) {
    val cardNumber = CardNumber(newCardNumber)
    // Equal numbers return early, so no validation or state change happens.
    if (viewModel.currentState.details.cardNumberField.cardNumber == cardNumber) {
        return
    }

    reducer(
        OnCardNumberChangedReducer(
            viewModel = viewModel,
            cardNumber = cardNumber,
            isSuccessValidation = viewModel.validationFacade.validateCardNumber(cardNumber),
        ),
    )
}
