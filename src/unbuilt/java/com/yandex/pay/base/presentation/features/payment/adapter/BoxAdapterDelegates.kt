/*
 * Builds the adapter delegates that turn each AdapterContract row type of the payment screen into
 * an inflated view binding and fill it with that row's data. Each factory takes its click or
 * change callbacks and attaches them to the view once, when the binding is inflated. Its on
 * predicate claims only rows of its own subtype, and its bind block pushes the current item's data
 * into the view each time a holder is bound. Because callbacks are fixed at inflation, a recycled
 * view keeps the same handlers, so per-row data reaches the view only through render or bind.
 */
package com.yandex.pay.base.presentation.features.payment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.base.databinding.YpayItemPaymentDefaultAddMethodBinding
import com.yandex.pay.base.databinding.YpayItemPaymentDefaultMethodsBinding
import com.yandex.pay.base.databinding.YpayItemPaymentDefaultPlusCardBinding
import com.yandex.pay.base.databinding.YpayItemPaymentDefaultUnavailableSplitBinding
import com.yandex.pay.base.databinding.YpayItemPaymentExtraLoadingShimmerBinding
import com.yandex.pay.base.databinding.YpayItemPaymentSplitItemsBinding
import com.yandex.pay.base.databinding.YpayItemPaymentSplitSplitviewBinding
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo
import com.yandex.pay.feature.splitview.model.ConstructorId

/**
 * Delegate for SplitViewItem rows; the plan-change, enabling and info handlers are set on the
 * split view at creation, so every item that view later shows reports through the same three
 * callbacks.
 */
public fun splitViewDelegate(
    splitPlanChangingHandler: (ConstructorId) -> Unit,
    enablingHandler: (Boolean) -> Unit,
    splitInfoHandler: () -> Unit,
): AdapterDelegate<List<AdapterContract>> =
    adapterDelegateViewBinding<AdapterContract.SplitViewItem, AdapterContract, YpayItemPaymentSplitSplitviewBinding>(
        viewBinding = { layoutInflater, root ->
            YpayItemPaymentSplitSplitviewBinding.inflate(layoutInflater, root, false).also { binding ->
                binding.ypaySplitView.setupPlanChangingHandler(splitPlanChangingHandler)
                binding.ypaySplitView.setupEnablingHandler(enablingHandler)
                binding.ypaySplitView.setupSplitInfoHandler(splitInfoHandler)
            }
        },
        on = { item, _, _ -> item is AdapterContract.SplitViewItem },
    ) {
        bind {
            // Each bind hands the item's state to the split view, so an updated SplitViewItem is
            // drawn again on the existing holder without inflating a new one.
            binding.ypaySplitView.render(item.state)
        }
    }

/**
 * Delegate for VerticalRecyclerPaymentsItems; the new-card, plus-card and card click callbacks are
 * given to the carousel once, when its binding is inflated.
 */
public fun carouselPaymentsItemsDelegate(
    onNewCardClickAction: () -> Unit,
    onPlusItemClickAction: (PlusCardInfo.Id) -> Unit,
    onCardClickAction: (UserCardInfo.Id) -> Unit,
): AdapterDelegate<List<AdapterContract>> =
    adapterDelegateViewBinding<AdapterContract.VerticalRecyclerPaymentsItems, AdapterContract, YpayItemPaymentSplitItemsBinding>(
        viewBinding = { layoutInflater, root ->
            YpayItemPaymentSplitItemsBinding.inflate(layoutInflater, root, false).also { binding ->
                binding.ypayCarouselItems.setup(
                    onNewCardClickAction,
                    onPlusItemClickAction,
                    onCardClickAction,
                )
            }
        },
        on = { item, _, _ -> item is AdapterContract.VerticalRecyclerPaymentsItems },
    ) {
        bind {
            binding.ypayCarouselItems.render(
                buildList {
                    item.plusCardContract?.let { plusCardContract -> add(plusCardContract) }
                    addAll(item.userCardContracts)
                    item.addNewCardContract?.let { addNewCardContract -> add(addNewCardContract) }
                }
            )
        }
    }

