/*
 * One-shot events for the one-button payment screen: an error to display, or starting payment
 * processing.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.onebuttonpayment

internal sealed interface SideEffect {
    class Error(
        val errorMessage: Int,
        val icon: Int,
        val duration: Int
    ) : SideEffect
    object StartPaymentProcessor : SideEffect
}
