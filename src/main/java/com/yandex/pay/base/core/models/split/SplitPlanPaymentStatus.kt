/*
 * Lists the five states a single split plan payment can take.
 */
package com.yandex.pay.base.core.models.split

enum class SplitPlanPaymentStatus {
    CANCELED,
    COMING,
    EXPECTED,
    FAILED,
    PAID
}
