/*
 * Sets the theme's buttonOpposeLegint text from a translation list for the constructor's language;
 * when getTextValue returns null the old text stays.
 */
package com.fenmelio.appconsentv3.ui

import com.fenmelio.appconsent.core.model.TranslatableText

internal class ButtonOpposeLegintTextSetter(
    private val theme: AppConsentTheme,
    private val language: String
) : (List<TranslatableText>) -> Unit {

    override fun invoke(value: List<TranslatableText>) {
        theme.buttonOpposeLegint =
            AppConsentTheme.getTextValue(value, language) ?: theme.buttonOpposeLegint
    }

}
