/*
 * Builds a back-arrow button as a frame holding one padded image view, which is the real touch
 * target. The init block sizes and styles the image once. The overridden setters then pass
 * clickability, focusability and the click listener from the frame to the image, so callers set up
 * the outer view and the inner image follows.
 */
package com.yandex.pay.base.presentation.views.buttons

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.yandex.pay.core.design.R

internal class BackButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Its state-list animator reacts to this image's own pressed and focused states, not to the
     * frame's.
     */
    private val backButtonImage = ImageView(context)

    init {
        val iconPadding = resources.getDimensionPixelSize(R.dimen.ypay_grid_8)
        val iconSize = resources.getDimensionPixelSize(R.dimen.ypay_grid_40)

        // The square side is ypay_grid_40, with ypay_grid_8 padding on every side, so the icon is
        // drawn in the inner area left over.
        backButtonImage.layoutParams = LayoutParams(iconSize, iconSize)
        backButtonImage.setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
        backButtonImage.stateListAnimator = AnimatorInflater.loadStateListAnimator(
            context,
            R.animator.ypay_back_button_resize
        )

        backButtonImage.isClickable = true
        backButtonImage.isFocusable = true

        backButtonImage.setBackgroundColor(context.getColor(android.R.color.transparent))
        backButtonImage.setImageResource(R.drawable.ypay_ic_back)
        backButtonImage.contentDescription = context.getString(com.yandex.pay.strings.R.string.ypay_back)

        addView(backButtonImage)
    }

    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)
        backButtonImage.isClickable = clickable
    }

    override fun setFocusable(focusable: Boolean) {
        super.setFocusable(focusable)
        backButtonImage.isFocusable = focusable
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // The listener is set on both views, so taps on the clickable image and taps on any frame
        // area around it run the same listener.
        super.setOnClickListener(l)
        backButtonImage.setOnClickListener(l)
    }
}
