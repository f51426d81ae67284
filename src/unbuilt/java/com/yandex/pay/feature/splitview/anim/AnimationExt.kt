/*
 * Builds short, unstarted 100 ms linear animations that resize a View's height or fade it in or
 * out, plus helpers that attach callbacks to Animators and androidx Transitions. Callers must
 * start the returned Animator themselves. animateResize chains Animator.onComplete twice, so the
 * final height and the caller's callback each run once, whether the animation ends or is
 * cancelled. Show and hide return an empty AnimatorSet when the view is already in the target
 * state, so callers can start the result without checking first.
 */
package com.yandex.pay.feature.splitview.anim

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter

/**
 * Анимировать размер [View], для Height: [FrameLayout.LayoutParams.WRAP_CONTENT]
 * нужно указать в [startHeight] и [completeHeight] свои значения.
 */
internal fun View.animateResize(
    startHeight: Int,
    completeHeight: Int,
    onCompete: () -> Unit = { },
): Animator {
    // The start height is applied before any frame runs, so the view does not keep its old height
    // until the first update.
    layoutParams = layoutParams.apply {
        height = startHeight
    }
    return ValueAnimator.ofInt(startHeight, completeHeight).apply {
        interpolator = LinearInterpolator()
        duration = 100
        addUpdateListener {
            // Reassigning layoutParams on every frame triggers a new layout at the interpolated
            // height. For example, going from 0 to 200 sets the height to 100 halfway through the
            // 100 ms.
            layoutParams = layoutParams.apply {
                height = animatedValue as Int
            }
        }
    }.onComplete {
        // The height snaps to completeHeight on end or cancel, so an interrupted resize still
        // lands exactly on the target.
        layoutParams = layoutParams.apply {
            height = completeHeight
        }
    }
        .onComplete(onCompete)
}

/**
 * Анимировать исчезновение [View]
 */
internal fun View.animateHide(onCompete: () -> Unit = { }): Animator {
    // Any view that is INVISIBLE or GONE counts as already hidden. Hiding only drives alpha to 0
    // and never changes visibility.
    if (visibility != View.VISIBLE) return AnimatorSet()
    return ValueAnimator.ofFloat(1f, 0f).apply {
        interpolator = LinearInterpolator()
        duration = 100
        addUpdateListener {
            this@animateHide.alpha = animatedValue as Float
        }
    }.apply {
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animator: Animator) {
                // Cancelling forces full transparency but skips onCompete, which only the end path
                // calls.
                alpha = 0f
            }

            override fun onAnimationEnd(animator: Animator) {
                alpha = 0f
                onCompete()
            }
            override fun onAnimationRepeat(animator: Animator) = Unit
            override fun onAnimationStart(animator: Animator) = Unit
        })
    }
}

/**
 * Анимировать появление [View]
 */
internal fun View.animateShow(onCompete: () -> Unit = { }): Animator {
    // Alpha is zeroed before the view becomes visible, so it does not flash at full opacity before
    // the first frame.
    if (visibility == View.VISIBLE) return AnimatorSet()
    alpha = 0f
    visibility = View.VISIBLE
    return ValueAnimator.ofFloat(0f, 1f).apply {
        interpolator = LinearInterpolator()
        duration = 100
        addUpdateListener {
            this@animateShow.alpha = animatedValue as Float
        }
    }.apply {
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animator: Animator) {
                // Cancelling forces full opacity but skips onCompete.
                alpha = 1f
            }

            override fun onAnimationEnd(animator: Animator) {
                alpha = 1f
                onCompete()
            }
            override fun onAnimationRepeat(animator: Animator) = Unit
            override fun onAnimationStart(animator: Animator) = Unit
        })
    }
}

/**
 * Совершаем операции с [Transition] по завершению или отмене (как вызов [Transition.onTransitionEnd]
 * и [Transition.onTransitionCancel])
 */
internal fun Transition.onComplete(
    onComplete: () -> Unit,
) {
    // There is no once-only guard here, so the callback runs for every end or cancel event this
    // transition reports.
    addListener(
        object : TransitionListenerAdapter() {
            override fun onTransitionEnd(transition: Transition) {
                onComplete()
            }

            override fun onTransitionCancel(transition: Transition) {
                onComplete()
            }
        }
    )
}

/**
 * The callback runs only on cancellation; a normal end does not trigger it.
 */
internal fun Transition.onCancel(
    onComplete: () -> Unit,
) {
    addListener(
        object : TransitionListenerAdapter() {
            override fun onTransitionCancel(transition: Transition) {
                onComplete()
            }
        }
    )
}

/**
 * The callback runs only on a normal end, not on cancellation.
 */
internal fun Transition.onEnd(
    onComplete: () -> Unit,
) {
    addListener(
        object : TransitionListenerAdapter() {
            override fun onTransitionEnd(transition: Transition) {
                super.onTransitionEnd(transition)
                onComplete()
            }
        }
    )
}

/**
 * Совершаем операции по завершению [Animator] (как вызов [Animator.addListener.onAnimationEnd] и
 * [Animator.addListener.onAnimationCancel])
 */
internal fun Animator.onComplete(
    onComplete: () -> Unit,
): Animator {
    // Both listeners capture this flag, so the callback runs at most once. A cancelled Android
    // Animator reports onAnimationCancel and then onAnimationEnd, which would otherwise call it
    // twice. The flag is never reset, so restarting the same Animator does not report completion
    // again.
    var completeReported = false
    addListener(
        object : Animator.AnimatorListener {
            override fun onAnimationEnd(animator: Animator) {
                if (!completeReported) { completeReported = true; onComplete() }
            }

            override fun onAnimationCancel(animator: Animator) = Unit
            override fun onAnimationRepeat(animator: Animator) = Unit
            override fun onAnimationStart(animator: Animator) = Unit
        }
    )
    addListener(
        object : Animator.AnimatorListener {
            override fun onAnimationCancel(animator: Animator) {
                if (!completeReported) { completeReported = true; onComplete() }
            }

            override fun onAnimationEnd(animator: Animator) = Unit
            override fun onAnimationRepeat(animator: Animator) = Unit
            override fun onAnimationStart(animator: Animator) = Unit
        }
    )
    // Returning the receiver allows chaining, as animateResize does with two onComplete calls.
    return this
}
