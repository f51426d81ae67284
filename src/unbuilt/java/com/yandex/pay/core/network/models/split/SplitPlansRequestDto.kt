/*
 * Serializable request body asking for split plans for one merchant, currency and order amount.
 */
package com.yandex.pay.core.network.models.split

import com.yandex.pay.core.network.models.api.CurrencyCodeDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * orderAmount is encoded as a JSON string, not a number.
 */
@Serializable
internal data class SplitPlansRequestDto(
    @SerialName("merchant_id")
    val merchantId: String,
    @SerialName("currency_code")
    val currencyCode: CurrencyCodeDto,
    @SerialName("order_amount")
    val orderAmount: String,
)
