/*
 * Builds three list adapter delegates for CashbackItemAdapterContract items, each handling one
 * subtype and laying it out through its own view binding. The adapter library picks the delegate
 * by the item's runtime type and runs its bind block every time a row is bound. The cashback row
 * fills its texts from the item's state and shows or hides its monthly progress. The header and
 * loyalty-conditions rows only set accessibility flags and a click callback.
 */
package com.yandex.pay.base.presentation.features.cashbackinfo.presentation.adapter

import android.os.Build
import android.view.View
import android.widget.Button
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.yandex.pay.base.databinding.YpayItemCashbackHeaderBinding
import com.yandex.pay.base.databinding.YpayItemCashbackInfoContentBinding
import com.yandex.pay.base.databinding.YpayItemCashbackLoyaltyConditionsBinding
import com.yandex.pay.base.utils.setAccessibilityNodeClass
import com.yandex.pay.core.design.extensions.show
import com.yandex.pay.strings.R

internal fun listCashbackItemDelegate(): AdapterDelegate<List<CashbackItemAdapterContract>> =
	adapterDelegateViewBinding<CashbackItemAdapterContract.CashbackItemState, CashbackItemAdapterContract, YpayItemCashbackInfoContentBinding>(
		{ inflater, root -> YpayItemCashbackInfoContentBinding.inflate(inflater, root, false) }
	) {
		bind {
			val info = item.state
			// The plural is chosen by amount and also formatted with it, so an amount of 5 yields
			// the "5 points" form, followed by a space and the title text.
			binding.ypayAccruedPointsTitle.text = String.format(
				"%s %s", context.resources.getQuantityString(R.plurals.ypay_plus_points, info.amount, info.amount),
				getString(info.titleTextId)
			)
			binding.ypayCashbackSubtitleText.text = getString(info.subtitleTextId)

			// Both branches set visibility because a recycled row may still show the progress
			// views from an earlier item that had a limit.
			if (info.cashbackLimitState != null) {
				binding.ypayCashbackPlusPointsProgressView.show()
				binding.ypayCashbackPlusPointsPerMonthTextView.show()
				binding.ypayCashbackPlusPointsPerMonthTextView.text =
					getString(
						R.string.ypay_cashback_info_plus_points_progress_format,
						info.cashbackLimitState.progress,
						info.cashbackLimitState.limit,
						info.cashbackLimitState.month
					)
				binding.ypayCashbackPlusPointsProgressView
					.setMaxProgress(info.cashbackLimitState.limit)
				binding.ypayCashbackPlusPointsProgressView
					.setProgress(info.cashbackLimitState.progress)

				// Screen readers get the same progress, limit and month text as the visible label.
				binding.ypayCashbackPlusPointsProgressView
					.contentDescription = getString(
					R.string.ypay_cashback_info_plus_points_progress_format,
					info.cashbackLimitState.progress,
					info.cashbackLimitState.limit,
					info.cashbackLimitState.month
				)
			} else {
				binding.ypayCashbackPlusPointsProgressView.visibility = View.GONE
				binding.ypayCashbackPlusPointsPerMonthTextView.visibility = View.GONE
			}
		}
	}

internal fun listHeaderItemDelegate(): AdapterDelegate<List<CashbackItemAdapterContract>> =
	adapterDelegateViewBinding<CashbackItemAdapterContract.HeaderItem, CashbackItemAdapterContract, YpayItemCashbackHeaderBinding>(
		{ inflater, root -> YpayItemCashbackHeaderBinding.inflate(inflater, root, false) }
	) {
		bind {
			// isAccessibilityHeading exists only from API 28, so older devices skip it.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
				binding.ypayTextHeader.isAccessibilityHeading = true
			}
		}
	}

internal fun listLoyaltyConditionsItemDelegate(): AdapterDelegate<List<CashbackItemAdapterContract>> =
	adapterDelegateViewBinding<CashbackItemAdapterContract.LoyaltyConditionsItemState, CashbackItemAdapterContract, YpayItemCashbackLoyaltyConditionsBinding>(
		{ inflater, root -> YpayItemCashbackLoyaltyConditionsBinding.inflate(inflater, root, false) }
	) {
		bind {
			// The listener is set on every bind, so a recycled row calls the callback of the item
			// it now shows.
			binding.ypayTextLoyaltyConditions.setOnClickListener {
				item.onItemClicked()
			}
			// Accessibility services announce this text as a button.
			binding.ypayTextLoyaltyConditions.setAccessibilityNodeClass(Button::class.java)
		}
	}
