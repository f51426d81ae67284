/*
 * Builds the adapter delegate for the add-new-card tile in the same carousel list, and claims only
 * AddNewCardContract items. A tap calls the handler without arguments, and the tile shows the
 * selected box while item.isSelected is true.
 */
package com.yandex.pay.core.widgets.payments.delegates.carousel

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.widgets.databinding.YpayCarouselNewCardDelegateBinding
import com.yandex.pay.core.widgets.payments.contracts.AddNewCardContract
import com.yandex.pay.core.widgets.payments.contracts.CarouselContract

internal fun carouselNewCardDelegate(
    newCardSelectionHandler: () -> Unit
): AdapterDelegate<List<CarouselContract>> {
    return adapterDelegateViewBinding<AddNewCardContract, CarouselContract, YpayCarouselNewCardDelegateBinding>(
        { inflater, parent -> YpayCarouselNewCardDelegateBinding.inflate(inflater, parent, false) }
    ) {
        bind {
            binding.ypayPlusNewCardData.setOnClickListener {
                // The tile stands for no stored card, so no id is passed and the caller decides
                // what a new-card choice means.
                newCardSelectionHandler()
            }
            // Both branches set the background, so a recycled view never keeps the highlight from
            // an earlier bind.
            if (item.isSelected) {
                binding.ypayPlusNewCardData.background = context.getCompatDrawable(R.drawable.ypay_box_main_container_selected)
            } else {
                binding.ypayPlusNewCardData.background = context.getCompatDrawable(R.drawable.ypay_box_main_container)
            }
        }
    }
}
