/*
 * Holds optional resource ids for a drawable, a subtitle string and a step string.
 */
package com.yandex.pay.base.presentation.confirm3ds

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class Description(
    @DrawableRes
    val title: Int?,
    @StringRes
    val subTitle: Int?,
    @StringRes
    val step: Int?,
)
