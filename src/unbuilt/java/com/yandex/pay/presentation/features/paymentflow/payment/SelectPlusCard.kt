/*
 * Suspending intent handler that updates the state for a Plus card selection by passing a
 * PlusCardReducer to the intent context's reducer helper.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

internal suspend fun IntentContext<PaymentUiState, PaymentSideEffect>.selectPlusCard(viewModel: PaymentViewModel) {
    reducer(PlusCardReducer(viewModel))
}
