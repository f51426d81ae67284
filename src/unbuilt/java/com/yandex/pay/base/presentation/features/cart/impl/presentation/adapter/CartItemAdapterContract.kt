/*
 * Wraps a CartItem, or marks a placeholder, as the two row kinds the cart delegates render.
 */
package com.yandex.pay.base.presentation.features.cart.impl.presentation.adapter

import com.yandex.pay.base.presentation.features.cart.api.models.CartItem

sealed interface CartItemAdapterContract {

    data class Item(val item: CartItem) : CartItemAdapterContract

    object ShimmerItem : CartItemAdapterContract

}
