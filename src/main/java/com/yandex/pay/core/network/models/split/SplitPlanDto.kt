/*
 * Holds one split plan decoded from JSON, with nested visual, annotation and per-payment objects,
 * and snake_case keys mapped to camelCase properties.
 */
package com.yandex.pay.core.network.models.split

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key constructor fills constructorSplit, and sum is kept as the raw string.
 */
@Serializable
internal data class SplitPlanDto(
    val id: String,
    val sum: String,
    @SerialName("product_type") val productType: String,
    @SerialName("visual_properties") val visualProperties: SplitPlanVisualPropertyDto,
    val annotation: SplitPlanAnnotationDto,
    @SerialName("constructor") val constructorSplit: String,
    val payments: List<SplitPlanPaymentDto>
)
