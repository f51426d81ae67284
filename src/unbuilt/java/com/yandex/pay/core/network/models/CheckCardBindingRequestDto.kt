/*
 * Serializable request body with one field, a purchase token.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.cards.PurchaseToken
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The plugin writes the token under the key purchase_token, so PurchaseToken must itself be
 * serializable.
 */
@Serializable
internal class CheckCardBindingRequestDto(

    @SerialName(value = "purchase_token")
    val purchaseToken: PurchaseToken,
)
