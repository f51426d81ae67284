/*
 * Defines the item types that the cashback list delegates match on: a single header, a cashback
 * content state and a clickable loyalty-conditions row.
 */
package com.yandex.pay.base.presentation.features.cashbackinfo.presentation.adapter

import com.yandex.pay.base.presentation.features.cashbackinfo.presentation.CashbackContentState

internal interface CashbackItemAdapterContract {

    object HeaderItem : CashbackItemAdapterContract

    data class CashbackItemState(
        val state: CashbackContentState
    ) : CashbackItemAdapterContract

    /**
     * This is not a data class, so two instances are equal only when they are the same object.
     */
    class LoyaltyConditionsItemState(
        val onItemClicked: () -> Unit
    ) : CashbackItemAdapterContract

}
