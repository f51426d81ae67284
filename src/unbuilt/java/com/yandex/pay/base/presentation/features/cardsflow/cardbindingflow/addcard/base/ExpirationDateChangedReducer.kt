/*
 * Builds the next add-card state after the expiry date changes. The new date goes into a fresh
 * ExpiryDateField with two statuses: the facade's non-empty check sets the field status, and the
 * caller's isSuccessValidate flag sets the form status, using the wrong-date string on failure.
 * The reducer also forces the CardDetails step and picks the main button state.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardStep
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.MainButtonState
import com.yandex.pay.base.presentation.views.cardbinding.contract.ExpiryDate
import com.yandex.pay.base.presentation.views.cardbinding.contract.ExpiryDateField
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.strings.R

internal class ExpirationDateChangedReducer<TState : AddCardOpenState>(
    private val viewModel: BaseAddCardViewModel<TState>,
    private val expiryDate: ExpiryDate,
    private val isSuccessValidate: Boolean,
) : (StateContext<TState>) -> TState {

    override fun invoke(reducerContext: StateContext<TState>): TState {
        val oldUiState = (reducerContext.state as AddCardOpenState).addCardUiState
        return with(viewModel) {
            copyState(
                currentState = reducerContext.state,
                newAddCardState = oldUiState.copy(
                    step = AddCardStep.CardDetails,
                    details = oldUiState.details.copy(
                        expiryDateField = ExpiryDateField(
                            expiryDate = expiryDate,
                            validationStatus = validationFacade.validateExpiryNonEmpty(expiryDate),
                            formValidationStatus = viewModel.validationStatusFromResult(
                                isSuccessValidate,
                                R.string.ypay_addcard_input_expirydate_wrong
                            ),
                        )
                    ),
                    buttonState = when {
                        // The details built above are not in state yet, so allFieldsAreValid gets
                        // the old details plus the new expiry result as expiryValid. When that
                        // check passes, the button becomes a bold AddCard that carries
                        // ExpirationDateChangedAction.
                        allFieldsAreValid(
                            details = oldUiState.details,
                            expiryValid = isSuccessValidate,
                        ) -> MainButtonState.AddCard(
                            isBold = true,
                            action = ExpirationDateChangedAction,
                        )
                        // A failed date gives a non-bold DateFocused button with no action. A
                        // valid date while other fields are still invalid keeps the previous
                        // button unchanged.
                        isSuccessValidate.not() -> MainButtonState.DateFocused(
                            isBold = false,
                            action = null
                        )
                        else -> oldUiState.buttonState
                    }
                ),
            )
        }
    }
}
