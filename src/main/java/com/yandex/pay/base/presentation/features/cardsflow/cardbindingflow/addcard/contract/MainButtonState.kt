/*
 * Lists the states the add-card screen's main button can take; the data-class variants carry the
 * click action, and two of them also carry an enabled flag.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract

internal sealed interface MainButtonState {

    object Initial : MainButtonState
    object CVVFocused : MainButtonState
    object CardCheck : MainButtonState

    data class FlowToDetails(val action: () -> Unit) : MainButtonState

    data class DateFocused(val isEnabled: Boolean, val action: (() -> Unit)?) : MainButtonState

    data class AddCard(val isEnabled: Boolean, val action: (() -> Unit)?) : MainButtonState
}
