/*
 * Holds the plan containers together with the currently selected constructor.
 */
package com.yandex.pay.feature.splitview.model

data class PlansState(
    val selectedConstructor: ConstructorId?,
    val planContainers: List<SplitPlanContainer>,
) {
    val allPlans: List<SplitPlan> get() = planContainers.flatMap { it.nestedPlans + it.rootSplitPlan }
    /**
     * allPlans lists each container's nested plans before its root, so with duplicate constructor
     * ids the first one in that order wins; null when nothing matches.
     */
    val selectedPlan get() = allPlans.find { it.constructorId == selectedConstructor }
}
