/*
 * Callback that sets the theme's vendor-under-legitimate-interest label for the stored language
 * from the list, keeping the current label when the lookup returns null.
 */
package com.fenmelio.appconsentv3.ui

import com.fenmelio.appconsent.core.model.TranslatableText

class VendorUnderLegIntTextLoader(private val theme: AppConsentTheme, private val language : String) : Function1<List<TranslatableText>, Unit> {

    override fun invoke(translatableTexts: List<TranslatableText>) {
        theme.vendorUnderLegInt =
            AppConsentTheme.getTextValue(translatableTexts, language) ?: theme.vendorUnderLegInt
    }
}
