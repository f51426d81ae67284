/*
 * Shows payment options as a horizontal strip with three kinds of items: user cards, plus cards
 * and an add-new-card tile. Each kind has its own delegate, and each delegate calls one of three
 * private forwarders on this view. `setup` stores the caller's three callbacks, and the forwarders
 * call them only if they are set. `render` submits a list to the diffing adapter, and
 * `CarouselDiffUtil` decides which items are the same. An item decoration puts an equal gap on the
 * left and right of every item.
 */
package com.yandex.pay.core.widgets.payments

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.getDimension
import com.yandex.pay.core.widgets.payments.contracts.AddNewCardContract
import com.yandex.pay.core.widgets.payments.contracts.CarouselContract
import com.yandex.pay.core.widgets.payments.contracts.PlusCardContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.widgets.payments.delegates.carousel.carouselCardDelegate
import com.yandex.pay.core.widgets.payments.delegates.carousel.carouselNewCardDelegate
import com.yandex.pay.core.widgets.payments.delegates.carousel.carouselPlusCardDelegate
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo
import com.yandex.pay.core.widgets.recycler.DiffUtilDelegationAdapter
import com.yandex.pay.core.widgets.recycler.disableUpdatesAnimation

public class CarouselPaymentMethodsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Every delegate is bound to a method of this view, not to the caller's lambdas. So the
     * adapter can be built and attached before `setup` supplies the real callbacks.
     */
    private var carouselAdapter: DiffUtilDelegationAdapter<CarouselContract> =
        DiffUtilDelegationAdapter(
            carouselCardDelegate(::onCardClick),
            carouselPlusCardDelegate(::onPlusItemClick),
            carouselNewCardDelegate(::onNewCardClick),
            diffCallback = CarouselDiffUtil(),
        )

    /**
     * The dimension is converted to pixels by `toInt`, which drops any fraction. For example, 4.75
     * becomes 4.
     */
    private val recyclerItemOffset = context.getDimension(R.dimen.ypay_grid_4).toInt()
    private var onNewCardClickAction: (() -> Unit)? = null
    private var onPlusItemClickAction: ((PlusCardInfo.Id) -> Unit)? = null
    private var onCardClickAction: ((UserCardInfo.Id) -> Unit)? = null

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = carouselAdapter
        // Both sides of every item get the same offset. Two neighbouring items are therefore
        // spaced twice the offset apart, while the first and last items sit one offset in from the
        // edges.
        addItemDecoration(object : ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: State
            ) {
                outRect.right = recyclerItemOffset
                outRect.left = recyclerItemOffset
            }
        })
        disableUpdatesAnimation()
    }

    public fun render(state: List<CarouselContract>) {
        carouselAdapter.submitList(state)
    }

    /**
     * All three callbacks are replaced together. Until this runs, any click forwarder does
     * nothing.
     */
    public fun setup(
        onNewCardClickAction: () -> Unit,
        onPlusItemClickAction: (PlusCardInfo.Id) -> Unit,
        onCardClickAction: (UserCardInfo.Id) -> Unit
    ) {
        this.onNewCardClickAction = onNewCardClickAction
        this.onPlusItemClickAction = onPlusItemClickAction
        this.onCardClickAction = onCardClickAction
    }

    private fun onNewCardClick() {
        onNewCardClickAction?.invoke()
    }

    private fun onPlusItemClick(plusCardId: PlusCardInfo.Id) {
        onPlusItemClickAction?.invoke(plusCardId)
    }

    private fun onCardClick(id: UserCardInfo.Id) {
        onCardClickAction?.invoke(id)
    }

    /**
     * Identity depends on the item kind. Plus cards match on their card id value, user cards match
     * on their card id value, and any two add-new-card tiles always match. A pair of different
     * kinds never matches.
     */
    private inner class CarouselDiffUtil : DiffUtil.ItemCallback<CarouselContract>() {
        override fun areItemsTheSame(
            oldItem: CarouselContract,
            newItem: CarouselContract
        ): Boolean {
            return when {
                oldItem is PlusCardContract && newItem is PlusCardContract -> {
                    oldItem.plusCardInfo.info.cardId.value ==
                            newItem.plusCardInfo.info.cardId.value
                }
                oldItem is UserCardContract && newItem is UserCardContract -> {
                    oldItem.stateView.cardId.value == newItem.stateView.cardId.value
                }
                // The add-new-card item has no id, so an old and a new one always count as the
                // same row. Its contents are then compared by equality.
                oldItem is AddNewCardContract && newItem is AddNewCardContract -> true
                else -> false
            }
        }

        /**
         * This is checked only for pairs that passed `areItemsTheSame`. If `equals` returns false,
         * the matched row is rebound in place instead of being replaced.
         */
        override fun areContentsTheSame(
            oldItem: CarouselContract,
            newItem: CarouselContract
        ): Boolean = oldItem == newItem
    }
}
