/*
 * Holds a split plan's payment, loan and fee texts as plain strings.
 */
package com.yandex.pay.base.core.models.split

data class SplitPlanAnnotation(
    val payment: String,
    val loan: String,
    val fee: String,
)
