/*
 * Lists the two payment method kinds, card and split, as enum constants.
 */
package com.yandex.pay.core.network.models.paymentsheet

internal enum class PaymentMethodType {
    CARD,
    SPLIT,
}
