package com.yandex.pay.base.core.models.cards

import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.network.models.cards.TrustCardId
import com.yandex.pay.core.network.models.common.Uid

/**
 * Raw card data
 *
 * @param id - card id
 * @param uid - uid this card belongs to
 * @property trustCardId - card id in trust, if any
 * @property allowedAuthMethods - allowed auth methods of the card
 * @property issuerBank - it is a bank name
 * @property cardNetwork - payment service code that is a type of card
 * @property last4Digits - a part of a card number
 * @property yaBankData - bank properties of the card
 */
internal data class CardData(
    val id: CardId,
    val uid: Uid,
    val trustCardId: TrustCardId?,
    val allowedAuthMethods: List<AuthMethod>,
    val issuerBank: String,
    val cardNetwork: CardNetwork,
    val last4Digits: String,
    val yaBankData: YaBankData
)
