/*
 * Holds order details decoded by kotlinx.serialization: available payment methods as raw strings,
 * a plain order id beside a CheckoutOrderId, the cart and a currency code.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.api.CurrencyCodeDto
import com.yandex.pay.core.network.models.metadata.Metadata
import com.yandex.pay.core.network.models.order.CheckoutOrderId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if a field without a default is absent, while an absent metadata or
 * required_fields becomes null.
 */
@Serializable
internal class GetOrderByUrlDetailsDto(
    @SerialName("available_payment_methods")
    val availablePaymentMethods: List<String>,
    @SerialName("order_id")
    val orderId: String,
    @SerialName("checkout_order_id")
    val checkoutOrderId: CheckoutOrderId,
    val cart: CartDto,
    @SerialName("currency_code")
    val currencyCode: CurrencyCodeDto,
    val metadata: Metadata? = null,
    @SerialName("required_fields")
    val requiredFields: RequiredFieldsDto? = null,
)
