/*
 * Shows a text badge whose letters are painted with a two-color gradient and which casts a
 * rounded-rectangle shadow. Construction inflates the layout, sets the shadow, and applies the
 * gradient to the layout's initial text. Each later assignment to text repaints it through render
 * with the same colors.
 */
package com.yandex.pay.core.widgets

import android.content.Context
import android.graphics.Outline
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.setGradientText
import com.yandex.pay.core.widgets.databinding.YpayBadgePlusPointsBinding

/**
 * [FrameLayout] implementing visually badge for showing cash numbers.
 */
class CashbackBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = YpayBadgePlusPointsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Start and end colors of the gradient, resolved once at construction and reused on every
     * repaint.
     */
    private val textGradients: IntArray = intArrayOf(
        context.getColor(R.color.ypay_text_plus_text_start),
        context.getColor(R.color.ypay_text_plus_text_end)
    )

    /**
     * Sets badge text.
     */
    var text: String = ""
        set(value) {
            field = value
            render(value)
        }

    init {
        // Drop shadow on the badge
        elevation = ELEVATION

        // The shadow color setters exist only from API 28, so older devices keep the default
        // shadow color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            outlineSpotShadowColor = resources.getColor(R.color.ypay_border_icon, null)
            outlineAmbientShadowColor = resources.getColor(R.color.ypay_border_icon, null)
        }

        // Set rectangle form of shadow
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The outline is computed from the view's current size, so the shadow follows
                // layout changes, and the radius is in pixels.
                outline.setRoundRect(0, 0, view.width, view.height, SHADOW_RADIUS)
            }
        }

        // Init text view
        binding.ypayBadgeText.setGradientText(binding.ypayBadgeText.text, textGradients)
    }

    private fun render(text: String) {
        binding.ypayBadgeText.setGradientText(text, textGradients)
    }

    private companion object {
        private const val ELEVATION = 10f
        private const val SHADOW_RADIUS = 36f
    }
}
