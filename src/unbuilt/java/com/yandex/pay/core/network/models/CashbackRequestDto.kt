/*
 * Cashback request body holding an optional checkout sheet, payment sheet and card ID, plus a
 * required usage flag.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.paytoken.PaymentSheetDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding requires only usage; missing fields become null.
 */
@Serializable
internal class CashbackRequestDto(

    @SerialName(value = "checkout_sheet")
    val checkoutSheet: CheckoutSheet? = null,

    val sheet: PaymentSheetDto? = null,

    @SerialName(value = "card_id")
    val cardId: String? = null,

    val usage: Boolean,
)
