/*
 * Pairs a checkout order id with a payment method type; being internal, it is visible only within
 * its module.
 */
package com.yandex.pay.base.core.models.sessionbinding

import com.yandex.pay.core.network.models.order.CheckoutOrderId
import com.yandex.pay.core.network.models.paymentsheet.PaymentMethodType

internal data class SessionBindingParams(
    val checkoutOrderId: CheckoutOrderId,
    val paymentMethod: PaymentMethodType,
)
