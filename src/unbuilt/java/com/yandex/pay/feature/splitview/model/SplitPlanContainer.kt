package com.yandex.pay.feature.splitview.model

/**
 * Holds a root plan together with the nested plans offered alongside it.
 */
data class SplitPlanContainer(
    val rootSplitPlan: SplitPlan,
    val nestedPlans: List<SplitPlan> = emptyList()
)
