/*
 * Immutable settings put together step by step. Each Builder setter returns the same builder for
 * chaining, and build copies the current values, so later setter calls don't change a
 * configuration already built.
 */
package com.fenmelio.appconsentv3.ui.model

import com.fenmelio.appconsentv3.ui.AppConsentTheme

/**
 * The settings given to AppConsentSDK.initialize.
 */
class ACConfiguration private constructor(
    val appConsentTheme: AppConsentTheme?,
    val forceApplyGDPR: Boolean,
    val fullScreenMode: Boolean
) {

    class Builder {
        /**
         * If this stays null, build still succeeds, but AppConsentSDK.initialize rejects the
         * configuration.
         */
        private var theme: AppConsentTheme? = null
        private var forceApplyGDPR = false
        private var fullScreenMode = false

        fun defineAppConsentTheme(theme: AppConsentTheme) = apply { this.theme = theme }

        fun setForceApplyGDPR(forceApplyGDPR: Boolean) = apply { this.forceApplyGDPR = forceApplyGDPR }

        fun setFullScreenMode(fullScreenMode: Boolean) = apply { this.fullScreenMode = fullScreenMode }

        fun build() = ACConfiguration(theme, forceApplyGDPR, fullScreenMode)
    }
}
