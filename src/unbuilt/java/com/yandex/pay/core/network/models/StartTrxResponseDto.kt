/*
 * Response wrapper whose single transaction field is required and decoded into TrxDto.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
internal class StartTrxResponseDto(
    val transaction: TrxDto
)
