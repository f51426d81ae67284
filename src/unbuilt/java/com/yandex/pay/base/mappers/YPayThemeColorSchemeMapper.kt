/*
 * Converts a theme color scheme into an AppCompatDelegate night-mode constant: SYSTEM follows the
 * device setting, LIGHT turns night mode off and DARK turns it on.
 */
package com.yandex.pay.base.mappers

import androidx.appcompat.app.AppCompatDelegate
import com.yandex.pay.base.api.YPayThemeColorScheme

fun YPayThemeColorScheme.toAppCompatDelegateEnum(): Int = when (this) {
    YPayThemeColorScheme.SYSTEM -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
    YPayThemeColorScheme.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
    YPayThemeColorScheme.DARK -> AppCompatDelegate.MODE_NIGHT_YES
}
