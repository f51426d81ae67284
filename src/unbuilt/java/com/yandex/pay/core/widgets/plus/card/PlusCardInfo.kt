/*
 * Holds the data for one card tile: its id, display state, optional balance and cashback, logo
 * source and network icon. It also provides a fallback value in the Error state.
 */
package com.yandex.pay.core.widgets.plus.card

import androidx.annotation.DrawableRes
import com.yandex.pay.core.design.R

data class PlusCardInfo(
    val cardId: Id,
    val state: State,
    val cardAmount: Amount?,
    val cashback: Cashback?,
    val logoUrl: String?,
    @DrawableRes
    val cardNetworkImageRes: Int,
) {

    data class Id(val value: String)

    data class Amount(val value: String)

    /**
     * The small card view shows percent when it is present and falls back to amount.
     */
    data class Cashback(val amount: String, val percent: String?)

    sealed interface State {
        object NeedOpen : State
        object Content : State
        object Error : State
        data class Unavailable(val sublineReasonText: String?) : State
    }

    companion object {
        /**
         * Uses the Error state with no amount, cashback or logo, so a view shows the error layout
         * until real data is rendered.
         */
        val DEFAULT_STATE = PlusCardInfo(
            cardId = Id(""),
            state = State.Error,
            cardAmount = null,
            cashback = null,
            logoUrl = null,
            cardNetworkImageRes = R.drawable.ypay_ic_mir,
        )
    }
}
