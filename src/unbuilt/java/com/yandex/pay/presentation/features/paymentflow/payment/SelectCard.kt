/*
 * Suspending intent handler that turns a saved-card selection into a state update by handing a
 * CardSelectReducer, built from the card id and view model, to the intent context's reducer
 * helper.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

internal suspend fun IntentContext<PaymentUiState, PaymentSideEffect>.selectCard(
    selectedCard: UserCardInfo.Id,
    viewModel: PaymentViewModel,
) {
    reducer(CardSelectReducer(selectedCard, viewModel))
}
