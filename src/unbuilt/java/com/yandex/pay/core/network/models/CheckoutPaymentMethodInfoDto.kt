/*
 * Maps the payment method details from a checkout JSON response to a Kotlin data class using
 * kotlinx.serialization.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.paytoken.PaymentMethodTypeDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The card network stays a raw string, while the type decodes into PaymentMethodTypeDto.
 */
@Serializable
internal data class CheckoutPaymentMethodInfoDto(
    @SerialName("card_network")
    val cardNetworkDto: String,
    @SerialName("type")
    val paymentMethodType: PaymentMethodTypeDto,
    @SerialName("card_last4")
    val lastFourDigits: String,
)
