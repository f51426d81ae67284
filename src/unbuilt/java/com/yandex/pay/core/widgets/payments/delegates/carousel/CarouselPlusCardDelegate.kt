/*
 * Builds an adapter delegate that shows PlusCardContract items of a carousel list with a small
 * plus card view. The click handler is attached once, when each holder's binding is inflated.
 */
package com.yandex.pay.core.widgets.payments.delegates.carousel

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.core.widgets.databinding.YpayCarouselPlusCardDelegateBinding
import com.yandex.pay.core.widgets.payments.contracts.CarouselContract
import com.yandex.pay.core.widgets.payments.contracts.PlusCardContract
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo

fun carouselPlusCardDelegate(
    cardSelectionHandler: (PlusCardInfo.Id) -> Unit
): AdapterDelegate<List<CarouselContract>> = adapterDelegateViewBinding<PlusCardContract, CarouselContract, YpayCarouselPlusCardDelegateBinding>(
    viewBinding = { layoutInflater, root ->
        YpayCarouselPlusCardDelegateBinding
            .inflate(layoutInflater, root, false)
            .also {
                // The handler is attached once per inflated view holder, not once per bind.
                it.ypaySmallPlusCard.setup(cardSelectionHandler)
            }
    },
    on = { item, _, _ ->
        item is PlusCardContract
    }
) {
    bind {
        // Each bind only pushes the current item's card info, so recycled holders keep the same
        // handler.
        binding.ypaySmallPlusCard.render(item.plusCardInfo)
    }
}
