/*
 * Single URL string serialized as payment_url; a data class, so compared by value.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class GetMerchantIdByUrlRequestDto(
    @SerialName("payment_url") val paymentUrl: String
)
