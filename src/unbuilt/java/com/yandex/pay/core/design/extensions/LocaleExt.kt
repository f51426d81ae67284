/*
 * Looks up strings in a chosen language without changing the app's configuration, and reads the
 * current primary locale.
 */
package com.yandex.pay.core.design.extensions

import android.content.Context
import android.content.res.Configuration
import com.yandex.pay.strings.LanguageCode
import java.util.Locale

internal fun Context.getStringWithLocale(languageCode: LanguageCode, stringRes: Int): String {
    // Works on a copy so the context's own configuration is left untouched.
    val localeConfiguration = Configuration(resources.configuration)
    localeConfiguration.setLocale(Locale(languageCode.code))
    return createConfigurationContext(localeConfiguration).getString(stringRes)
}

internal val Context.currentLocale: Locale
    get() = resources.configuration.locales[0]
