/*
 * Available split plans plus a default plan constructor, which may be null.
 */
package com.yandex.pay.base.core.models.split

data class SplitPlans(
    val defaultPlanConstructor: SplitPlanConstructor?,
    val plans: List<SplitPlan>,
)
