/*
 * Draws one plus card in a content, need-open, error or unavailable look and reports clicks with
 * the card's id. Each render loads the logo, runs the helper for the card's state and then stores
 * that state. The click listener reads the stored state when a click happens. Because the views
 * are reused across renders, each helper sets the visibility of the button, badge, subline and
 * radio icon itself.
 */
package com.yandex.pay.core.widgets.plus.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.design.extensions.loadImage
import com.yandex.pay.core.design.extensions.setGradientText
import com.yandex.pay.core.widgets.databinding.YpayViewPlusCardBigBinding
import com.yandex.pay.strings.R as CoreStringsR

class DefaultPlusCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: YpayViewPlusCardBigBinding =
        YpayViewPlusCardBigBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    /**
     * Set before any click can occur, because init calls render, which assigns it last.
     */
    private lateinit var state: PlusCardStateView

    /**
     * Start and end colours of the need-open cashback subline. It is declared above init, so it
     * already exists when the first render runs.
     */
    private val textGradients = intArrayOf(
        context.getColor(R.color.ypay_text_plus_text_start),
        context.getColor(R.color.ypay_text_plus_text_end),
    )

    init {
        render(PlusCardStateView.DEFAULT_STATE)
    }

    fun render(state: PlusCardStateView) {
        binding.ypayCardPlusLogo.loadImage(state.info.logoUrl, state.info.cardNetworkImageRes)
        // Content and Unavailable are matched by type because they carry data; NeedOpen and Error
        // are matched as single values.
        when (val cardState = state.info.state) {
            is PlusCardInfo.State.Content -> showContent(state.info, state.isSelected)
            PlusCardInfo.State.NeedOpen -> showNeedOpen(state.info)
            PlusCardInfo.State.Error -> showError()
            is PlusCardInfo.State.Unavailable -> showUnavailable(cardState.sublineReasonText)
        }
        // Stored only after the views are updated; the click listener reads this value on every
        // click.
        this.state = state
    }

    /**
     * The lambda captures no card id: it reads state.info.cardId at click time, so a later render
     * with another card changes the reported id without calling setup again.
     */
    fun setup(onClickAction: (PlusCardInfo.Id) -> Unit) = with(binding) {
        root.setOnClickListener { onClickAction(state.info.cardId) }
    }

    private fun showContent(stateView: PlusCardInfo, isSelected: Boolean) = with(binding) {
        ypayPlusCardButton.visibility = View.GONE
        val cashback = stateView.cashback
        if (cashback != null) {
            // The percent text is used when present; the amount is used only when percent is null.
            ypayCashbackBadge.text = cashback.percent ?: cashback.amount
            ypayCashbackBadge.visibility = View.VISIBLE
        } else {
            ypayCashbackBadge.visibility = View.GONE
        }
        val cardAmount = stateView.cardAmount
        if (cardAmount != null) {
            ypayPlusCardSublineText.visibility = View.VISIBLE
            ypayPlusCardSublineText.text = cardAmount.value
            ypayPlusCardSublineText.setTextColor(
                context.getColor(R.color.ypay_default_500)
            )
        } else {
            ypayPlusCardSublineText.visibility = View.GONE
        }

        // The radio icon shows the selection only in the content state. Need-open and error hide
        // it, and unavailable shows a locked icon.
        ypayPlusCardRadioAccessoryState.visibility = View.VISIBLE
        if (isSelected) {
            ypayPlusCardRadioAccessoryState.setImageDrawable(
                context.getCompatDrawable(R.drawable.ypay_ic_card_item_radio_checked)
            )
        } else {
            ypayPlusCardRadioAccessoryState.setImageDrawable(
                context.getCompatDrawable(R.drawable.ypay_ic_card_item_radio_not_checked)
            )
        }
    }

    private fun showNeedOpen(stateView: PlusCardInfo) = with(binding) {
        ypayPlusCardButton.visibility = View.VISIBLE
        ypayPlusCardRadioAccessoryState.visibility = View.GONE
        ypayPlusCardButton.visibility = View.VISIBLE
        ypayCardPlusButtonText.text = resources.getString(CoreStringsR.string.ypay_open)

        ypayCashbackBadge.visibility = View.GONE
        val cashback = stateView.cashback
        if (cashback != null) {
            ypayPlusCardSublineText.visibility = View.VISIBLE
            // The cashback value is put into a string resource and drawn with the two-colour
            // gradient, unlike the single-colour subline of the other states.
            ypayPlusCardSublineText.setGradientText(
                resources.getString(CoreStringsR.string.ypay_cart_cashback, cashback.percent ?: cashback.amount),
                textGradients
            )
        } else {
            ypayPlusCardSublineText.visibility = View.GONE
        }
    }

    private fun showError() = with(binding) {
        ypayPlusCardRadioAccessoryState.visibility = View.GONE
        ypayPlusCardButton.visibility = View.VISIBLE
        ypayCardPlusButtonText.text =
            context.getString(CoreStringsR.string.ypay_reload)
        // The colour is set again because an earlier content or unavailable render may have left
        // the subline grey.
        ypayPlusCardSublineText.setTextColor(
            context.getColor(R.color.ypay_text_negative)
        )
        ypayPlusCardSublineText.text =
            context.getString(CoreStringsR.string.ypay_something_wrong)
        ypayPlusCardSublineText.visibility = View.VISIBLE
        ypayCashbackBadge.visibility = View.GONE
    }

    private fun showUnavailable(sublineReasonText: String?) = with(binding) {
        ypayPlusCardButton.visibility = View.GONE
        // Replaces the checked or unchecked icon; showContent sets its own icon again, so
        // returning to content restores it.
        ypayPlusCardRadioAccessoryState.setImageDrawable(
            context.getCompatDrawable(R.drawable.ypay_ic_card_item_radio_locked)
        )
        ypayPlusCardRadioAccessoryState.visibility = View.VISIBLE
        ypayPlusCardSublineText.setTextColor(
            context.getColor(R.color.ypay_default_500)
        )
        ypayPlusCardSublineText.visibility = View.VISIBLE
        // A null reason falls back to the generic unavailable string.
        ypayPlusCardSublineText.text = sublineReasonText ?: context.getString(
            CoreStringsR.string.ypay_card_unavailable
        )
        ypayCashbackBadge.visibility = View.GONE
    }
}
