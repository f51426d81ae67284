/*
 * Groups a split plan's display text: title, short title and two descriptions.
 */
package com.yandex.pay.base.core.models.split

data class SplitPlanVisualProperty(
    val nextDateDescription: String,
    val nextPaymentsDescription: String,
    val title: String,
    val shortTitle: String,
)
