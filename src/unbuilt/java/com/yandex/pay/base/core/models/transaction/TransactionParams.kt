/*
 * Inputs for a transaction: checkout order, card, browser data, challenge return path, and a split
 * plan constructor that is null when absent.
 */
package com.yandex.pay.base.core.models.transaction

import com.yandex.pay.base.core.models.split.SplitPlanConstructor
import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.network.models.order.CheckoutOrderId

data class TransactionParams(
    val checkoutOrderId: CheckoutOrderId,
    val cardId: CardId,
    val browserData: BrowserData,
    val challengeReturnPath: String,
    val splitPlanConstructor: SplitPlanConstructor?
)
