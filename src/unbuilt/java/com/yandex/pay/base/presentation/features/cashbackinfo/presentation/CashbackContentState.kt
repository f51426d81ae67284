/*
 * Defines the display model for one cashback entry and the mapping from domain cashback data into
 * it. The mapping chooses title and subtitle string resources by cashback type and copies the
 * amount and the optional monthly limit.
 */
package com.yandex.pay.base.presentation.features.cashbackinfo.presentation

import com.yandex.pay.base.core.models.cashback.CashbackDomainData
import com.yandex.pay.base.core.models.cashback.CashbackType
import com.yandex.pay.strings.R

data class CashbackContentState(
    val amount: Int,
    val subtitleTextId: Int,
    val titleTextId: Int,
    val cashbackLimitState: CashbackLimitState?
) {

    data class CashbackLimitState(
        val progress: Int,
        val limit: Int,
        val month: String
    )

}

internal fun CashbackDomainData.mapToCashbackContentState(): CashbackContentState {
    // Both when expressions cover every CashbackType with no else branch, so a new type will not
    // compile until it is given title and subtitle strings.
    val titleTextId = when (type) {
        CashbackType.BANK_CARD -> R.string.ypay_cashback_plus_title_bank_card
        CashbackType.PAY -> R.string.ypay_cashback_plus_title_pay
    }
    val subtitleTextId = when (type) {
        CashbackType.BANK_CARD -> R.string.ypay_cashback_plus_subtitle_bank_card
        CashbackType.PAY -> R.string.ypay_cashback_plus_subtitle_pay
    }
    // When there are no domain limits, the limit state is null.
    val limitState = cashbackDomainLimits?.let {
        CashbackContentState.CashbackLimitState(it.progress, it.limit, it.accruedMonth)
    }
    return CashbackContentState(
        amount = amount,
        titleTextId = titleTextId,
        subtitleTextId = subtitleTextId,
        cashbackLimitState = limitState
    )
}
