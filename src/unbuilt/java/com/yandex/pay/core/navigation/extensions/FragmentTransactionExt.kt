/*
 * Gives a fragment shared-element enter and return transitions of type BottomSheetTransition. Both
 * transitions receive the enclosing BottomSheetContainerHolder through a lambda that climbs the
 * parent-fragment chain.
 */
package com.yandex.pay.core.navigation.extensions

import androidx.fragment.app.Fragment

import com.yandex.pay.core.design.R
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetContainerHolder
import com.yandex.pay.core.navigation.bottomsheet.transaction.BottomSheetTransition

internal fun Fragment.setAnimationSharedElement() {
    sharedElementEnterTransition = BottomSheetTransition(
        getDialogViewProvider = { getBottomSheetDialogFragment() },
    )
    // The return transition passes explicit slide-to-right animators, while the enter transition
    // keeps BottomSheetTransition's default animations.
    sharedElementReturnTransition = BottomSheetTransition(
        animationResId = R.animator.ypay_slide_in_to_right,
        reverseAnimationResId = R.animator.ypay_slide_out_to_right,
        getDialogViewProvider = { getBottomSheetDialogFragment() },
    )
}

/**
 * Walks up from this fragment through its parents to the first [BottomSheetContainerHolder].
 */
internal fun Fragment.getBottomSheetDialogFragment(): BottomSheetContainerHolder {
    // A fragment with no holder among its ancestors, including a top-level fragment whose
    // parentFragment is null, throws IllegalStateException.
    return when (this) {
        is BottomSheetContainerHolder -> this
        else -> parentFragment?.getBottomSheetDialogFragment() ?: error("Fragment is not a child of BottomSheetContainerHolder")
    }
}
