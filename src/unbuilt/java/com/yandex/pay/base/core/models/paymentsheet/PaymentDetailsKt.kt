/*
 * Extracts split plans from a nullable split state; only Available carries plans, so NoScoring,
 * NoPhone and null map to null.
 */
@file:JvmName("PaymentDetailsKt")

package com.yandex.pay.base.core.models.paymentsheet

import com.yandex.pay.base.core.models.split.SplitPlans

internal fun PaymentFlowDetails.Split?.getSplitPlans(): SplitPlans? =
    when (this) {
        PaymentFlowDetails.Split.NoScoring, PaymentFlowDetails.Split.NoPhone, null -> null
        is PaymentFlowDetails.Split.Available -> splitPlans
    }
