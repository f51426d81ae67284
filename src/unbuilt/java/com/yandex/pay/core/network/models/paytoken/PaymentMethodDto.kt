/*
 * Models one accepted payment method for kotlinx.serialization: its type, the gateway and the
 * merchant id at that gateway, and the allowed auth methods and card networks. @SerialName maps
 * each Kotlin property to a snake_case JSON key.
 */
package com.yandex.pay.core.network.models.paytoken

import com.yandex.pay.core.network.models.api.GatewayDto
import com.yandex.pay.core.network.models.api.GatewayMerchantIdDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No parameter is nullable or has a default, so decoding throws if any key is missing. Either list
 * may still decode as empty.
 */
@Serializable
internal class PaymentMethodDto(
    @SerialName("type")
    val methodType: PaymentMethodTypeDto,

    @SerialName("gateway_merchant_id")
    val gatewayMerchantId: GatewayMerchantIdDto,

    @SerialName("gateway")
    val gatewayDto: GatewayDto,

    @SerialName("allowed_auth_methods")
    val allowedAuthMethods: List<AuthMethodsDto>,

    @SerialName("allowed_card_networks")
    val allowedCardNetworks: List<CardNetworkDto>
)