public fun unavailableSplitDelegate(): AdapterDelegate<List<AdapterContract>> =
    adapterDelegateViewBinding<AdapterContract.UnavailableSplit, AdapterContract, YpayItemPaymentDefaultUnavailableSplitBinding>(
        viewBinding = { layoutInflater, root ->
            YpayItemPaymentDefaultUnavailableSplitBinding.inflate(layoutInflater, root, false)
        },
        on = { item, _, _ -> item is AdapterContract.UnavailableSplit },
    ) {
        // The bind block is empty because the unavailable-split layout shows no item data.
        bind { }
    }

public fun plusCardDelegate(
    onPlusItemClickAction: (PlusCardInfo.Id) -> Unit,
): AdapterDelegate<List<AdapterContract>> =
    adapterDelegateViewBinding<AdapterContract.DefaultPlusCard, AdapterContract, YpayItemPaymentDefaultPlusCardBinding>(
        viewBinding = { layoutInflater, root ->
            YpayItemPaymentDefaultPlusCardBinding.inflate(layoutInflater, root, false).also {
                // The plus card click handler is attached once here, and the card is later filled
                // in by render.
                it.basePlusCard.setup(onPlusItemClickAction)
            }
        },
        on = { item, _, _ -> item is AdapterContract.DefaultPlusCard },
    ) {
        bind {
            // Only plusCardInfo from the item's plusCardContract reaches the view.
            binding.basePlusCard.render(item.plusCardContract.plusCardInfo)
        }
    }

public fun paymentMethodsDelegate(
    onCardClickAction: (UserCardInfo.Id) -> Unit,
): AdapterDelegate<List<AdapterContract>> =
    adapterDelegateViewBinding<AdapterContract.DefaultPaymentsItems, AdapterContract, YpayItemPaymentDefaultMethodsBinding>(
        viewBinding = { layoutInflater, root ->
            YpayItemPaymentDefaultMethodsBinding.inflate(layoutInflater, root, false).also {
                // The card click callback is wired at inflation, and the list of cards itself
                // arrives on each bind.
                it.ypayBasePaymentMethods.setup(onCardClickAction)
            }
        },
        on = { item, _, _ -> item is AdapterContract.DefaultPaymentsItems },
    ) {
        bind {
            binding.ypayBasePaymentMethods.render(item.cardsList)
        }
    }

public fun addPaymentMethodDelegate(
    addPaymentMethodClickHandler: () -> Unit,
): AdapterDelegate<List<AdapterContract>> =
    adapterDelegateViewBinding<AdapterContract.AddPaymentMethodList, AdapterContract, YpayItemPaymentDefaultAddMethodBinding>(
        viewBinding = { layoutInflater: LayoutInflater, root: ViewGroup ->
            YpayItemPaymentDefaultAddMethodBinding.inflate(layoutInflater, root, false).also { binding ->
                binding.root.setOnClickListener { addPaymentMethodClickHandler.invoke() }
            }
        },
        on = { item, _, _ -> item is AdapterContract.AddPaymentMethodList },
    ) {
        bind {
            // Both branches set a drawable, so a recycled holder never keeps the previous row's
            // radio icon.
            if (item.isSelected) {
                binding.ypayRadioState.setImageDrawable(context.getCompatDrawable(R.drawable.ypay_ic_card_item_radio_checked))
            } else {
                binding.ypayRadioState.setImageDrawable(context.getCompatDrawable(R.drawable.ypay_ic_card_item_radio_not_checked))
            }
        }
    }

public fun shimmerLoadingContent(): AdapterDelegate<List<AdapterContract>> =
    adapterDelegateViewBinding<AdapterContract.LoadingContentShimmer, AdapterContract, YpayItemPaymentExtraLoadingShimmerBinding>(
        viewBinding = { layoutInflater, root ->
            YpayItemPaymentExtraLoadingShimmerBinding.inflate(layoutInflater, root, false)
        },
        on = { item, _, _ -> item is AdapterContract.LoadingContentShimmer },
    ) {
        // The shimmer placeholder layout is static, so there is nothing to bind.
        bind { }
    }
