/*
 * A rounded, shadowed action button that shows a title and an optional formatted price, and
 * switches its look between enabled, disabled and loading states. The title comes from the
 * layout's MainButton title attribute at construction. setOrderSum formats an amount with its
 * currency and the context's current locale into the price label. update passes a new state to
 * updateState, which sets clickability and the shimmer foreground, then applies the matching
 * shadow. The elevation set from outside is kept in _elevation, so the enabled and loading shadows
 * can bring it back after the disabled state drops it to zero.
 */
package com.yandex.pay.base.presentation.views.buttons

import android.content.Context
import android.graphics.Outline
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.databinding.YpayViewMainButtonWithPriceBinding
import com.yandex.pay.base.presentation.views.extentions.dpF
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.design.extensions.getCurrentLocale
import com.yandex.pay.core.design.extensions.setTextOrHide
import com.yandex.pay.core.design.format.PriceFormatter
import java.util.Currency

class MainButtonWithPrice @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: YpayViewMainButtonWithPriceBinding =
        YpayViewMainButtonWithPriceBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The setter touches the text view only when the value actually changes.
     */
    var title: String = ""
        set(value) {
            if (field != value) {
                field = value
                binding.title.text = value
            }
        }

    private var state: MainButtonStateView.State
    /**
     * Holds the last elevation passed to setElevation, starting from the view's elevation at
     * construction. setShadow calls super.setElevation, so it changes the real elevation without
     * overwriting this value.
     */
    private var _elevation = elevation

    init {
        state = MainButtonStateView.State.DISABLED
        title = extractTitleString(attrs)
        background = getCompatDrawable(R.drawable.ypay_bg_main_button)
        // Written directly because the setter skips an unchanged value, so an empty title
        // attribute would otherwise leave the view's text unset.
        binding.title.text = title
        updateState(state)
        // Together with the rounded outline provider, this clips the background and the shimmer
        // foreground to the button's rounded corners.
        clipToOutline = true
        outlineProvider = MainButtonOutlineProvider()
    }

    /**
     * Currency.getInstance throws IllegalArgumentException when the code's string form is not a
     * known ISO 4217 currency code.
     */
    fun setOrderSum(orderSum: String, currencyCode: CurrencyCode) {
        binding.price.setTextOrHide(
            PriceFormatter.format(
                Currency.getInstance(currencyCode.toString()),
                this@MainButtonWithPrice.context.getCurrentLocale(),
                orderSum
            )
        )
    }

    override fun setElevation(elevationInPixels: Float) {
        super.setElevation(elevationInPixels)
        _elevation = elevationInPixels
    }

    fun update(newState: MainButtonStateView.State) {
        // Skipping a repeated state matters for LOADING, because setLoading creates and starts a
        // new shimmer animation on every call.
        if (state == newState) {
            return
        }
        updateState(newState)
        this.state = newState
    }

    private fun updateState(newState: MainButtonStateView.State) {
        when (newState) {
            MainButtonStateView.State.ENABLED -> setEnabled()
            MainButtonStateView.State.DISABLED -> setDisabled()
            MainButtonStateView.State.LOADING -> setLoading()
        }
        setElevatedEffectsForState(newState)
        this.state = newState
    }

    private fun setEnabled() {
        setEnabled(true)
        isClickable = true
        foreground = null
    }

    private fun setDisabled() {
        setEnabled(false)
        isClickable = false
        foreground = null
    }

    private fun setLoading() {
        isClickable = false
        val drawable =
            AnimatedVectorDrawableCompat.create(context, R.drawable.ypay_bg_button_shimmer)
        foreground = drawable
        drawable?.start()
    }

    /**
     * For example, with _elevation at 8f, ENABLED and LOADING cast an 8f shadow in the brand
     * color, while DISABLED uses zero elevation and the secondary text color.
     */
    private fun setElevatedEffectsForState(newState: MainButtonStateView.State) {
        when (newState) {
            MainButtonStateView.State.ENABLED, MainButtonStateView.State.LOADING -> {
                setShadow(
                    elevation = _elevation,
                    shadeColor = R.color.ypay_static_brand
                )
            }
            MainButtonStateView.State.DISABLED -> {
                setShadow(
                    elevation = dpF(0),
                    shadeColor = R.color.ypay_text_secondary
                )
            }
        }
    }

    private fun setShadow(elevation: Float, @ColorRes shadeColor: Int) {
        // Shadow colors can only be set from API 28. On older versions the elevation is forced to
        // zero, so no shadow in the default color appears.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            super.setElevation(elevation)
            outlineAmbientShadowColor = context.getColor(shadeColor)
            outlineSpotShadowColor = context.getColor(shadeColor)
        } else {
            super.setElevation(0F)
        }
    }

    /**
     * Returns an empty string when the attribute is absent. The finally block recycles the
     * TypedArray even if reading it throws.
     */
    private fun extractTitleString(attrs: AttributeSet?): String {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.MainButton,
            0,
            0
        )

        try {
            return typedArray.getString(R.styleable.MainButton_title).orEmpty()
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * An inner class so it can read the outer view's resources. The corner radius is resolved
     * once, when the provider is created in init.
     */
    private inner class MainButtonOutlineProvider : ViewOutlineProvider() {
        private val cornerRadius = context.resources.getDimensionPixelSize(
            R.dimen.ypay_button_corner_radius
        )

        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
        }
    }
}
