/*
 * Reducer for a CVV edit. It rebuilds the CVV field with the new value and validation status, then
 * chooses the main button. The form-wide check runs first, so a complete valid form enables adding
 * the card before the CVV-specific cases are looked at.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.MainButtonState
import com.yandex.pay.base.presentation.views.cardbinding.contract.CvvField
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.strings.R

internal class OnCvvChangedReducer<TState : AddCardOpenState>(
    private val viewModel: BaseAddCardViewModel<TState>,
    private val cvv: String,
    private val isSuccessValidate: Boolean,
) : (StateContext<TState>) -> TState {

    override fun invoke(
        stateContext: StateContext<TState>,
    ): TState {
        val currentAddCardState = stateContext.state.addCardUiState
        // needShowValidationStatus is sticky: once a valid CVV has been entered it stays true. For
        // example, false followed by a valid CVV gives true, and a later invalid CVV still leaves
        // it true.
        val newDetails = currentAddCardState.details.copy(
            cvvField = CvvField(
                cvv = cvv,
                needShowValidationStatus = currentAddCardState.details.cvvField.needShowValidationStatus ||
                    isSuccessValidate,
                validationStatus = viewModel.validationStatusFromResult(
                    isSuccessValidation = isSuccessValidate,
                    errorMessageId = R.string.ypay_addcard_input_cvv_wrong,
                ),
            ),
        )
        // For the button, a valid CVV with another field failing falls to the last branch and
        // keeps whatever button the state already had.
        return viewModel.copyState(
            currentState = stateContext.state,
            newAddCardState = currentAddCardState.copy(
                buttonState = when {
                    // The new CVV's validity stands in for the one stored in the old details
                    viewModel.allFieldsAreValid(
                        currentAddCardState.details,
                        isCvvValid = isSuccessValidate,
                    ) -> MainButtonState.AddCard(true, OnCvvChangedNoop)

                    // This branch is reached only when the form check failed, and there an invalid
                    // CVV gives CVVFocused.
                    !isSuccessValidate -> MainButtonState.CVVFocused

                    else -> currentAddCardState.buttonState
                },
                details = newDetails,
            ),
        )
    }
}
