/*
 * Decodes the JSON keys coming, expected, failed and paid into strings; none has a default, so
 * each key must be present.
 */
package com.yandex.pay.core.network.models.split

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class SplitPlanColorsDto(
    @SerialName(value = "coming") val coming: String,
    @SerialName(value = "expected") val expected: String,
    @SerialName(value = "failed") val failed: String,
    @SerialName(value = "paid") val paid: String,
)
