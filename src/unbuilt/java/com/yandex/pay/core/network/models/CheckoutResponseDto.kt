/*
 * Decodes a checkout response into its payment token and nested payment method details.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither property has a default, so both JSON keys must be present.
 */
@Serializable
internal data class CheckoutResponseDto(
    @SerialName("payment_token")
    val paymentToken: String,
    @SerialName("payment_method_info")
    val paymentMethodInfo: CheckoutPaymentMethodInfoDto
)
