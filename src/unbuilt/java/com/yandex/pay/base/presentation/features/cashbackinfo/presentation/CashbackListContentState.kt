/*
 * Holds the whole screen state: a loading-or-content flag plus the ordered list of entries. It
 * starts from DEFAULT_STATE, which is loading with no entries.
 */
package com.yandex.pay.base.presentation.features.cashbackinfo.presentation

data class CashbackListContentState(
    val stateView: StateView,
    val listCashbackContentState: List<CashbackContentState>
) {
    enum class StateView {
        CONTENT, LOADING
    }

    companion object {
        val DEFAULT_STATE = CashbackListContentState(
            stateView = StateView.LOADING,
            listCashbackContentState = emptyList()
        )
    }
}
