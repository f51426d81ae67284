/*
 * Renders one payment card row in a list: a masked card number, a bank logo and a radio-style
 * indicator whose look, clickability and accessibility state follow the card's accessory type. The
 * outer frame holds a fixed-height constraint layout with side margins, and the row binding is
 * inflated into it. Callers push state through update and attach click handling through
 * setOnClickListener, which lands on the inflated row rather than on the frame.
 */
package com.yandex.pay.base.presentation.views.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.yandex.pay.base.core.models.cards.BankLogo
import com.yandex.pay.base.core.models.cards.getAvailableUrl
import com.yandex.pay.base.databinding.YpayViewCardListItemCardBinding
import com.yandex.pay.base.utils.setAccessibilityNodeClassInfo
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.design.extensions.hide
import com.yandex.pay.core.design.extensions.isDarkMode
import com.yandex.pay.core.design.extensions.loadImageWith
import com.yandex.pay.core.design.extensions.show

class CardItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Built first because property initializers run in declaration order and the binding below
     * inflates into it; the height comes from the card item dimension, and only left and right get
     * the grid margin, with zero top and bottom.
     */
    private val contentLayout: ConstraintLayout = ConstraintLayout(context).apply {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            resources.getDimensionPixelSize(R.dimen.ypay_card_item_height)
        ).also {
            val horizontalMargin = resources.getDimensionPixelSize(R.dimen.ypay_grid_24)
            it.setMargins(horizontalMargin, 0, horizontalMargin, 0)
        }
        // Attaches itself to the outer frame while still being configured, so it is in place
        // before the binding inflates into it.
        this@CardItemView.addView(this)
    }
    private val binding: YpayViewCardListItemCardBinding = YpayViewCardListItemCardBinding.inflate(
        LayoutInflater.from(context),
        contentLayout,
    ).apply {
        // Ripple, clickability and focus sit on the inflated root, which is why setOnClickListener
        // forwards there.
        root.apply {
            foreground = getCompatDrawable(R.drawable.ypay_ripple_card)
            isClickable = true
            isFocusable = true
        }
    }

    /**
     * Restates the whole row from the card: shared parts first, then the accessory branch sets the
     * radio drawable, error visibility, clickability, background and accessibility info, so a
     * later call with a different type keeps nothing from the previous state.
     */
    fun update(card: Card) = with(binding) {
        // Reset to clickable before the branch; only Locked turns it off again.
        root.isClickable = true
        ypayCardTitle.show()
        ypayCardItemImage.show()
        ypayCardTitle.text = card.maskedCard
        ypayCardTitle.contentDescription = card.accessibilityDescription
        setCardLogo(card)

        when (card.accessoryType) {
            // Plain row: empty radio, no highlight background, announced as an enabled, unselected
            // button.
            AccessoryType.Unselected -> {
                ypayCardItemRadio.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ypay_ic_card_item_radio_not_checked,
                        context.theme,
                    )
                )
                ypayCardError.hide()
                root.isClickable = true
                root.background = null
                root.setAccessibilityNodeClassInfo {
                    it.className = Button::class.java.name
                    it.isSelected = false
                    it.isEnabled = true
                }
            }
            // Locked: the error line is shown, the row stops taking clicks, and accessibility
            // reports a disabled button to match.
            AccessoryType.Locked -> {
                ypayCardItemRadio.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ypay_ic_card_item_radio_locked,
                        context.theme,
                    )
                )
                ypayCardError.show()
                root.isClickable = false
                root.background = null
                root.setAccessibilityNodeClassInfo {
                    it.className = Button::class.java.name
                    it.isSelected = false
                    it.isEnabled = false
                }
            }
            // Selected: checked radio plus the selected-card background; the other branches set
            // the background to null so the highlight does not linger.
            AccessoryType.Selected -> {
                ypayCardItemRadio.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ypay_ic_card_item_radio_checked,
                        context.theme,
                    )
                )
                ypayCardError.hide()
                root.isClickable = true
                root.background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.ypay_bg_selected_card,
                    context.theme,
                )
                root.setAccessibilityNodeClassInfo {
                    it.className = Button::class.java.name
                    it.isSelected = true
                    it.isEnabled = true
                }
            }
        }
    }

    /**
     * Forwards to the inflated root, the view that is clickable and carries the ripple, so taps on
     * the row reach the listener; the outer frame keeps no listener of its own.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.root.setOnClickListener(l)
    }

    /**
     * Loads the bank logo URL chosen for the current dark-mode setting; if the card has no logo,
     * or the load call returns null, takeIf yields null and the unknown-bank drawable is loaded
     * instead.
     */
    private fun setCardLogo(state: Card) = with(binding) {
        state
            .bankLogo
            ?.takeIf {
                ypayCardItemImage
                    .loadImageWith(it.getAvailableUrl(resources.isDarkMode)) {
                        throw IllegalStateException(R.drawable.ypay_ic_unknown_bank.toString())
                    } != null
            }
            ?: ypayCardItemImage.loadImageWith(R.drawable.ypay_ic_unknown_bank)
    }

    /**
     * Drives the three looks in update, where the when is the result of the with block and so must
     * cover each value.
     */
    enum class AccessoryType {
        Unselected,
        Locked,
        Selected
    }

    /**
     * Display state for one row: maskedCard becomes the title text and accessibilityDescription
     * its spoken description, and a null bankLogo gives the unknown-bank image.
     */
    data class Card(
        val accessoryType: AccessoryType,
        val name: String,
        val maskedCard: String,
        val bankLogo: BankLogo?,
        val accessibilityDescription: String,
    )
}
