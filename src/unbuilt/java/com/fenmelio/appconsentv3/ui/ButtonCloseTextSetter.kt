/*
 * Sets the theme's close-button text from a list of translations, looked up with the language
 * fixed at construction; a null lookup leaves the current text.
 */
package com.fenmelio.appconsentv3.ui

import com.fenmelio.appconsent.core.model.TranslatableText

internal class ButtonCloseTextSetter(
    private val theme: AppConsentTheme,
    private val language: String
) : (List<TranslatableText>) -> Unit {

    override fun invoke(value: List<TranslatableText>) {
        theme.buttonClose =
            AppConsentTheme.getTextValue(value, language) ?: theme.buttonClose
    }

}
