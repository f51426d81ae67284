/*
 * Holds a screen's state: the payment part, which defaults to Loading, plus the add-card UI state
 * that AddCardOpenState requires.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.common.cardinput

import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.base.AddCardOpenState
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract.AddCardUiState

internal data class State(
    val paymentPartState: PaymentPartState = PaymentPartState.Loading,
    override val addCardUiState: AddCardUiState,
) : AddCardOpenState
