/*
 * Request body for starting a transaction, serialized with snake_case keys set through SerialName.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.network.models.cards.CardId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * splitConstructor is nullable but has no default, so every caller must pass it, even as null.
 */
@Serializable
internal class StartTrxRequestDto(
    @SerialName("card_id")
    val cardId: CardId,
    @SerialName("browser_data")
    val browserDataDto: BrowserDataDto,
    @SerialName("challenge_return_path")
    val challengeReturnPath: String,
    @SerialName("split_constructor")
    val splitConstructor: String?,
)
