/*
 * One instalment of a split plan: its status, amount as text and timestamp.
 */
package com.yandex.pay.feature.splitview.model

import java.util.Date

data class SplitPayment(
    val status: SplitStatus,
    val amount: String,
    val datetime: Date,
)
