/*
 * Shows payment cards as a vertical list with a background box and dividers between the items.
 * `render` hands each new list to a diffing delegation adapter, which updates only the rows that
 * changed. The card delegate reports clicks to `onCardClick`, which passes the card id to the
 * callback stored by `setup`. If `setup` has not been called yet, clicks are dropped.
 */
package com.yandex.pay.core.widgets.payments

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.widgets.payments.contracts.BasePaymentContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.widgets.payments.delegates.base.baseCardDelegate
import com.yandex.pay.core.widgets.recycler.DiffUtilDelegationAdapter
import com.yandex.pay.core.widgets.recycler.disableUpdatesAnimation
import com.yandex.pay.core.widgets.view.BoxItemDividerDecoration

public class BasePaymentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * The delegate gets a reference to this view's private forwarder rather than the caller's
     * callback. Because of this, the adapter can be built before `setup` and still reach whatever
     * callback is stored later.
     */
    private val recyclerAdapter = DiffUtilDelegationAdapter<BasePaymentContract>(
        baseCardDelegate(::onCardClick),
        diffCallback = CardsDiffUtil(),
    )

    /**
     * This stays null until `setup` is called. Calling `setup` again replaces the earlier
     * callback.
     */
    private var onCardClickAction: ((UserCardInfo.Id) -> Unit)? = null

    init {
        layoutManager = LinearLayoutManager(context)
        background = context.getCompatDrawable(R.drawable.ypay_box_main_container)
        addItemDecoration(
            BoxItemDividerDecoration(
                context = context,
                horizontalPadding = context.resources.getDimensionPixelSize(R.dimen.ypay_grid_16),
                verticalPadding = context.resources.getDimensionPixelSize(R.dimen.ypay_grid_16),
            )
        )
        adapter = recyclerAdapter
        disableUpdatesAnimation()
    }

    public fun render(state: List<BasePaymentContract>) {
        // Diffing decides which rows are inserted, removed or rebound, using the rules in
        // `CardsDiffUtil`.
        recyclerAdapter.submitList(state)
    }

    public fun setup(onCardClickAction: (UserCardInfo.Id) -> Unit) {
        this.onCardClickAction = onCardClickAction
    }

    private fun onCardClick(id: UserCardInfo.Id) {
        onCardClickAction?.invoke(id)
    }

    /**
     * Only two `UserCardContract` items can count as the same row, and only when their `cardId`
     * values are equal. Any other pairing is treated as a different row and is removed and
     * reinserted.
     */
    private inner class CardsDiffUtil : DiffUtil.ItemCallback<BasePaymentContract>() {
        override fun areItemsTheSame(
            oldItem: BasePaymentContract,
            newItem: BasePaymentContract
        ): Boolean = when {
            oldItem is UserCardContract && newItem is UserCardContract -> {
                oldItem.stateView.cardId == newItem.stateView.cardId
            }
            else -> false
        }

        override fun areContentsTheSame(
            oldItem: BasePaymentContract,
            newItem: BasePaymentContract
        ): Boolean = oldItem == newItem
    }
}
