/*
 * Serializes a payment URL string as a one-field object under the key payment_url.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class GetOrderByUrlRequestDto(
    @SerialName("payment_url")
    val paymentUrl: String,
)
