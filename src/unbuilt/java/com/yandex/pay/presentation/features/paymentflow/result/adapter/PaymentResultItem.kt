/*
 * Sealed set of item models for the payment result screen, each case carrying only the data its
 * item needs. Because the interface is sealed, a when over PaymentResultItem can be exhaustive.
 * ErrorLoading is a singleton, while the data classes compare by value.
 */
package com.yandex.pay.presentation.features.paymentflow.result.adapter

import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.core.widgets.payments.contracts.PlusCardContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardContract
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success.CartAdapterDelegateContract
import java.util.Currency

internal sealed interface PaymentResultItem {

    data class PaymentCard(val userCard: UserCard): PaymentResultItem

    data class Cart(
        val merchantTitle: CartAdapterDelegateContract.MerchantTitle,
        val cartItemList: List<CartAdapterDelegateContract.Product>,
        val totalDiscount: CartAdapterDelegateContract.Discount?
    ): PaymentResultItem

    /**
     * plusPoints is nullable, so a summary can be built with no points figure.
     */
    data class Summary(
        val currencyCode: CurrencyCode,
        val total: String,
        val plusPoints: Int?,
        val isSplit: Boolean,
    ): PaymentResultItem

    data class Total(val currencyCode: CurrencyCode, val sum: String) : PaymentResultItem

    data class Split(val splitPlan: SplitPlan, val currency: Currency): PaymentResultItem

    object ErrorLoading : PaymentResultItem

    /**
     * Because this holds a function value, equality compares the lambda by reference: two items
     * with the same token but different lambdas are unequal.
     */
    data class UnknownError(
        val sessionToken: String,
        val snackBarShow: (Int) -> Unit
    ) : PaymentResultItem

    /**
     * Both text IDs are nullable, so either can be absent.
     */
    data class RepeatPayment(
        val titleTextId: Int?,
        val subTitleText: Int?,
        val plusCardContract: PlusCardContract?,
        val cardsListContract: List<UserCardContract>
    ) : PaymentResultItem
}
