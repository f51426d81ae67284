/*
 * Sorts a pixel width into five size ranges using the value from widthInPx.dp.
 */
package com.yandex.pay.base.presentation.ypaybutton.contract

import com.yandex.pay.core.design.extensions.dp

internal enum class YandexPayButtonSizeRange {
    MIN,
    SMALL,
    MEDIUM,
    LARGE,
    MAX;

    companion object {

        fun calculate(widthInPx: Int): YandexPayButtonSizeRange {
            val widthDp = widthInPx.dp

            return when {
                // The ranges share their edges, and the first true branch wins, so 199 is SMALL
                // and 259 is MEDIUM; anything above 359 is MAX.
                widthDp < 149 -> MIN
                (149) <= widthDp && widthDp <= (199) -> SMALL
                (199) <= widthDp && widthDp <= (259) -> MEDIUM
                (259) <= widthDp && widthDp <= (359) -> LARGE
                else -> MAX
            }
        }
    }
}
