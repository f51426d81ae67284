/*
 * Describes what a view animation changes: its start and end values, whether the view still needs
 * it, and how each frame is applied to the view. valueAnimation reads these three members in
 * order: check, then values, then the update listener.
 */
package com.yandex.pay.core.design.animations

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View

internal sealed class ValueAnimationProperty<TYPE>(
    private val args: List<TYPE>
) {

    abstract val values: PropertyValuesHolder

    abstract fun isNeedAnimation(view: View): Boolean

    abstract fun getAnimationChange(view: View): ValueAnimator.AnimatorUpdateListener

    /**
     * Animates the view's layout height between two pixel values.
     */
    class Height(private val from: Int, private val to: Int) : ValueAnimationProperty<Int>(listOf(from, to)) {

        private val animationValues: IntArray = intArrayOf(from, to)

        override fun isNeedAnimation(view: View): Boolean {
            // Compares against the laid-out height, so a view already at `to` skips the animation,
            // e.g. height 300 with to = 300.
            return view.height != to
        }

        override val values: PropertyValuesHolder
            get() = PropertyValuesHolder.ofInt("", *animationValues)

        override fun getAnimationChange(view: View): ValueAnimator.AnimatorUpdateListener {
            return ValueAnimator.AnimatorUpdateListener { animation ->
                val layoutParams = view.layoutParams
                // Each frame sets the layout params height and requests layout, so every frame
                // triggers a fresh measure and layout pass.
                layoutParams.height = animation.animatedValue as Int
                view.requestLayout()
            }
        }
    }
}
