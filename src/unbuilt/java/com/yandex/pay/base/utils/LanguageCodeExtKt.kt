/*
 * Maps the SDK locale setting to a string language code, and SYSTEM follows the device's default
 * locale.
 */
package com.yandex.pay.base.utils

import com.yandex.pay.base.api.Locale
import com.yandex.pay.strings.LanguageCode

internal fun Locale.getCode(): LanguageCode = when (this) {
    Locale.SYSTEM -> getLanguageCode()
    Locale.RU -> LanguageCode.RU
    Locale.EN -> LanguageCode.EN
}

/**
 * Only an English device language gives EN; every other language falls back to RU.
 */
private fun getLanguageCode(): LanguageCode = if (java.util.Locale.getDefault().language == LanguageCode.EN.code) {
    LanguageCode.EN
} else {
    LanguageCode.RU
}
