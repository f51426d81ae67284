/*
 * Lays the activity's root view out edge to edge and keeps its margins matched to the system bar
 * insets, with the bottom margin following the on-screen keyboard. When the lifecycle calls
 * onCreate, it turns off decor fitting, registers itself as the root's insets listener and
 * installs an insets animation callback. Both paths write the shared left, top, right and bottom
 * fields and apply them as root margins. The insets listener also publishes whether the keyboard
 * is visible through keyboardState, which executeWithHideKeyboard reads before running its action.
 */
package com.yandex.pay.base.presentation.activity.insets

import android.app.Activity
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.yandex.pay.base.databinding.YpayActivityBinding
import com.yandex.pay.base.presentation.views.keyboard.Keyboard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import android.view.View

internal class ActivityInsetsController(
    private val activity: Activity,
    private val binding: YpayActivityBinding,
    private val lifecycleScope: CoroutineScope
) : DefaultLifecycleObserver, OnApplyWindowInsetsListener {

    /**
     * Stays Idle until the first insets dispatch; after that, each dispatch emits KeyboardShowed
     * or KeyboardHide.
     */
    private val _keyboardState = MutableStateFlow<KeyboardState>(KeyboardState.Idle)
    val keyboardState: StateFlow<KeyboardState> = _keyboardState

    /**
     * Set false in onStart and true in onEnd of an insets animation; onApplyWindowInsets reads it
     * to tell that a keyboard animation has finished.
     */
    private var animationComplete = false
    /**
     * Last applied margins: left, top and right come only from the system bars, while bottom is
     * written both by the insets listener and by onProgress.
     */
    private var left = 0
    private var top = 0
    private var right = 0
    private var bottom = 0

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        startListening()
    }

    /**
     * Hides the keyboard only when the last emitted state is KeyboardShowed, then suspends for
     * KEYBOARD_HIDE_DELAY so the hide can begin before action runs; otherwise action runs at once.
     */
    suspend fun executeWithHideKeyboard(action: () -> Unit = {}) {
        if (keyboardState.value is KeyboardState.KeyboardShowed) {
            Keyboard.hide(binding.root)
            delay(KEYBOARD_HIDE_DELAY)
        }
        action()
    }

    private fun startListening() {
        // Lets content draw behind the system bars, so the root margins set below are what keep it
        // clear of them.
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, this)
        animateKeyboardDisplay()
    }

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        left = systemBars.left
        top = systemBars.top
        right = systemBars.right

        val imeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
        // The bottom candidate is the larger of the keyboard and bar insets, e.g. keyboard 900 and
        // bars 48 give 900.
        val newBottom = if (imeInsets.bottom > systemBars.bottom) imeInsets.bottom else systemBars.bottom

        // The stored bottom already matches one of the current insets
        val isBottomUnchanged = bottom == imeInsets.bottom || bottom == systemBars.bottom

        // The keyboard was shown, but its animation has finished with only the system bars inset left
        val isKeyboardGoneAfterAnimation = bottom == systemBars.bottom && animationComplete &&
                keyboardState.value is KeyboardState.KeyboardShowed

        // A stored bottom that already equals either current inset is kept, e.g. stored 48 with
        // bars 48 and keyboard 900 stays 48 here, leaving growth to onProgress.
        if (!isBottomUnchanged) {
            bottom = newBottom
        }

        // On a zero bottom, such as the first dispatch, or after a finished animation while the
        // keyboard was shown, bottom resets to the keyboard inset if nonzero, else the bar inset.
        if (bottom == 0 || isKeyboardGoneAfterAnimation) {
            bottom = if (imeInsets.bottom == 0) systemBars.bottom else imeInsets.bottom
        }

        // The cast requires the root's layout params to be MarginLayoutParams; any other type
        // throws ClassCastException.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(left, top, right, bottom)
        view.layoutParams = params

        // A coroutine is launched per dispatch; StateFlow ignores an emit equal to its current
        // value, so collectors see only changes.
        if (windowInsets.isVisible(WindowInsetsCompat.Type.ime())) {
            lifecycleScope.launch {
                _keyboardState.emit(KeyboardState.KeyboardShowed)
            }
        } else {
            lifecycleScope.launch {
                _keyboardState.emit(KeyboardState.KeyboardHide)
            }
        }
        return windowInsets
    }

    private fun animateKeyboardDisplay() {
        // Clears any earlier callback before the new one is set.
        ViewCompat.setWindowInsetsAnimationCallback(binding.root, null)
        ViewCompat.setWindowInsetsAnimationCallback(
            binding.root,
            object : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_STOP) {

                override fun onStart(
                    animation: WindowInsetsAnimationCompat,
                    bounds: WindowInsetsAnimationCompat.BoundsCompat
                ): WindowInsetsAnimationCompat.BoundsCompat {
                    // Keeps isKeyboardGoneAfterAnimation false while an animation runs.
                    animationComplete = false
                    return super.onStart(animation, bounds)
                }

                // Runs per animation frame, moving the bottom margin with the larger inset; left
                // and right keep the current margins and top uses the stored field.
                override fun onProgress(
                    windowInsets: WindowInsetsCompat,
                    runningAnimations: MutableList<WindowInsetsAnimationCompat>
                ): WindowInsetsCompat {
                    val imeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
                    val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

                    bottom = if (imeInsets.bottom > systemBars.bottom) {
                        imeInsets.bottom
                    } else {
                        systemBars.bottom
                    }
                    val view = binding.root
                    val params = view.layoutParams as ViewGroup.MarginLayoutParams
                    params.setMargins(params.leftMargin, top, params.rightMargin, bottom)
                    view.layoutParams = params

                    return windowInsets
                }

                override fun onEnd(animation: WindowInsetsAnimationCompat) {
                    super.onEnd(animation)
                    animationComplete = true
                }
            }
        )
    }

    private companion object {
        /**
         * Milliseconds waited after requesting the keyboard hide.
         */
        const val KEYBOARD_HIDE_DELAY = 200L
    }
}
