/*
 * Shows a loading placeholder shaped like a card row: a shimmer layout with the same fixed height
 * and side margins as the card item, framed by a border drawable, inside a clickable frame with a
 * ripple.
 */
package com.yandex.pay.base.presentation.views.card

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import com.facebook.shimmer.ShimmerFrameLayout
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.getCompatDrawable

class CardLoaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Uses the same height dimension and horizontal grid margins as the card row, so the
     * placeholder matches the row's footprint.
     */
    private val contentLayout: ShimmerFrameLayout = ShimmerFrameLayout(context).apply {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            resources.getDimensionPixelSize(R.dimen.ypay_card_item_height)
        ).also {
            val horizontalMargin = resources.getDimensionPixelSize(R.dimen.ypay_grid_24)
            it.setMargins(horizontalMargin, 0, horizontalMargin, 0)
        }
        this@CardLoaderView.addView(this)
    }

    /**
     * Unlike the card row, the ripple, clickability and focus go on this outer frame, while the
     * border drawable goes on the shimmer child.
     */
    init {
        val borderDrawable = ResourcesCompat.getDrawable(
            resources,
            R.drawable.ypay_bg_card_border,
            context.theme,
        )

        foreground = getCompatDrawable(R.drawable.ypay_ripple_card)
        isClickable = true
        isFocusable = true

        contentLayout.apply {
            background = borderDrawable
        }
    }
}
