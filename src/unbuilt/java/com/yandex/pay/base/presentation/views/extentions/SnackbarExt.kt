/*
 * Builds error snackbars anchored at the top, replacing their default text with an inflated layout
 * that holds the message and an optional leading icon. Fragments show them through their host
 * Activity, which supplies the layout inflater and resources. createErrorSnackbar only builds the
 * snackbar, so callers must call show.
 */
package com.yandex.pay.base.presentation.views.extentions

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.yandex.pay.base.R
import com.yandex.pay.core.design.R as DesignR
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.pay.core.design.extensions.getDimension

internal fun Activity.createErrorSnackbar(
    view: View,
    errorMessage: String,
    duration: Int,
    @DrawableRes icon: Int?,
): Snackbar {
    // The snackbar's own text is empty because the inflated content view shows the message
    // instead.
    val snackBar = Snackbar.make(view, "", duration)
    val content = layoutInflater.inflate(R.layout.ypay_view_error_snackbar, null)
    with(snackBar.view as Snackbar.SnackbarLayout) {
        background = getCompatDrawable(DesignR.drawable.ypay_bg_error_snackbar)
        elevation = this@createErrorSnackbar.getDimension(DesignR.dimen.ypay_grid_8)
        // The snackbar's parent must give it CoordinatorLayout.LayoutParams, because
        // updateLayoutParams casts to that type. Here the snackbar is made wrap-content and
        // centered at the top, with the screen padding as its top margin.
        updateLayoutParams<CoordinatorLayout.LayoutParams> {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            topMargin = this@createErrorSnackbar.getDimension(DesignR.dimen.ypay_padding_base_screen).toInt()
        }
    }
    val text = content.findViewById<TextView>(R.id.ypay_text)
    text.text = errorMessage
    // A null icon leaves the text with no compound drawable.
    if (icon != null) {
        val iconDrawable = text.getCompatDrawable(icon)
        text.setCompoundDrawablesWithIntrinsicBounds(iconDrawable, null, null, null)
    }

    (snackBar.view as Snackbar.SnackbarLayout).addView(content, 0)
    return snackBar
}

/**
 * Unlike showSnackBar, this function requires an icon.
 */
internal fun Fragment.showErrorSnackbar(
    view: View,
    errorMessage: String,
    duration: Int,
    @DrawableRes icon: Int
) {
    val activity = requireActivity()
    activity.createErrorSnackbar(view, errorMessage, duration, icon).show()
}

internal fun Fragment.showSnackBar(
    view: View,
    message: String,
    duration: Int,
    @DrawableRes icon: Int? = null
) {
    val activity = requireActivity()
    activity.createErrorSnackbar(view, message, duration, icon).show()
}
