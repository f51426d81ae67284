/*
 * Describes the payment part of a screen as one of two cases: Loading, with no data, or Content,
 * carrying a summary item state, a PlusStateView state and a nullable avatar.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.common.cardinput

import android.graphics.drawable.Drawable
import com.yandex.pay.base.presentation.views.payment.SummaryItemStateView
import com.yandex.pay.core.widgets.view.PlusStateView

internal sealed interface PaymentPartState {
    object Loading : PaymentPartState

    class Content(
        val summaryState: SummaryItemStateView,
        val plusStateView: PlusStateView,
        val userAvatar: Drawable?,
    ) : PaymentPartState
}
