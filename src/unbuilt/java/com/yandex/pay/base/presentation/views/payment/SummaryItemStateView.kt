package com.yandex.pay.base.presentation.views.payment

import com.yandex.pay.base.api.CurrencyCode

/**
 * Data model for [SummaryItemView].
 *
 * @param summaryState - Loading or normal state of the summary.
 * @param merchantName - Merchant name/label.
 * @param currencyCode - Currency code to display.
 * @param orderSum - Price to display, formatted with the currency code.
 * @param isClickable - if true the view is clickable.
 * @param countProducts - Number of products.
 */
internal data class SummaryItemStateView(
    val summaryState: State,
    val merchantName: String?,
    val currencyCode: CurrencyCode,
    val orderSum: String,
    val isClickable: Boolean,
    val countProducts: Int,
) {
    enum class State {
        NORMAL,
        LOADING,
    }

    companion object {
        /**
         * Starting value before any data arrives. It is LOADING, so the view hides the total and
         * label and never formats the empty orderSum or shows the null merchant name. The RUB code
         * is never shown while loading.
         */
        val DEFAULT_STATE = SummaryItemStateView(
            summaryState = SummaryItemStateView.State.LOADING,
            merchantName = null,
            orderSum = "",
            currencyCode = CurrencyCode.RUB,
            isClickable = false,
            countProducts = 0,
        )
    }
}
