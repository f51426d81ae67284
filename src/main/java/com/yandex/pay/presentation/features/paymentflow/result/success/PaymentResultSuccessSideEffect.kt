/*
 * Closed set of side effects; its single variant holds integer message and duration values.
 */
package com.yandex.pay.presentation.features.paymentflow.result.success

internal sealed interface PaymentResultSuccessSideEffect {

    class SnackBar(val message: Int, val duration: Int) : PaymentResultSuccessSideEffect
}
