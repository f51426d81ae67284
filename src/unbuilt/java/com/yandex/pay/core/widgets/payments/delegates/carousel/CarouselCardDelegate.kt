/*
 * Builds a RecyclerView adapter delegate that draws a saved user card as a small tile in a
 * carousel list of CarouselContract items, and claims only the items that are UserCardContract. On
 * each bind it fills in the last four digits, the network name and the bank logo, and wires taps
 * to the supplied handler with the card's id. The highlight comes from the item's accessory state.
 */
package com.yandex.pay.core.widgets.payments.delegates.carousel

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.design.extensions.loadImage
import com.yandex.pay.core.widgets.databinding.YpayCarouselCardDelegateBinding
import com.yandex.pay.core.widgets.payments.contracts.CarouselContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo

/**
 * The caller owns the selection: a tap only forwards the id, and the tile's highlight changes only
 * when the adapter rebinds the item with a new accessory state.
 */
internal fun carouselCardDelegate(
    cardSelectionHandler: (UserCardInfo.Id) -> Unit
): AdapterDelegate<List<CarouselContract>> {
    return adapterDelegateViewBinding<UserCardContract, CarouselContract, YpayCarouselCardDelegateBinding>(
        { inflater, parent -> YpayCarouselCardDelegateBinding.inflate(inflater, parent, false) }
    ) {
        bind {
            binding.ypayPlusCardSmallData.setOnClickListener {
                // The lambda reads item when tapped, so it reports the id of whichever card is
                // bound to this view at that moment.
                cardSelectionHandler(item.stateView.cardId)
            }
            // The string resource formats the digits into the label, so the tile text does not
            // hold the raw digits alone.
            binding.ypayCarouselCardLast4.text =
                getString(com.yandex.pay.strings.R.string.ypay_card_last4_small, item.stateView.last4Digits)
            binding.ypayCarouselCardNetwork.text = item.stateView.cardNetwork
            // When bankLogo is null the image URL is null, and the card network's image resource
            // is what is passed as the placeholder.
            binding.ypayCarouselCardLogo.loadImage(
                imageUrl = item.stateView.bankLogo?.lightLogoUrl,
                placeholder = item.stateView.cardNetworkImageRes
            )
            // Views are recycled, so the background is set on every bind. Accessory states other
            // than SELECTED use the plain container background.
            when (item.accessoryState) {
                UserCardInfo.AccessoryState.SELECTED -> {
                    binding.ypayPlusCardSmallData.background = context.getCompatDrawable(R.drawable.ypay_box_main_container_selected)
                }
                UserCardInfo.AccessoryState.UNSELECTED -> {
                    binding.ypayPlusCardSmallData.background = context.getCompatDrawable(R.drawable.ypay_box_main_container)
                }
                else -> binding.ypayPlusCardSmallData.background = context.getCompatDrawable(R.drawable.ypay_box_main_container)
            }
        }
    }
}
