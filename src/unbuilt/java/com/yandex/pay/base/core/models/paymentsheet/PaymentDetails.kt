/*
 * Gathers cart details, merchant data and payment flow options into one value; the default card
 * and cashback may be null.
 */
package com.yandex.pay.base.core.models.paymentsheet

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cashback.Cashback

internal data class PaymentDetails(
    val cartDetails: CartDetails,
    val defaultCard: UserCard?,
    val cashback: Cashback?,
    val merchantData: MerchantData,
    val paymentFlowsDetails: PaymentFlowDetails,
)
