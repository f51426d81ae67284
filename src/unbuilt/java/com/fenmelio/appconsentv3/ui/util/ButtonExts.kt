/*
 * Applies theme colors to buttons through a background built by getBackgroundSolidStrokeRectangle
 * from a fill color and a border color, with optional side padding; setButtonValues also makes a
 * button visible and sets its label and click listener.
 */
package com.fenmelio.appconsentv3.ui.util

import android.graphics.Color
import android.view.View
import android.widget.Button

fun Button.initButton(
    buttonTextColor: Int,
    buttonBorderColor: Int = Color.TRANSPARENT,
    buttonBackgroundColor: Int,
    buttonSidePadding: Int = -1,
    highlightButton: Boolean = false,
) {
    // A highlighted button gets border-colored text on a transparent fill with a border; otherwise
    // the fill is buttonBackgroundColor and the border is transparent.
    setTextColor(if(highlightButton) buttonBorderColor else buttonTextColor)
    background = getBackgroundSolidStrokeRectangle(
        this,
        when(highlightButton){true -> Color.TRANSPARENT else -> buttonBackgroundColor},
        when(highlightButton){true -> buttonBorderColor else -> Color.TRANSPARENT}
    )
    // -1 keeps the current padding; any value of 0 or more sets left and right padding and zeroes
    // top and bottom.
    if (buttonSidePadding>-1) {
        setPadding(buttonSidePadding, 0, buttonSidePadding, 0)
    }
}

fun Button.initSettingButton(
    buttonTextColor: Int,
    buttonBorderColor: Int = Color.TRANSPARENT,
    buttonSidePadding: Int = -1,
) {
    // Text takes the border color unless it is white, in which case buttonTextColor is used.
    setTextColor(if(buttonBorderColor != Color.WHITE) buttonBorderColor else buttonTextColor)
    background = getBackgroundSolidStrokeRectangle(
        this,
        Color.TRANSPARENT,
        buttonBorderColor
    )
    if (buttonSidePadding>-1) {
        setPadding(buttonSidePadding, 0, buttonSidePadding, 0)
    }
}

internal fun Button.setButtonValues(text: String, listener: View.OnClickListener) {
    visibility = View.VISIBLE
    this.text = text
    setOnClickListener(listener)
}
