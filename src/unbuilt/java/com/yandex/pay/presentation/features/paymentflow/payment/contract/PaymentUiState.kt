/*
 * Holds the payment screen's state: user, web view, bottom bar and content. Every property has a
 * default, so a bare PaymentUiState() starts with an empty email, a hidden web view and a visible
 * but disabled pay button.
 */
package com.yandex.pay.presentation.features.paymentflow.payment.contract

import com.yandex.pay.base.presentation.features.payment.BasePaymentState
import com.yandex.pay.base.presentation.features.payment.BottomBarState
import com.yandex.pay.base.presentation.features.payment.PaymentContentState
import com.yandex.pay.base.presentation.features.payment.UserState
import com.yandex.pay.core.widgets.view.PlusStateView

internal data class PaymentUiState(
    override val userState: UserState =
        UserState(
            email = "",
            error = null
        ),
    val webViewState: WebViewState = WebViewState.Hide,
    override val bottomBarState: BottomBarState = BottomBarState(
        legalTextType = BottomBarState.LegalTextType.CARD,
        isPayButtonVisible = true,
        payButtonState = BottomBarState.PayButtonState.DISABLED,
        payButtonText = BottomBarState.PayButtonText.PAY,
        plusBottomBarState = PlusStateView.DEFAULT_STATE,
        isPlusButtonVisible = true
    ),
    override var contentState: PaymentContentState = PaymentContentState.DEFAULT_STATE
) : BasePaymentState
