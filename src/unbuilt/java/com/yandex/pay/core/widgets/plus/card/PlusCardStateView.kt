/*
 * Pairs card data with a selected flag; by default the card is unselected and in the Error state.
 */
package com.yandex.pay.core.widgets.plus.card

data class PlusCardStateView(
    val isSelected: Boolean,
    val info: PlusCardInfo
) {

    companion object {
        val DEFAULT_STATE = PlusCardStateView(
            isSelected = false,
            info = PlusCardInfo.DEFAULT_STATE
        )
    }
}
