/*
 * Carries either loaded payment details or the throwable that caused failure, for exhaustive when
 * checks.
 */
package com.yandex.pay.base.core.models.paymentsheet

internal sealed interface PaymentDetailsResponse {
    data class Success(
        val paymentDetails: PaymentDetails
    ) : PaymentDetailsResponse

    data class Error(val throwable: Throwable) : PaymentDetailsResponse
}
