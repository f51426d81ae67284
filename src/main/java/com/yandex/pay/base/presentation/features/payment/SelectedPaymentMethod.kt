/*
 * Closed set of payment choices, where only Card carries data: the id of a saved user card.
 */
package com.yandex.pay.base.presentation.features.payment

import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo

internal sealed interface SelectedPaymentMethod {

    /**
     * A plain class rather than a data class, so two Card values with equal ids are not equal.
     */
    class Card(
        val cardId: UserCardInfo.Id
    ) : SelectedPaymentMethod

    object PlusCard : SelectedPaymentMethod

    object NewCard : SelectedPaymentMethod

    object SBP : SelectedPaymentMethod
}
