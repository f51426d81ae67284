package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.cards.PurchaseToken
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The private constructor blocks direct construction, but the generated serializer can still
 * create instances.
 */
@Serializable
internal class CheckCardBindingRequestDto private constructor(

    @SerialName(value = "purchase_token")
    val purchaseToken: PurchaseToken,
)
