package com.yandex.pay.core.network.models.split

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * DTO for describe short plan visual properties.
 *
 * @property accountColors server side short plan colors for account view
 * @property checkout server side short plan colors for checkout view
 * @property nextDateDescription description of brief date for short plan
 * @property nextPaymentsDescription description of brief next payments for short plan
 * @property title title for short plan view
 * @property shortTitle alternate short title
 */
@Serializable
internal data class SplitPlanVisualPropertyDto(
    @SerialName("account_colors")
    val accountColors: SplitPlanColorsDto,
    @SerialName("checkout_colors")
    val checkout: SplitPlanColorsDto,
    @SerialName("next_dates_description")
    val nextDateDescription: String,
    @SerialName("next_payments_description")
    val nextPaymentsDescription: String,
    val title: String,
    @SerialName("short_title")
    val shortTitle: String,
)
