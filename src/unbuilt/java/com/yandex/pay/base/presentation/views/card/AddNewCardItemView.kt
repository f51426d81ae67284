/*
 * A card-list footer item that behaves as a button. A FrameLayout wraps a fixed-height
 * ConstraintLayout with horizontal margins, and the footer layout is inflated into it. Click
 * listeners set on this view are forwarded to the binding root, which also carries the ripple
 * foreground and the button accessibility class. This puts touch feedback and TalkBack on the
 * inset content rather than on the outer frame.
 */
package com.yandex.pay.base.presentation.views.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.yandex.pay.base.databinding.YpayViewCardListItemFooterBinding
import com.yandex.pay.base.utils.setAccessibilityNodeClass
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.getCompatDrawable

class AddNewCardItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val contentLayout: ConstraintLayout

    private val binding: YpayViewCardListItemFooterBinding

    init {
        contentLayout = ConstraintLayout(context)
        // Uses FrameLayout's LayoutParams, since this view is a FrameLayout. The height comes from
        // the card item dimension, and the margin is applied only on the left and right.
        contentLayout.layoutParams = LayoutParams(
            /* width = */ LayoutParams.MATCH_PARENT,
            /* height = */ resources.getDimensionPixelSize(R.dimen.ypay_card_item_height)
        ).apply {
            val margin = resources.getDimensionPixelSize(R.dimen.ypay_grid_24)
            setMargins(/* left */ margin, /* top */ 0,/* right */ margin, /* bottom */ 0)
        }
        addView(contentLayout)

        // Inflated into contentLayout so the footer takes its fixed height and inset margins.
        binding = YpayViewCardListItemFooterBinding.inflate(
            LayoutInflater.from(context),
            contentLayout
        )

        binding.root.apply {
            // Make TalkBack treat this view as a button
            setAccessibilityNodeClass(Button::class.java)
            foreground = getCompatDrawable(R.drawable.ypay_ripple_card)
        }
    }

    /**
     * Because of this override, the listener is never set on the outer frame itself. Passing null
     * clears the listener on the binding root.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        binding.root.setOnClickListener(listener)
    }
}
