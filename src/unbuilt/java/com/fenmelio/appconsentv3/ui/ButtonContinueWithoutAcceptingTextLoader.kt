/*
 * Callback that sets the theme's continue-without-accepting button text for the stored language.
 * When the lookup returns null, it reads a string resource through the theme's localized context
 * instead of keeping the previous value.
 */
package com.fenmelio.appconsentv3.ui

import com.fenmelio.appconsent.core.model.TranslatableText

class ButtonContinueWithoutAcceptingTextLoader(private val theme: AppConsentTheme, private val language: String) :
    (List<TranslatableText>) -> Unit {

    override fun invoke(translatableTexts: List<TranslatableText>) {
        theme.buttonContinueWithoutAcceptingText =
            AppConsentTheme.getTextValue(translatableTexts, language)
                ?: theme.contextLocalized.getString(R.string.appconsent_continue_without_accepting_button)
    }
}
