/*
 * Callback that sets the theme's configure button text from a translatable-text list for the
 * stored language, keeping the current text when the lookup returns null.
 */
package com.fenmelio.appconsentv3.ui

import com.fenmelio.appconsent.core.model.TranslatableText

class ButtonConfigureTextLoader(private val theme: AppConsentTheme, private val language : String) :
    (List<TranslatableText>) -> Unit {

    override fun invoke(translatableTexts: List<TranslatableText>) {
        theme.buttonConfigureText =
            AppConsentTheme.getTextValue(translatableTexts, language) ?: theme.buttonConfigureText
    }
}
