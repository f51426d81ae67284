/*
 * Callbacks for taps in the payment content list: card selection, adding a card, plus cards, split
 * options and billing contact creation.
 */
package com.yandex.pay.base.presentation.features.payment.actionhandlers

import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo
import com.yandex.pay.feature.splitview.model.ConstructorId

/**
 * Extends ICartActionsHandler, so an implementer must also handle every callback that interface
 * declares.
 */
internal interface IPaymentContentActionsHandler : ICartActionsHandler {
    fun onCardClick(selectedCard: UserCardInfo.Id)
    fun onAddCardClick()
    fun onPlusCardClick(cardId: PlusCardInfo.Id)
    fun onSplitClick(constructorId: ConstructorId)
    fun onSplitEnableClick(isEnabled: Boolean)
    fun onBillingContactCreated()
    fun onSplitInfoClick()
}
