package com.yandex.pay.core.network.models.split

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * DTO for describe short plan payment scheme.
 *
 * @property amount amount of one part of the split plan
 * @property dateTime date of charge
 * @property status status of charge
 */
@Serializable
internal data class SplitPlanPaymentDto(
    val amount: String,
    @SerialName("datetime")
    val dateTime: String,
    val status: String
)
