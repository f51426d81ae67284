/*
 * Reduces the expiry-date focus event. It moves the flow to the CardDetails step and picks the
 * main button from the field statuses already in state, and it leaves every field value untouched.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardStep
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.MainButtonState
import com.yandex.pay.base.presentation.views.cardbinding.contract.isSuccess
import com.yandex.pay.core.mvi.components.StateContext

internal class ExpirationDateFocusReducer<TState : AddCardOpenState>(private val viewModel: BaseAddCardViewModel<TState>) : (StateContext<TState>) -> TState {
    override operator fun invoke(reducerContext: StateContext<TState>): TState {
        val oldUiState = (reducerContext.state as AddCardOpenState).addCardUiState
        return with(viewModel) {
            val details = oldUiState.details
            copyState(
                currentState = reducerContext.state,
                newAddCardState = oldUiState.copy(
                    step = AddCardStep.CardDetails,
                    buttonState = when {
                        // This check comes first, so a fully valid form shows the bold AddCard
                        // button even while the date field has focus.
                        allFieldsAreValid(details) -> MainButtonState.AddCard(
                            isBold = true,
                            action = ExpirationDateFocusAction,
                        )
                        // A valid date with a CVV that has not passed validation gives a bold
                        // DateFocused button, and its click sends the focus side effect again
                        // through ExpirationDateFocusIntent. Every other case gives a non-bold
                        // button with no action.
                        details.expiryDateField.validationStatus.isSuccess && !details.cvvField.validationStatus.isSuccess -> MainButtonState.DateFocused(
                            isBold = true,
                            action = ExpirationDateFocusIntent(viewModel)
                        )
                        else -> MainButtonState.DateFocused(
                            isBold = false,
                            action = null
                        )
                    }
                ),
            )
        }
    }
}
