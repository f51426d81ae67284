package com.fenmelio.appconsentv3.ui

import android.content.Context

/**
 * The look of the consent screens; it also carries the application context the SDK works in.
 */
class AppConsentTheme private constructor(val context: Context) {
    internal var illustrationHeaderImageUrl: String? = null
    internal var illustrationFooterImageUrl: String? = null
    internal var illustrationSuccessImageUrl: String? = null

    class Builder(context: Context) {
        private val context: Context = context.applicationContext

        fun build() = AppConsentTheme(context)
    }
}
