/*
 * Shows a white, rounded, elevated card whose text gives a number of plus points, with an icon
 * drawn where the localized string holds a placeholder. On creation, init inflates the layout,
 * loads the icon with bounds, styles the card and adds a text watcher. After that, callers use
 * setPlusPoints. It either calls hide() or builds the spanned text and applies it with the
 * gradient for the chosen size. The watcher ties the card's visibility to the text: non-empty text
 * shows the card and empty text hides it.
 */
package com.yandex.pay.base.presentation.ypaybutton.plus

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import com.yandex.pay.base.databinding.YpayViewPlusPointsBinding
import com.yandex.pay.base.presentation.views.UiConstants
import com.yandex.pay.base.presentation.ypaybutton.contract.YandexPayButtonSizeRange
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.design.extensions.hide
import com.yandex.pay.core.design.extensions.setGradientText

/**
 * Special view for displaying number of available Yandex Plus points
 */
internal class YandexPlusPointsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Size of the widget. There are ony two possible sizes
     */
    enum class Size {
        /**
         * The shortened phrase is shown.
         */
        SHORT,

        /**
         * The full phrase is shown.
         */
        LARGE;

        companion object {
            /**
             * MIN and SMALL widths get the short phrase and the other three ranges get the full
             * one, so a MEDIUM button gets LARGE.
             */
            fun from(size: YandexPayButtonSizeRange) = when (size) {
                YandexPayButtonSizeRange.MIN,
                YandexPayButtonSizeRange.SMALL, -> SHORT
                YandexPayButtonSizeRange.MEDIUM,
                YandexPayButtonSizeRange.LARGE,
                YandexPayButtonSizeRange.MAX, -> LARGE
            }
        }

    }

    companion object {
        /**
         * This marker is looked up in each localized phrase to find where the icon span goes.
         */
        @Deprecated("Does not require localization")
        private const val ICON_PLACEHOLDER = "{icon}"
    }

    private val binding: YpayViewPlusPointsBinding
    private val plusIcon: Drawable?

    private var plusPoints = 0
    private var size: Size = Size.LARGE

    init {
        binding = YpayViewPlusPointsBinding.inflate(LayoutInflater.from(context), this)
        // ImageSpan sizes itself from the drawable's bounds, so without setBounds the icon would
        // take no space and stay hidden.
        plusIcon = getCompatDrawable(R.drawable.ypay_ic_plus_11)?.also {
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
        }

        clipToPadding = true
        // getDimension returns pixels as floats, and the padding values below are cut to whole
        // pixels with toInt.
        radius = resources.getDimension(R.dimen.ypay_plus_points_view_radius)
        elevation = resources.getDimension(R.dimen.ypay_plus_points_view_elevation)
        setContentPadding(
            resources.getDimension(R.dimen.ypay_plus_points_view_horizontal_padding).toInt(),
            resources.getDimension(R.dimen.ypay_plus_points_view_vertical_padding).toInt(),
            resources.getDimension(R.dimen.ypay_plus_points_view_horizontal_padding).toInt(),
            resources.getDimension(R.dimen.ypay_plus_points_view_vertical_padding).toInt()
        )

        setCardBackgroundColor(ResourcesCompat.getColor(resources, R.color.ypay_static_white, context.theme))

        // This must run after binding is set, because the watcher is added to binding.plusText.
        hideYandexPlusCardIfNoPlusPoints()
    }

    fun setPlusPoints(plusPoints: Int, size: Size) {
        this.plusPoints = plusPoints
        this.size = size

        // With no positive points, or if the icon failed to load, the card is hidden and plusText
        // keeps whatever text it had before.
        if (plusPoints <= 0 || plusIcon == null) {
            hide()
        } else {
            val plusText = createSpannablePlusText(plusPoints, plusIcon, size)
            // Each size uses its own gradient color set from UiConstants.
            val plusGradientColors = when (size) {
                Size.SHORT -> UiConstants.PLUS_GRADIENT_COLORS_SHORT
                Size.LARGE -> UiConstants.PLUS_GRADIENT_COLORS
            }

            binding.plusText.setGradientText(plusText, plusGradientColors)
            binding.plusText.requestLayout()
        }
    }

    private fun createSpannablePlusText(points: Int, icon: Drawable, size: Size) = when (size) {
        Size.SHORT -> resources.getString(com.yandex.pay.strings.R.string.ypay_plus_points_refund_short, points)
        Size.LARGE -> resources.getString(com.yandex.pay.strings.R.string.ypay_plus_points_refund_full, points)
    }.let { text ->
        val imageSpan = ImageSpan(icon, ImageSpan.ALIGN_BASELINE)
        // Both string resources must hold the placeholder; otherwise indexOf returns -1 and
        // setSpan rejects the range.
        val iconStartIndex = text.indexOf(ICON_PLACEHOLDER)

        // The placeholder characters stay in the text; the span covers exactly them, and the icon
        // is drawn in their place on the text baseline.
        SpannableString(text).apply {
            setSpan(
                imageSpan,
                iconStartIndex,
                iconStartIndex + ICON_PLACEHOLDER.length,
                SpannableString.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
    }

    private fun hideYandexPlusCardIfNoPlusPoints() {
        binding.plusText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    // The visibility set here belongs to the card, not the text view, so any
                    // non-empty text shows the whole card and empty text makes it GONE.
                    visibility = if (s != null && s.isNotEmpty()) View.VISIBLE else View.GONE
                }
            }
        )
    }
}
