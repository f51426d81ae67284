/*
 * Models the payment sheet for kotlinx.serialization: country, currency, merchant, order, an
 * integer version and the list of accepted PaymentMethodDto entries. @SerialName maps each
 * property to a snake_case JSON key.
 */
package com.yandex.pay.core.network.models.paytoken

import com.yandex.pay.core.network.models.MerchantDataDto
import com.yandex.pay.core.network.models.api.CountryCodeDto
import com.yandex.pay.core.network.models.api.CurrencyCodeDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is required. A missing key inside any nested payment method fails decoding of the
 * whole sheet.
 */
@Serializable
internal class PaymentSheetDto(
    @SerialName("country_code")
    val countryCode: CountryCodeDto,

    @SerialName("currency_code")
    val currencyCode: CurrencyCodeDto,

    @SerialName("merchant")
    val merchant: MerchantDataDto,

    @SerialName("order")
    val order: OrderDto,

    @SerialName("payment_methods")
    val paymentMethods: List<PaymentMethodDto>,

    @SerialName("version")
    val version: Int
)
