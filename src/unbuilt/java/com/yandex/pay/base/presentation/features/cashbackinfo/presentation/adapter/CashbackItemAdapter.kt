/*
 * Shows the cashback info list in a RecyclerView, choosing the header, cashback or
 * loyalty-conditions delegate for each item's type.
 */
package com.yandex.pay.base.presentation.features.cashbackinfo.presentation.adapter

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

internal class CashbackItemAdapter :
    ListDelegationAdapter<List<CashbackItemAdapterContract>>(
        listHeaderItemDelegate(),
        listCashbackItemDelegate(),
        listLoyaltyConditionsItemDelegate(),
    ) {

    fun submitItems(items: List<CashbackItemAdapterContract>) {
        // The whole list is replaced and fully redrawn with no item diffing, so an empty list
        // clears every row.
        this.items = items
        notifyDataSetChanged()
    }

}
