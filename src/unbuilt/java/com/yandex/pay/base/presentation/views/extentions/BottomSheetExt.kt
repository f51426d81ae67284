/*
 * Finds the material bottom sheet's behavior from an Activity's window, or from any view by
 * walking its context up to the hosting Activity.
 */
package com.yandex.pay.base.presentation.views.extentions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.pay.base.presentation.views.bottomsheet.webview.WebViewBottomSheetBehavior

fun Activity.findRootBottomSheetBehavior(): BottomSheetBehavior<*>? {
    // Returns null when the window has no view with the design_bottom_sheet id.
    return window.findViewById<View>(R.id.design_bottom_sheet)?.let { sheetView ->
        BottomSheetBehavior.from(sheetView)
    }
}

fun View.findWebViewBottomSheetBehavior(): WebViewBottomSheetBehavior<*>? {
    // Yields null when the root behavior is not a WebViewBottomSheetBehavior.
    return context.getActivity().findRootBottomSheetBehavior() as? WebViewBottomSheetBehavior<*>
}

// Unwraps context wrappers until the hosting Activity is found
private fun Context.getActivity(): Activity = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.getActivity()
    else -> error("Can't take Activity from Context")
}
