/*
 * Decodes the JSON keys fee, loan and payment into strings; with no defaults, a missing key fails
 * deserialization.
 */
package com.yandex.pay.core.network.models.split

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class SplitPlanAnnotationDto(
    @SerialName(value = "fee") val fee: String,
    @SerialName(value = "loan") val loan: String,
    @SerialName(value = "payment") val payment: String,
)
