/*
 * Bridges a flow of user details into the payment state. Each emitted value is wrapped in a
 * UserDetailsReducer and passed to the reducer helper of the intent context supplied at
 * construction.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.core.models.user.UserDetails
import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.mvi.components.reducer
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState
import kotlinx.coroutines.flow.FlowCollector

internal class UserDetailsCollector(
    private val intentContext: IntentContext<PaymentUiState, PaymentSideEffect>
) : FlowCollector<UserDetails> {
    override suspend fun emit(details: UserDetails) {
        intentContext.reducer(UserDetailsReducer(details))
    }
}
