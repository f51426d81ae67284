/*
 * Sets the theme's vendor policy text from translations in the stored language; when getTextValue
 * returns null, the previous text is left in place.
 */
package com.fenmelio.appconsentv3.ui

import com.fenmelio.appconsent.core.model.TranslatableText

internal class VendorPolicyTextSetter(
    private val theme: AppConsentTheme,
    private val language: String
) : (List<TranslatableText>) -> Unit {

    override fun invoke(value: List<TranslatableText>) {
        theme.vendorPolicy =
            AppConsentTheme.getTextValue(value, language) ?: theme.vendorPolicy
    }

}
