/*
 * Row models for the payment list adapter, one subtype for each kind of row, from the split view
 * and card lists to a loading shimmer.
 */
package com.yandex.pay.base.presentation.features.payment.adapter

import com.yandex.pay.core.widgets.payments.contracts.AddNewCardContract
import com.yandex.pay.core.widgets.payments.contracts.PlusCardContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardContract
import com.yandex.pay.feature.splitview.model.SplitViewState

internal sealed interface AdapterContract {

    data class SplitViewItem(
        val state: SplitViewState
    ): AdapterContract

    data class DefaultPlusCard(
        val plusCardContract: PlusCardContract,
    ) : AdapterContract

    data class DefaultPaymentsItems(
        val cardsList: List<UserCardContract>,
    ) : AdapterContract

    /**
     * Combines an optional plus card, the user cards and an optional add-card entry in one row; a
     * null part is simply absent.
     */
    data class VerticalRecyclerPaymentsItems(
        val plusCardContract: PlusCardContract?,
        val userCardContracts: List<UserCardContract>,
        val addNewCardContract: AddNewCardContract?,
    ) : AdapterContract


    /**
     * Built with no argument, the row starts unselected.
     */
    data class AddPaymentMethodList(
        val isSelected: Boolean = false,
    ) : AdapterContract

    /**
     * Nullable, so this row can be built without a subline text resource.
     */
    data class UnavailableSplit(
        val sublineTextRes: Int?,
    ) : AdapterContract

    /**
     * A single object, because the shimmer row carries no data.
     */
    object LoadingContentShimmer : AdapterContract
}
