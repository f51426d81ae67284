/*
 * Serializable model pairing a payment sheet with an optional merchant origin.
 */
package com.yandex.pay.core.network.models.paytoken

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class ValidatePaymentSheetDto(
    @SerialName("merchant_origin")
    val merchantOrigin: String? = null,
    val sheet: PaymentSheetDto
)
