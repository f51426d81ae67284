/*
 * Immutable snapshot of the payment screen: loading or content mode, the chosen method, saved
 * cards and summary, with optional split, plus-card and unavailable-split data. Only four fields
 * have no default, and DEFAULT_STATE supplies them.
 */
package com.yandex.pay.base.presentation.features.payment

import androidx.annotation.StringRes
import com.yandex.pay.base.presentation.views.payment.SummaryItemStateView
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo
import com.yandex.pay.feature.splitview.model.SplitViewState

internal data class PaymentContentState(
    val stateView: StateView,
    val selectedPaymentMethod: SelectedPaymentMethod,
    val splitViewState: SplitViewState? = null,
    val plusCard: PlusCardInfo? = null,
    val cards: List<UserCardInfo>,
    val summaryState: SummaryItemStateView,
    val unavailableSplit: UnavailableSplit? = null,
) {
    enum class StateView {
        CONTENT,
        LOADING,
    }

    /**
     * Since textRes may be null, an UnavailableSplit can exist without a message.
     */
    data class UnavailableSplit(
        @StringRes val textRes: Int? = null
    )

    companion object {

        /**
         * Starting state: LOADING with NewCard selected and no cards, while split, plus card and
         * unavailable split stay null.
         */
        val DEFAULT_STATE = PaymentContentState(
            stateView = StateView.LOADING,
            selectedPaymentMethod = SelectedPaymentMethod.NewCard,
            cards = emptyList(),
            summaryState = SummaryItemStateView.DEFAULT_STATE,
        )
    }
}
