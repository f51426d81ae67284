/*
 * Checkout payload linking the chosen card to a payment sheet, with a billing contact and a
 * challenge return path.
 */
package com.yandex.pay.core.network.models.paytoken

import com.yandex.pay.core.network.models.ContactDto
import com.yandex.pay.core.network.models.cards.CardId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * merchantOrigin is the only field with a default value, which is null.
 */
@Serializable
internal class CheckoutDto(
    @SerialName("card_id") val cardId: CardId,
    @SerialName("merchant_origin") val merchantOrigin: String? = null,
    val sheet: PaymentSheetDto,
    @SerialName("billing_contact") val billingContact: ContactDto?,
    @SerialName("challenge_return_path") val challengeReturnPath: String,
)
