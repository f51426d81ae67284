/*
 * Converts a successful token-details response into the cart model. Merchant name, order total and
 * the currency code come straight from the token data. Each order item becomes a CartItem subtype
 * chosen by its type, and every item is given that same shared currency code. Cashback, when
 * present, becomes the accrued plus points.
 */
package com.yandex.pay.base.presentation.features.cart.realization.token.converters

import com.yandex.pay.base.api.token.OrderItemType
import com.yandex.pay.base.core.models.paytoken.TokenDetailsResponse
import com.yandex.pay.base.presentation.features.cart.api.models.Amount
import com.yandex.pay.base.presentation.features.cart.api.models.CartInfo
import com.yandex.pay.base.presentation.features.cart.api.models.CartItem
import com.yandex.pay.base.presentation.features.cart.api.models.Merchant
import com.yandex.pay.base.presentation.features.cart.api.models.PlusPoints
import com.yandex.pay.base.presentation.features.cart.api.models.Quantity

internal fun TokenDetailsResponse.Success.toCartInfo(): CartInfo {
    val tokenDetailsCurrencyCode = tokenDetails.tokenData.currencyCode
    val orderItems = tokenDetails.tokenData.order.items

    // A null item list gives an empty priceDetails list rather than null, so the cart always gets
    // a list.
    return CartInfo(
        merchant = Merchant(
            name = tokenDetails.merchantData.name.value
        ),
        priceOrder = Amount(
            value = tokenDetails.tokenData.order.amount.value
        ),
        currency = tokenDetailsCurrencyCode,
        priceDetails =
        orderItems?.map { orderItem ->
            when (orderItem.type ?: OrderItemType.Pickup) {
                // An item whose type is null takes the Pickup branch because of the elvis default
                // above, so untyped items are shown as ordinary cart items.
                OrderItemType.Discount -> {
                    CartItem.Discount(
                        text = orderItem.label,
                        priceDetails = Amount(
                            value = orderItem.amount.value
                        ),
                        currency = tokenDetailsCurrencyCode
                    )
                }

                // Promocode order items appear in the cart as coupons, keeping their label and
                // amount.
                OrderItemType.Promocode -> {
                    CartItem.Coupon(
                        text = orderItem.label,
                        priceDetails = Amount(
                            value = orderItem.amount.value
                        ),
                        currency = tokenDetailsCurrencyCode
                    )
                }

                // Shipping keeps only the amount and currency; the item's label is not passed on.
                OrderItemType.Shipping -> {
                    CartItem.Shipping(
                        priceDetails = Amount(
                            value = orderItem.amount.value
                        ),
                        currency = tokenDetailsCurrencyCode
                    )
                }

                // The quantity count is passed in its string form: a count of 3 becomes
                // Quantity("3"). If the quantity or its count is missing, quantity is null.
                OrderItemType.Pickup -> {
                    CartItem.Item(
                        text = orderItem.label,
                        priceDetails = Amount(
                            value = orderItem.amount.value
                        ),
                        currency = tokenDetailsCurrencyCode,
                        quantity = orderItem.quantity?.count?.let { Quantity(it.toString()) }
                    )
                }
            }
        } ?: emptyList(),
        accruedPlusPoints =
        tokenDetails.cashback?.run {
            // Cashback is optional; when it is absent, accruedPlusPoints is null.
            PlusPoints(
                amount = this.amount
            )
        }
    )
}
