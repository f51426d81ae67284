/*
 * Renders a payment summary card from a SummaryItemStateView: assigning the state property stores
 * it and immediately redraws the inflated layout on the UI thread. In LOADING the total and label
 * container become fully transparent and the accessory image is hidden. In NORMAL the label and
 * total are shown through showAnimated and refilled from the model. The label step decides which
 * of merchant name, separator dot, product count and accessory image are visible, and sets whether
 * the view is enabled, while the total is formatted for the currency and the context's current
 * locale.
 */
package com.yandex.pay.base.presentation.views.payment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.UiThread
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.yandex.pay.base.databinding.YpayViewSummaryBinding
import com.yandex.pay.base.presentation.views.extentions.showAnimated
import com.yandex.pay.core.design.extensions.getCurrentLocale
import com.yandex.pay.core.design.extensions.hide
import com.yandex.pay.core.design.format.PriceFormatter
import com.yandex.pay.strings.R
import java.util.Currency

/**
 * UI Component to display a payment summary card that is shown in Payment Sheet bottom sheet. It displays:
 * - Total amount
 * - Merchant name
 * - Number of products
 */
internal class SummaryItemView : ConstraintLayout {

    /**
     * Common constructors for a view that is based on ConstraintLayout.
     */

    constructor(
        context: Context,
    ) : this(
        context = context,
        attrs = null,
    )

    /**
     * Each shorter constructor fills its missing argument with null or 0 and delegates down to the
     * four-argument one.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : this(
        context = context,
        attrs = attrs,
        defStyleAttr = 0,
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : this(
        context = context,
        attrs = attrs,
        defStyleAttr = defStyleAttr,
        defStyleRes = 0,
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int,
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * View binding instance to interact with the UI; inflates the layout into this view.
     */
    private val binding: YpayViewSummaryBinding = YpayViewSummaryBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Updates the view state.
     *
     * @param state - data model with information about
     * the card content and whether interactions are possible at all.
     */
    @Volatile
    var state: SummaryItemStateView = SummaryItemStateView.DEFAULT_STATE
        @UiThread
        set(value) {
            // Every assignment re-renders, even when the new value equals the old one.
            field = value
            render(value)
        }

    @UiThread
    private fun render(summaryItemStateView: SummaryItemStateView) {
        when (summaryItemStateView.summaryState) {
            SummaryItemStateView.State.LOADING -> {
                //ToDo появление скелетона
                binding.ypayTotal.alpha = 0f
                binding.ypayContainerLabel.alpha = 0f
                // Stays hidden until a NORMAL state with countProducts above 0 shows it again.
                binding.ypayCardItemAccessoryImage.hide()
            }

            SummaryItemStateView.State.NORMAL -> {
                updateLabel(summaryItemStateView)
                updateTotal(summaryItemStateView)
            }
        }
    }

    /**
     * isEnabled is only updated here, so a LOADING state keeps whatever enabled value the view
     * already had.
     */
    private fun updateLabel(state: SummaryItemStateView) {
        binding.ypayContainerLabel.showAnimated()
        if (state.merchantName != null) {
            binding.ypayTitleMerchant.isVisible = true
            binding.ypayTitleDot.isVisible = true
            binding.ypayTitleMerchant.text = state.merchantName
        } else {
            binding.ypayTitleMerchant.isVisible = false
            binding.ypayTitleDot.isVisible = false
            binding.ypayTitleMerchant.text = ""
        }
        if (state.countProducts > 0) {
            // For countProducts 3, the 3 picks the plural form and is also passed as the format
            // argument.
            binding.ypayTitleCountProducts.text = resources.getQuantityString(
                R.plurals.ypay_products,
                state.countProducts,
                state.countProducts,
            )
            binding.ypayTitleCountProducts.isVisible = true
            binding.ypayCardItemAccessoryImage.isVisible = true
        } else {
            // Runs after the merchant branch, so the dot is shown only when there is both a
            // merchant name and at least one product.
            binding.ypayTitleDot.isVisible = false
            binding.ypayTitleCountProducts.text = ""
            binding.ypayTitleCountProducts.isVisible = false
            binding.ypayCardItemAccessoryImage.isVisible = false
        }
        isEnabled = state.isClickable
    }

    private fun updateTotal(state: SummaryItemStateView) {
        binding.ypayTotal.showAnimated()
        // Currency.getInstance throws IllegalArgumentException unless the string is a valid ISO
        // 4217 code.
        binding.ypayTotal.text = PriceFormatter.format(
            currency = Currency.getInstance(state.currencyCode.toString()),
            locale = context.getCurrentLocale(),
            value = state.orderSum,
        )
    }
}
