/*
 * Bundles two optional callbacks for the split views, one for choosing a plan by its ConstructorId
 * and one for the on/off switch.
 */
package com.yandex.pay.base.presentation.features.payment.adapter.split

import com.yandex.pay.feature.splitview.model.ConstructorId

data class SplitActionsContract(
    val splitPlanSelectHandler: ((ConstructorId) -> Unit)? = null,
    val splitSwitchHandler: ((Boolean) -> Unit)? = null,
)
