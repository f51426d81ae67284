/*
 * Serves as a no-argument function that returns whatever UIInjector.provideAppConsentTheme()
 * yields on each call, holding no state of its own.
 */
package com.fenmelio.appconsentv3.ui

import com.fenmelio.appconsentv3.ui.di.UIInjector

internal object AppConsentThemeProvider : () -> AppConsentTheme {

    override fun invoke(): AppConsentTheme {
        return UIInjector.provideAppConsentTheme()
    }
}
