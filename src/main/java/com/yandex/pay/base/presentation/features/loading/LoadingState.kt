/*
 * Loading-screen state: optional title and subtitle string resource ids and an avatar, all null by
 * default.
 */
package com.yandex.pay.base.presentation.features.loading

import android.graphics.drawable.Drawable

import androidx.annotation.StringRes

internal data class LoadingState(
    @StringRes val titleId: Int? = null,
    @StringRes val subTitleId: Int? = null,
    val avatarDrawable: Drawable? = null,
)
