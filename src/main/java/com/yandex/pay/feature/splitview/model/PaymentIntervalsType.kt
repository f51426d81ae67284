/*
 * Units for an approximated payment interval; SplitPlan picks DAYS, WEEKS or MOUTH.
 */
package com.yandex.pay.feature.splitview.model

internal enum class PaymentIntervalsType {
    DAYS,
    WEEKS,
    MOUTH,
    YEARS
}
