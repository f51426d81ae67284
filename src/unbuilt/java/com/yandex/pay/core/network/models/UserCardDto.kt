package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.network.models.cards.TrustCardId
import com.yandex.pay.core.network.models.common.Uid
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * DTO network model of user card info.
 */
@Serializable
internal class UserCardDto(
    val id: CardId,
    val uid: Uid,
    @SerialName("trust_card_id")
    val trustCardId: TrustCardId? = null,

    @SerialName("issuer_bank")
    val issuerBank: String,
    @SerialName("last4")
    val last4Digits: String,
    @SerialName("card_network")
    val cardNetwork: String,
    @SerialName("allowed_auth_methods")
    val allowedAuthMethods: List<String>,
    @SerialName("expiration_date")
    val expirationDate: ExpirationDateDto,
    @SerialName("yabank")
    val yaBank: YaBankDto? = null,
)
