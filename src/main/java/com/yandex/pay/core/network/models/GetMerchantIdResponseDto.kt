/*
 * Three required strings mapped from snake_case keys; with no defaults, decoding needs every key
 * present.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class GetMerchantIdResponseDto(
    @SerialName("merchant_id") val merchantId: String,
    @SerialName("full_payment_url") val fullPaymentUrl: String,
    @SerialName("order_token") val orderToken: String,
)
