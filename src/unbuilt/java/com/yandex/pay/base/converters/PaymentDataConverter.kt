/*
 * Converts public PaymentData to the base form: a URL flow keeps its payment URL, and a cart flow
 * converts its cart, payment type, currency and metadata with the matching converters.
 */
package com.yandex.pay.base.converters

import com.yandex.pay.PaymentData
import com.yandex.pay.base.api.Metadata as BaseMetadata
import com.yandex.pay.base.api.bolt.PaymentData as BasePaymentData

internal fun PaymentData.toBasePaymentData(): BasePaymentData {
    return when (this) {
        is PaymentData.PaymentUrlFlowData -> BasePaymentData.PaymentUrlFlowData(paymentUrl)
        is PaymentData.CartFlowData -> {
            BasePaymentData.CartFlowData(
                cart = cart.toBasePaymentCart(),
                paymentType = paymentType.toBasePaymentType(),
                currencyCode = currencyCode.toBaseCurrencyCode(),
                metadata = metadata?.run { BaseMetadata(value) }
            )
        }
        else -> error("Unknown PaymentData type")
    }
}
