/*
 * Two adapter delegates render a list of CartItemAdapterContract rows: one inflates and binds a
 * cart line, and the other inflates a shimmer placeholder that carries no data. Each delegate
 * claims rows through its on predicate, so a list that mixes both kinds is split between them by
 * type. For real rows, the amount is formatted with the item's currency and the context locale.
 * The colour, sign and label are then chosen by the CartItem subtype.
 */
package com.yandex.pay.base.presentation.features.cart.impl.presentation.adapter

import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.base.databinding.YpayItemCartItemBinding
import com.yandex.pay.base.databinding.YpayItemCartShimmerBinding
import com.yandex.pay.base.presentation.features.cart.api.models.CartItem
import com.yandex.pay.base.utils.appendSymbolIfNeed
import com.yandex.pay.core.design.extensions.currentLocale
import com.yandex.pay.core.design.format.PriceFormatter
import java.util.Currency
import com.yandex.pay.core.design.R as DesignR
import com.yandex.pay.strings.R as StringsR

/**
 * Claims only Item rows; the bind block unwraps the CartItem and fills the label, the sum and an
 * optional quantity.
 */
fun listItemDelegate(): AdapterDelegate<List<CartItemAdapterContract>> =
    adapterDelegateViewBinding<CartItemAdapterContract.Item, CartItemAdapterContract, YpayItemCartItemBinding>(
        { inflater, root ->
            YpayItemCartItemBinding.inflate(inflater, root, false)
        },
        on = { item: CartItemAdapterContract, _: List<CartItemAdapterContract>, _ -> item is CartItemAdapterContract.Item },
        block = {
            bind {
                val item = item.item
                // Currency.getInstance throws IllegalArgumentException for a code that is not a
                // known ISO 4217 currency, so currencyCode must hold a valid code.
                val currency = Currency.getInstance(item.currencyCode.toString())
                val currentLocale = context.currentLocale
                val formattedAmount =
                    PriceFormatter.format(currency, currentLocale, item.amount.value)
                // Row views are reused, so the quantity is hidden first and only the Item branch
                // shows it again; for the same reason each branch sets the sum colour itself.
                binding.ypayQuantity.isVisible = false

                val label = when (item) {
                    is CartItem.Coupon -> {
                        // Coupons and discounts use the negative colour and pass the amount
                        // through appendSymbolIfNeed with '-'; a null name falls back to the
                        // localized promo label.
                        binding.ypaySum.setTextColor(getColor(DesignR.color.ypay_text_negative))
                        binding.ypaySum.text = formattedAmount.appendSymbolIfNeed('-', 0)
                        item.name ?: getString(StringsR.string.ypay_cart_promo)
                    }
                    is CartItem.Discount -> {
                        binding.ypaySum.setTextColor(getColor(DesignR.color.ypay_text_negative))
                        binding.ypaySum.text = formattedAmount.appendSymbolIfNeed('-', 0)
                        item.name ?: getString(StringsR.string.ypay_cart_discount)
                    }
                    is CartItem.Item -> {
                        item.quantity?.let {
                            binding.ypayQuantity.text =
                                getString(StringsR.string.ypay_cart_quantity, it.value)
                        }
                        binding.ypayQuantity.isVisible = item.quantity != null
                        binding.ypaySum.setTextColor(getColor(DesignR.color.ypay_text_primary))
                        // The sum text is written only when the raw amount is non-blank.
                        if (item.amount.value.isNotBlank()) binding.ypaySum.text =
                            formattedAmount
                        item.name
                    }
                    is CartItem.Shipping -> {
                        binding.ypaySum.setTextColor(getColor(DesignR.color.ypay_text_primary))
                        binding.ypaySum.text = formattedAmount
                        getString(StringsR.string.ypay_cart_shipping)
                    }
                }
                binding.ypayLabel.text = label
            }
        }
    )

/**
 * Shimmer rows are data-less placeholders, so binding has nothing to set.
 */
fun listShimmerDelegate(): AdapterDelegate<List<CartItemAdapterContract>> =
    adapterDelegateViewBinding<CartItemAdapterContract.ShimmerItem, CartItemAdapterContract, YpayItemCartShimmerBinding>(
        { inflater, root -> YpayItemCartShimmerBinding.inflate(inflater, root, false) },
        on = { item: CartItemAdapterContract, _: List<CartItemAdapterContract>, _ -> item is CartItemAdapterContract.ShimmerItem },
        block = {
            bind { /* nothing to bind */ }
        }
    )
