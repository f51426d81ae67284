/*
 * Sets the theme's mandatory-section vendors text from translations in the constructor's language,
 * falling back to the existing text when the lookup returns null.
 */
package com.fenmelio.appconsentv3.ui

import com.fenmelio.appconsent.core.model.TranslatableText

internal class MandatorySectionVendorsTextSetter(
    private val theme: AppConsentTheme,
    private val language: String
) : (List<TranslatableText>) -> Unit {

    override fun invoke(value: List<TranslatableText>) {
        theme.mandatorySectionVendors =
            AppConsentTheme.getTextValue(value, language) ?: theme.mandatorySectionVendors
    }

}
