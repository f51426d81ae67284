/*
 * Sets the theme's refine-by-partner button text from translations in the constructor's language;
 * a null result from getTextValue keeps the previous text.
 */
package com.fenmelio.appconsentv3.ui

import com.fenmelio.appconsent.core.model.TranslatableText

internal class ButtonRefineByPartnerTextSetter(
    private val theme: AppConsentTheme,
    private val language: String
) : (List<TranslatableText>) -> Unit {

    override fun invoke(value: List<TranslatableText>) {
        theme.buttonRefineByPartner =
            AppConsentTheme.getTextValue(value, language) ?: theme.buttonRefineByPartner
    }

}
