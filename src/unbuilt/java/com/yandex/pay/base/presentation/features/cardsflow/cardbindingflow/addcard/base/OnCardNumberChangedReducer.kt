/*
 * Reducer for a card number edit. It rebuilds the number field, with length info and a validation
 * status that carries the wrong-number message, and it refreshes the network image. It then picks
 * the main button: on the card number step the button depends only on this number's validity, and
 * on any other step it depends on the whole form.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardStep
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.MainButtonState
import com.yandex.pay.base.presentation.views.cardbinding.contract.CardNumber
import com.yandex.pay.base.presentation.views.cardbinding.contract.CardNumberField
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.strings.R

internal class OnCardNumberChangedReducer<TState : AddCardOpenState>(
    private val viewModel: BaseAddCardViewModel<TState>,
    private val cardNumber: CardNumber,
    private val isSuccessValidation: Boolean,
) : (StateContext<TState>) -> TState {

    override fun invoke(
        stateContext: StateContext<TState>,
    ): TState {
        val currentAddCardState = stateContext.state.addCardUiState
        // Length info and network image come from the facades for the new number. Validation uses
        // the result computed before the reducer ran.
        val newDetails = currentAddCardState.details.copy(
            cardNumberField = CardNumberField(
                cardNumber = cardNumber,
                cardNumberMaxLengthInfo = viewModel.validationFacade.validateCardNumberLength(cardNumber),
                validationStatus = viewModel.validationStatusFromResult(
                    isSuccessValidation = isSuccessValidation,
                    errorMessageId = R.string.ypay_addcard_input_number_wrong,
                ),
            ),
            cardNetworkImage = viewModel.networkImageFacade.getCardNetworkImage(
                cardNumber = cardNumber,
            ),
        )

        // details is replaced with newDetails in the same copy as the button, so both change in
        // one state update.
        return viewModel.copyState(
            currentState = stateContext.state,
            newAddCardState = currentAddCardState.copy(
                buttonState = when {
                    // A valid number while still on the number step offers the move to details,
                    // for example a full valid number typed on the first screen.
                    isSuccessValidation && currentAddCardState.step == AddCardStep.CardNumber ->
                        MainButtonState.FlowToDetails(onClick = OnCardNumberChangedProceed(viewModel))

                    // An invalid number on the number step resets the button to Initial.
                    !isSuccessValidation && currentAddCardState.step == AddCardStep.CardNumber ->
                        MainButtonState.Initial

                    // The new card number's validity stands in for the one stored in the old details
                    viewModel.allFieldsAreValid(currentAddCardState.details, isSuccessValidation) ->
                        MainButtonState.AddCard(true, OnCardNumberChangedNoop)

                    else ->
                        MainButtonState.Initial
                },
                details = newDetails,
            ),
        )
    }
}
