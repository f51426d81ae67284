/*
 * Response body holding one required cashback object, which decoding cannot omit.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
internal class CashbackResponseDto(
    val cashback: CashbackDto,
)
