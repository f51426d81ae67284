/*
 * Wraps an inflated bottom bar that holds a MainButton and exposes that button's title, state and
 * click callback. The button's click listener is registered once in init and reads
 * onMainButtonClick only when a tap happens. updateButton sets state, title and callback in one
 * call.
 */
package com.yandex.pay.base.presentation.views.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import com.yandex.pay.base.databinding.YpayViewBottomBarBinding
import com.yandex.pay.base.utils.setAccessibilityNodeClass

internal class ButtonBottomBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = YpayViewBottomBarBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.ypayButton.setOnClickListener {
            // The property is read at tap time, so replacing the callback needs no
            // re-registration, and a null callback makes the tap do nothing.
            onMainButtonClick?.invoke()
        }

        binding.ypayButton.setAccessibilityNodeClass(Button::class.java)
    }

    var mainButtonTitle: String
        get() = binding.ypayButton.state.titleText
        set(value) {
            // copy keeps the size, button state and subline unchanged, and assigning state makes
            // MainButton render again.
            binding.ypayButton.state = binding.ypayButton.state.copy(titleText = value)
        }

    var onMainButtonClick: (() -> Unit)? = null

    fun updateButtonState(state: MainButtonStateView.State) {
        // MainButton ignores a state equal to its current one.
        binding.ypayButton.updateState(state)
    }

    fun updateButton(state: MainButtonStateView.State, title: String, onClick: (() -> Unit)?) {
        binding.ypayButton.updateState(state)
        mainButtonTitle = title
        onMainButtonClick = onClick
    }
}
