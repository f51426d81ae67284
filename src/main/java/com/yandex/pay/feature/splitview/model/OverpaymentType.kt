/*
 * Models whether a plan overpays, keeping any overpayment amount as a string.
 */
package com.yandex.pay.feature.splitview.model

sealed interface OverpaymentType {
    object WithoutOverpayment : OverpaymentType
    data class Overpayment(val amount: String) : OverpaymentType
}
