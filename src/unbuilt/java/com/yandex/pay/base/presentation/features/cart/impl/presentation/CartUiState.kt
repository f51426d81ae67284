/*
 * Holds the two render states of the cart screen: a loading placeholder and the loaded content
 * that the fragment displays.
 */
package com.yandex.pay.base.presentation.features.cart.impl.presentation

import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.presentation.features.cart.api.models.Amount
import com.yandex.pay.base.presentation.features.cart.api.models.CartItem
import com.yandex.pay.base.presentation.features.cart.api.models.Merchant
import com.yandex.pay.base.presentation.features.cart.api.models.PlusPoints

public sealed interface CartUiState {

    /**
     * itemCount is the number of placeholder rows that are shown while loading.
     */
    public data class ShimmerContent(val itemCount: Int) : CartUiState

    /**
     * merchantName and plusPoints may be null. A null merchant makes the header show the default
     * cart title.
     */
    public data class Content(
        val totalAmount: Amount,
        var orderList: List<CartItem>,
        val currencyCode: CurrencyCode,
        val plusPoints: PlusPoints?,
        val merchantName: Merchant?
    ) : CartUiState
}
