/*
 * Bundles the split toggle flags, the currency and the plans state.
 */
package com.yandex.pay.feature.splitview.model

import java.util.Currency

data class SplitViewState(
    val isEnabled: Boolean = false,
    val splitCurrency: Currency,
    val plansState: PlansState,
    val showSwitch: Boolean = true
) {
    /**
     * False when no plan is selected.
     */
    val isFirstPayRequiredForSelectedPlan
        get() = plansState.selectedPlan?.isFirstPayRequired == true
}
