/*
 * Bundles the details of one order into an immutable value, with generated equality, hashing and
 * copy from the data class.
 */
package com.yandex.pay.base.core.models.order

import com.yandex.pay.base.core.models.renderdetails.Cart
import com.yandex.pay.base.core.models.renderdetails.RequiredFields
import com.yandex.pay.core.network.models.order.CheckoutOrderId
import com.yandex.pay.core.network.models.paymentsheet.PaymentMethodType

/**
 * Only metadata may be null. Because availablePaymentMethods is a Set, each payment method type
 * appears at most once.
 */
internal data class OrderByUrlDetails(
    val orderId: com.yandex.pay.base.api.OrderId,
    val checkoutOrderId: CheckoutOrderId,
    val currencyCode: com.yandex.pay.base.api.CurrencyCode,
    val cart: Cart,
    val metadata: com.yandex.pay.base.api.Metadata?,
    val requiredFields: RequiredFields,
    val availablePaymentMethods: Set<PaymentMethodType>,
)
