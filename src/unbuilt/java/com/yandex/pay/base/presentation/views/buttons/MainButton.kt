/*
 * A rounded primary button whose whole look comes from one MainButtonStateView value. Each
 * assignment to state renders again: text color, clickability, size layout, title, subline
 * visibility and shadow. Init reads size and title from XML attributes and then sets state, so
 * render runs once during construction. updateState changes only the button state and skips
 * rendering when it is unchanged. The elevation a caller asks for is stored in _elevation. It is
 * applied only in the ENABLED and LOADING states on API 28 and above.
 */
package com.yandex.pay.base.presentation.views.buttons

import android.content.Context
import android.graphics.Outline
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.yandex.pay.base.databinding.YpayViewMainButtonBinding
import com.yandex.pay.base.presentation.views.extentions.dpF
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.design.extensions.hide
import com.yandex.pay.core.design.extensions.show

internal class MainButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = YpayViewMainButtonBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Keeps the caller's elevation, because render sets the real elevation through
     * super.setElevation and would otherwise lose it after DISABLED sets it to zero.
     */
    private var _elevation: Float = elevation

    @Volatile
    var state: MainButtonStateView = MainButtonStateView.DEFAULT_STATE
        set(value) {
            field = value
            render(value)
        }

    init {
        background = getCompatDrawable(R.drawable.ypay_box_bg_main_button)

        // For example, with no size attribute the index defaults to 0, so the button starts FULL
        // with an empty title.
        state = state.copy(
            size = extractButtonSize(attrs),
            titleText = extractTitleString(attrs)
        )

        // Clipping to the round-rect outline also clips the background and the shimmer foreground
        // to the rounded corners.
        clipToOutline = true
        outlineProvider = MainButtonOutlineProvider()
    }

    fun updateState(state: MainButtonStateView.State) {
        // Returning early avoids a new render, which in LOADING would create and start a new
        // shimmer.
        if (this.state.buttonState == state) return
        this.state = this.state.copy(buttonState = state)
    }

    override fun setElevation(elevation: Float) {
        super.setElevation(elevation)
        _elevation = elevation
    }

    private fun render(state: MainButtonStateView) {
        when (state.buttonState) {
            MainButtonStateView.State.ENABLED -> setEnabled()
            MainButtonStateView.State.DISABLED -> setDisabled()
            MainButtonStateView.State.LOADING -> setLoading()
        }

        when (state.size) {
            MainButtonStateView.Size.SMALL -> {
                binding.ypayContainerMainbutton.hide()
                binding.icon.show()
            }
            MainButtonStateView.Size.FULL -> {
                binding.ypayContainerMainbutton.show()
                binding.icon.hide()
            }
        }

        binding.ypayTitleText.text = state.titleText

        if (state.sublineText == null) {
            binding.ypayTitleSubtext.visibility = View.GONE
        } else {
            state.sublineText?.let { binding.ypayTitleSubtext.text = it }
            binding.ypayTitleSubtext.visibility = View.VISIBLE
        }

        setElevatedEffectsForState(state.buttonState)
    }

    private fun setEnabled() {
        binding.ypayTitleText.setTextColor(context.getColor(R.color.ypay_text_primary_inverted))
        isEnabled = true
        isClickable = true
        foreground = null
    }

    private fun setDisabled() {
        binding.ypayTitleText.setTextColor(context.getColor(R.color.ypay_text_quaternary))
        isEnabled = false
        isClickable = false
        foreground = null
    }

    private fun setLoading() {
        binding.ypayTitleText.setTextColor(context.getColor(R.color.ypay_text_tertiary_inverted))
        // isEnabled is left as it was, so moving from DISABLED to LOADING keeps the view disabled
        // and only clicks are blocked.
        isClickable = false
        // If create returns null, the foreground becomes null and no shimmer is shown.
        foreground =
            AnimatedVectorDrawableCompat.create(context, R.drawable.ypay_bg_button_shimmer)?.apply {
                start()
            }
    }

    private fun setElevatedEffectsForState(state: MainButtonStateView.State) {
        when (state) {
            MainButtonStateView.State.ENABLED,
            MainButtonStateView.State.LOADING -> {
                setShadow(_elevation, R.color.ypay_button_primary_normal)
            }
            MainButtonStateView.State.DISABLED -> {
                // A disabled button shows no shadow at all.
                setShadow(0.dpF(), R.color.ypay_button_disabled)
            }
        }
    }

    private fun setShadow(
        elevation: Float,
        @ColorRes shadeColor: Int
    ) {
        /**
         * API 28+ required
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Below API 28 the shadow colors can't be set, so elevation is forced to 0 instead.
            super.setElevation(elevation)
            outlineAmbientShadowColor = context.getColor(shadeColor)
            outlineSpotShadowColor = context.getColor(shadeColor)
        } else {
            super.setElevation(0f)
        }
    }

    private fun extractTitleString(attrs: AttributeSet?): String {
        val array = context.obtainStyledAttributes(attrs, R.styleable.MainButton, 0, 0)
        val string = try {
            array.getString(R.styleable.MainButton_title)
        } finally {
            // The array is recycled in finally, even if reading the attribute throws.
            array.recycle()
        }
        return string.orEmpty()
    }

    private fun extractButtonSize(attrs: AttributeSet?): MainButtonStateView.Size {
        val array = context.obtainStyledAttributes(attrs, R.styleable.MainButton, 0, 0)
        val index = try {
            array.getInt(R.styleable.MainButton_size, 0)
        } finally {
            array.recycle()
        }
        // The attribute index is used as the Size ordinal: 0 is FULL, 1 is SMALL, and any other
        // value throws IllegalStateException from error.
        return MainButtonStateView.Size.values().getOrNull(index)
            ?: error("Unsupported size: ${index}")
    }

    private inner class MainButtonOutlineProvider : ViewOutlineProvider() {
        /**
         * The radius is read once, when the provider is created. getOutline uses the view's
         * current width and height each time it is called.
         */
        val cornerRadius =
            context.resources.getDimensionPixelSize(R.dimen.ypay_button_corner_radius)

        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
        }
    }

}
