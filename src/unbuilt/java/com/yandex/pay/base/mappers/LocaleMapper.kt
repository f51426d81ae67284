/*
 * Maps each SDK Locale to a LanguageCode: RU and EN map to their matching codes, and SYSTEM yields
 * null.
 */
package com.yandex.pay.base.mappers

import com.yandex.pay.base.api.Locale
import com.yandex.pay.strings.LanguageCode

fun Locale.toLanguageCode(): LanguageCode? {
    return when (this) {
        Locale.SYSTEM -> null
        Locale.RU -> LanguageCode.RU
        Locale.EN -> LanguageCode.EN
    }
}
