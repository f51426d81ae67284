/*
 * Applies a SettingsText to a TextView: it first picks the colour from TextType, then hides the
 * view or shows it with either a string resource or a literal text.
 */
package com.yandex.pay.base.presentation.features.usersettings.adapter

import android.widget.TextView

import com.yandex.pay.base.presentation.features.usersettings.SettingsText
import com.yandex.pay.base.presentation.features.usersettings.TextType
import com.yandex.pay.core.design.R
import com.yandex.pay.core.design.extensions.hide
import com.yandex.pay.core.design.extensions.show

internal fun TextView.setSettingsText(settingsText: SettingsText) {
    // The colour is set even for Hidden, because every SettingsText exposes a textType.
    when (settingsText.textType) {
        TextType.PRIMARY -> setTextColor(context.getColor(R.color.ypay_text_primary))
        TextType.SECONDARY -> setTextColor(context.getColor(R.color.ypay_text_secondary))
        TextType.POSITIVE -> setTextColor(context.getColor(R.color.ypay_text_positive))
        TextType.NEGATIVE -> setTextColor(context.getColor(R.color.ypay_text_negative))
    }
    // Each visible case calls show(), so a recycled view that an earlier bind hid becomes visible
    // again.
    when (settingsText) {
        SettingsText.Hidden -> hide()
        is SettingsText.ResText -> {
            show()
            setText(context.getString(settingsText.res))
        }
        is SettingsText.Text -> {
            show()
            text = settingsText.text
        }
    }
}
