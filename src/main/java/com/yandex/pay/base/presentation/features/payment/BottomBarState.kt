/*
 * Describes the payment screen's bottom bar: which legal text to show, the pay button's state and
 * caption, plus-points display and visibility, and whether connections exist.
 */
package com.yandex.pay.base.presentation.features.payment

import com.yandex.pay.core.widgets.view.PlusStateView

data class BottomBarState(
    val legalTextType: LegalTextType,
    val hasConnections: Boolean,
    val buttonState: PayButtonState,
    val buttonClickText: PayButtonText,
    val plusPointsState: PlusStateView,
    val isPlusViewVisible: Boolean,
) {
    enum class PayButtonState {
        DISABLED,
        LOADING,
        ERROR,
        ENABLED,
    }

    enum class PayButtonText {
        PAY,
        CHECKOUT,
        CONTINUE,
        IN_PAYMENT,
    }

    /**
     * Selects the legal notice: card payment, one of two split kinds, or SBP.
     */
    enum class LegalTextType {
        CARD,
        DEFAULT_SPLIT,
        CREDIT_SPLIT,
        SBP
    }
}
