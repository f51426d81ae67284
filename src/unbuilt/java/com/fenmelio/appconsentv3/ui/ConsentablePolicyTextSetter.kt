/*
 * Sets the theme's consentable policy text from translations in the constructor's language,
 * keeping the existing text whenever getTextValue returns null.
 */
package com.fenmelio.appconsentv3.ui

import com.fenmelio.appconsent.core.model.TranslatableText

internal class ConsentablePolicyTextSetter(
    private val theme: AppConsentTheme,
    private val language: String
) : (List<TranslatableText>) -> Unit {

    override fun invoke(value: List<TranslatableText>) {
        theme.consentablePolicy =
            AppConsentTheme.getTextValue(value, language) ?: theme.consentablePolicy
    }

}
