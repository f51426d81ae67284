/*
 * Flags whether card payment applies and holds an optional split state; of its three states, only
 * Available holds plans.
 */
package com.yandex.pay.base.core.models.paymentsheet

import com.yandex.pay.base.core.models.split.SplitPlans

internal data class PaymentFlowDetails(
    val split: Split?,
    val card: Boolean
) {
    sealed interface Split {
        object NoScoring : Split
        object NoPhone : Split
        data class Available(val splitPlans: SplitPlans) : Split
    }
}
