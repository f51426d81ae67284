/*
 * Handles a CVV text change. It wraps the raw string in Cvv and stops early when that equals the
 * value already held in the CVV field. Otherwise it validates the new code against the current
 * card number through the view model's validation facade, then hands the code and the result to
 * CvvChangedReducer.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base

import com.yandex.pay.base.presentation.views.cardbinding.contract.Cvv
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.mvi.components.reducer

internal class CvvChangedIntent<TState : AddCardOpenState>(
    private val newCvv: String,
    private val viewModel: BaseAddCardViewModel<TState>,
) : IntentProcessor<TState> {

    override suspend fun invoke(intentContext: IntentContext) {
        val cvv = Cvv(newCvv)

        // Если код не изменился, ничего не делаем
        if (viewModel.currentState.details.cvvField.cvv == cvv) return

        val cardNumber = viewModel.currentState.details.cardNumberField.cardNumber
        val cvvValidated = viewModel.validationFacade.validateCvv(cvv, cardNumber)

        intentContext.reducer(CvvChangedReducer(viewModel, cvv, cvvValidated))
    }
}
