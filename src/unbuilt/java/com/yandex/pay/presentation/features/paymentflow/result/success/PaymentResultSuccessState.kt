/*
 * Pairs an optional avatar view with the result content; DEFAULT_STATE is fully empty.
 */
package com.yandex.pay.presentation.features.paymentflow.result.success

import com.yandex.pay.core.widgets.AvatarStateView
import com.yandex.pay.presentation.features.paymentflow.result.adapter.PaymentResultItem

internal data class PaymentResultSuccessState(
    val content: Content,
    val avatarState: AvatarStateView?,
) {

    /**
     * Each of the five items is nullable and defaults to null, so Content() holds nothing.
     */
    data class Content(
        val summary: PaymentResultItem.Summary? = null,
        val paymentCard: PaymentResultItem.PaymentCard? = null,
        val cart: PaymentResultItem.Cart? = null,
        val total: PaymentResultItem.Total? = null,
        val split: PaymentResultItem.Split? = null,
    )

    companion object {
        /**
         * Built once in the companion object, so every caller shares this one instance.
         */
        val DEFAULT_STATE = PaymentResultSuccessState(Content(), null)
    }
}
