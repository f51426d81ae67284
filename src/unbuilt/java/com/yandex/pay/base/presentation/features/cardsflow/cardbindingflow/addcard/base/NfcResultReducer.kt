/*
 * Reducer that picks the step from whether the card number field has validated. It copies the
 * state with that step and with a new UserDetails that keeps isFirstCard and sets its second
 * argument to true.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardStep
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.UserDetails
import com.yandex.pay.base.presentation.views.cardbinding.contract.isSuccess
import com.yandex.pay.core.mvi.components.StateContext

internal class NfcResultReducer<TState : AddCardOpenState>(private val viewModel: BaseAddCardViewModel<TState>) : (StateContext<TState>) -> TState {
    override operator fun invoke(reducerContext: StateContext<TState>): TState {
        // A validated card number sends the flow on to CardDetails; otherwise it stays on
        // CardNumber.
        fun getStep(): AddCardStep {
            if ((reducerContext.state as AddCardOpenState).addCardUiState.details.cardNumberField.validationStatus.isSuccess()) {
                return AddCardStep.CardDetails
            }
            return AddCardStep.CardNumber
        }

        // The step is computed before copying, so it follows the number field's status in the
        // incoming state.
        val step = getStep()
        return with(viewModel) {
            disablePopupNfcHint(reducerContext)
            copyState(
                currentState = reducerContext.state,
                newAddCardState = (reducerContext.state as AddCardOpenState).addCardUiState.copy(
                    step = step,
                    userDetails = UserDetails(
                        (reducerContext.state as AddCardOpenState).addCardUiState.userDetails.isFirstCard,
                        true
                    )
                ),
            )
        }
    }
}
