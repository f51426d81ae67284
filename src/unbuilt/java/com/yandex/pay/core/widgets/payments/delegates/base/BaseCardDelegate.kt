/*
 * Builds an adapter delegate that renders UserCardContract entries of a BasePaymentContract list,
 * inflating the view binding without attaching it to the parent. On each bind it fills the card
 * text and logo from the item's UserCardInfo, then picks the network caption and radio icon from
 * the accessory state. Taps go to cardSelectionHandler as the card's Id.
 */
package com.yandex.pay.core.widgets.payments.delegates.base

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.core.design.R.drawable.ypay_ic_card_item_radio_checked
import com.yandex.pay.core.design.R.drawable.ypay_ic_card_item_radio_locked
import com.yandex.pay.core.design.R.drawable.ypay_ic_card_item_radio_not_checked
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.design.extensions.loadImage
import com.yandex.pay.core.widgets.databinding.YpayBaseCardDelegateBinding
import com.yandex.pay.core.widgets.payments.contracts.BasePaymentContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardContract
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.strings.R.string.ypay_card_with_last4
import com.yandex.pay.strings.R.string.ypay_shop_not_accept_card

internal fun baseCardDelegate(
    cardSelectionHandler: (UserCardInfo.Id) -> Unit,
): AdapterDelegate<List<BasePaymentContract>> =
    adapterDelegateViewBinding<UserCardContract, BasePaymentContract, YpayBaseCardDelegateBinding>(
        { layoutInflater, root -> YpayBaseCardDelegateBinding.inflate(layoutInflater, root, false) }
    ) {
        bind {
            // The listener reads item when clicked, so it reports the card currently bound to this
            // recycled view.
            binding.root.setOnClickListener { cardSelectionHandler(item.stateView.cardId) }
            with(item.stateView) {
                binding.ypayCardInfo.text =
                    context.getString(ypay_card_with_last4, last4Digits)
                // When bankLogo or its URL is missing, null is passed as the URL, together with
                // the network image resource.
                binding.ypayCardLogo.loadImage(bankLogo?.lightLogoUrl, cardNetworkImageRes)
            }
            // All three AccessoryState values are handled, and each one sets both the network text
            // and the radio icon, so nothing from a previous item stays on a reused view.
            when (item.accessoryState) {
                UserCardInfo.AccessoryState.SELECTED -> {
                    binding.ypayCardNetwork.text = item.stateView.cardNetwork
                    binding.ypayRadioAccessoryState.setImageDrawable(
                        context.getCompatDrawable(ypay_ic_card_item_radio_checked)
                    )
                }
                UserCardInfo.AccessoryState.UNSELECTED -> {
                    binding.ypayCardNetwork.text = item.stateView.cardNetwork
                    binding.ypayRadioAccessoryState.setImageDrawable(
                        context.getCompatDrawable(ypay_ic_card_item_radio_not_checked)
                    )
                }
                // LOCKED puts the network name inside the not-accepted message instead of showing
                // it alone, and shows the locked icon.
                UserCardInfo.AccessoryState.LOCKED -> {
                    binding.ypayCardNetwork.text =
                        context.getString(ypay_shop_not_accept_card, item.stateView.cardNetwork)
                    binding.ypayRadioAccessoryState.setImageDrawable(
                        context.getCompatDrawable(ypay_ic_card_item_radio_locked)
                    )
                }
            }
        }
    }
