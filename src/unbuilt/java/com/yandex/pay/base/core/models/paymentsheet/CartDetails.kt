/*
 * Bundles a cart with a currency code as one value.
 */
package com.yandex.pay.base.core.models.paymentsheet

import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.core.models.renderdetails.Cart

internal data class CartDetails(
    val currencyCode: CurrencyCode,
    val cart: Cart
)
