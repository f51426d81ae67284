/*
 * Draws one compact card tile from a PlusCardStateView and reports clicks with the card's id.
 * render picks one of four layouts from the card's state. Each layout sets the badge, subtitle,
 * arrow icon and background itself, because the same child views are reused from one render to the
 * next. The last rendered state is stored, so the click handler registered through setup always
 * sends the id of the card currently shown.
 */
package com.yandex.pay.core.widgets.plus.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.design.extensions.loadImage
import com.yandex.pay.core.widgets.databinding.YpayViewPlusCardSmallBinding
import kotlinx.coroutines.Job

internal class SmallPlusCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = YpayViewPlusCardSmallBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Every render sets this, and the init block renders once, so it is assigned before any click
     * can read it.
     */
    private lateinit var state: PlusCardStateView

    init {
        render(PlusCardStateView.DEFAULT_STATE)
    }

    /**
     * Calling this again replaces the listener. The lambda reads state at click time, so later
     * renders need no new listener.
     */
    fun setup(cardSelectionHandler: (PlusCardInfo.Id) -> Unit) {
        binding.ypayPlusCardSmallData.setOnClickListener {
            cardSelectionHandler(state.info.cardId)
        }
    }

    fun render(state: PlusCardStateView) {
        binding.ypayPlusCardSmallLogo.loadImage(state.info.logoUrl, state.info.cardNetworkImageRes)

        when (val cardState = state.info.state) {
            is PlusCardInfo.State.Content -> showContent(state.info, state.isSelected)
            PlusCardInfo.State.NeedOpen -> showNeedOpen()
            PlusCardInfo.State.Error -> showError()
            is PlusCardInfo.State.Unavailable -> showUnavailable(cardState.sublineReasonText)
        }

        // Saved after drawing so that clicks report the card now on screen.
        this.state = state
    }

    private fun showContent(stateView: PlusCardInfo, isSelected: Boolean) {
        if (stateView.cashback != null) {
            binding.ypayPlusCardSmallBadge.isVisible = true
            // Percent wins over amount: Cashback(amount = "50", percent = "5%") shows "5%", while
            // a null percent shows "50".
            binding.ypayPlusCardSmallBadge.setText(stateView.cashback.percent ?: stateView.cashback.amount)
        } else {
            binding.ypayPlusCardSmallBadge.isVisible = false
        }

        if (stateView.cardAmount != null) {
            binding.ypayPlusCardSmallContainerSubtitle.isVisible = true
            binding.ypayPlusCardSmallSubtitleIco.isVisible = false
            binding.ypayPlusCardSmallSubtitle.text = stateView.cardAmount.value
            // The color is reset here because the Error layout turns the subtitle red, and the
            // views keep that color across renders.
            binding.ypayPlusCardSmallSubtitle.setTextColor(context.getColor(R.color.ypay_default_500))
        } else {
            binding.ypayPlusCardSmallContainerSubtitle.isVisible = false
        }

        // Only Content uses the selected background; every other state draws the plain one
        // whatever isSelected says.
        if (isSelected) {
            binding.ypayPlusCardSmallBackground.background = getCompatDrawable(
                context,
                R.drawable.ypay_box_main_container_selected
            )
        } else {
            binding.ypayPlusCardSmallBackground.background = getCompatDrawable(
                context,
                R.drawable.ypay_box_main_container
            )
        }
    }

    /**
     * Shows the open prompt with an arrow and no badge; the returned Job comes from loading the
     * arrow image.
     */
    private fun showNeedOpen(): Job {
        binding.ypayPlusCardSmallBackground.background = getCompatDrawable(
            context, R.drawable.ypay_box_main_container
        )
        binding.ypayPlusCardSmallBadge.isVisible = false
        binding.ypayPlusCardSmallContainerSubtitle.isVisible = true
        binding.ypayPlusCardSmallSubtitle.isVisible = true
        binding.ypayPlusCardSmallSubtitle.text =
            context.getString(com.yandex.pay.strings.R.string.ypay_open)
        binding.ypayPlusCardSmallSubtitle.setTextColor(context.getColor(R.color.ypay_default_500))
        binding.ypayPlusCardSmallSubtitleIco.isVisible = true
        return binding.ypayPlusCardSmallSubtitleIco.loadImage(R.drawable.ypay_ic_arrow)
    }

    /**
     * Same layout as NeedOpen, but with the error text in the negative color.
     */
    private fun showError(): Job {
        binding.ypayPlusCardSmallBackground.background = getCompatDrawable(
            context, R.drawable.ypay_box_main_container
        )
        binding.ypayPlusCardSmallContainerSubtitle.isVisible = true
        binding.ypayPlusCardSmallSubtitle.isVisible = true
        binding.ypayPlusCardSmallSubtitle.text =
            context.getString(com.yandex.pay.strings.R.string.ypay_something_wrong)
        binding.ypayPlusCardSmallSubtitle.setTextColor(context.getColor(R.color.ypay_text_negative))
        binding.ypayPlusCardSmallBadge.isVisible = false
        binding.ypayPlusCardSmallSubtitleIco.isVisible = true
        return binding.ypayPlusCardSmallSubtitleIco.loadImage(R.drawable.ypay_ic_arrow)
    }

    /**
     * Hides the arrow and the badge; with a null reason, the generic unavailable string is shown
     * instead.
     */
    private fun showUnavailable(sublineReasonText: String?) {
        binding.ypayPlusCardSmallBackground.background = getCompatDrawable(
            context, R.drawable.ypay_box_main_container
        )
        binding.ypayPlusCardSmallContainerSubtitle.isVisible = true
        binding.ypayPlusCardSmallSubtitleIco.isVisible = false
        binding.ypayPlusCardSmallSubtitle.text =
            sublineReasonText ?: context.getString(com.yandex.pay.strings.R.string.ypay_card_unavailable)
        binding.ypayPlusCardSmallSubtitle.setTextColor(context.getColor(R.color.ypay_default_500))
        binding.ypayPlusCardSmallBadge.isVisible = false
    }
}
