/*
 * Callback that sets the theme's vendor-under-consent label from a translatable-text list for the
 * stored language, keeping the current label when the lookup returns null.
 */
package com.fenmelio.appconsentv3.ui

import com.fenmelio.appconsent.core.model.TranslatableText

class VendorUnderConsentTextLoader(private val theme: AppConsentTheme, private val language : String) : Function1<List<TranslatableText>, Unit> {

    override fun invoke(translatableTexts: List<TranslatableText>) {
        theme.vendorUnderConsent =
            AppConsentTheme.getTextValue(translatableTexts, language) ?: theme.vendorUnderConsent
    }
}
