/*
 * One-off events for the payment screen: start a plain payment, start a split payment with a plan,
 * or show an error.
 */
package com.yandex.pay.base.presentation.features.payment

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.yandex.pay.feature.splitview.model.SplitPlan

internal sealed interface PaymentSideEffect {

    object PaymentProcess : PaymentSideEffect

    data class SplitPaymentProcess(
        val splitPlan: SplitPlan,
    ) : PaymentSideEffect

    /**
     * A plain class, so each Error instance is distinct even with equal fields.
     */
    class Error(
        @StringRes val errorMessage: Int,
        @DrawableRes val icon: Int,
        val duration: Int,
    ) : PaymentSideEffect
}
