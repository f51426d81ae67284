/*
 * Runs a one-shot ValueAnimator on a view for a ValueAnimationProperty, but only when forced or
 * when the property reports the view is not already at its target. The property supplies the
 * animated values and the update listener that writes each frame to the view. Two listeners share
 * one flag so onFinish runs at most once, whether the animation ends or is cancelled.
 */
package com.yandex.pay.core.design.animations

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View

internal fun <T : ValueAnimationProperty<*>> View.valueAnimation(
    property: T,
    duration: Long = 400L,
    force: Boolean = false,
    onFinish: () -> Unit = {},
) {
    // When neither forced nor needed, no animator is created and onFinish is never called.
    if (force || property.isNeedAnimation(this)) {
        // Cancelling a ValueAnimator calls onAnimationCancel and then onAnimationEnd, so this flag
        // keeps onFinish from running twice.
        var finishReported = false
        ValueAnimator().apply {
            setValues(property.values)
            setDuration(duration)
            addUpdateListener(property.getAnimationChange(this@valueAnimation))
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {}

                override fun onAnimationEnd(animator: Animator) {
                    if (!finishReported) { finishReported = true; onFinish() }
                }

                override fun onAnimationCancel(animator: Animator) {}

                override fun onAnimationStart(animator: Animator) {}
            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {}

                override fun onAnimationEnd(animator: Animator) {}

                override fun onAnimationCancel(animator: Animator) {
                    if (!finishReported) { finishReported = true; onFinish() }
                }

                override fun onAnimationStart(animator: Animator) {}
            })
            start()
        }
    }
}
