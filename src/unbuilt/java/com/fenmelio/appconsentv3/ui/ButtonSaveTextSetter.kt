/*
 * Sets the theme's save-button text from a translation list for the stored language; a null lookup
 * keeps whatever text was there.
 */
package com.fenmelio.appconsentv3.ui

import com.fenmelio.appconsent.core.model.TranslatableText

internal class ButtonSaveTextSetter(
    private val theme: AppConsentTheme,
    private val language: String
) : (List<TranslatableText>) -> Unit {

    override fun invoke(value: List<TranslatableText>) {
        theme.buttonSaveText =
            AppConsentTheme.getTextValue(value, language) ?: theme.buttonSaveText
    }

}
