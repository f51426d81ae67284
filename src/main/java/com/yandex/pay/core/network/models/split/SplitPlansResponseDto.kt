/*
 * Deserializable split plans reply: the id of the default plan plus the full list of plans.
 */
package com.yandex.pay.core.network.models.split

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SplitPlansResponseDto(
    @SerialName("default_plan")
    val defaultPlanId: String,
    @SerialName("plans")
    val plans: List<SplitPlanDto>,
)
