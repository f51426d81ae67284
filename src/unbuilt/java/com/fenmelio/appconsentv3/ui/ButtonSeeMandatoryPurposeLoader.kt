/*
 * Callback that writes the lookup for the stored language straight into the theme's
 * see-mandatory-purpose button text. It has no fallback, so a null result replaces the previous
 * value.
 */
package com.fenmelio.appconsentv3.ui

import com.fenmelio.appconsent.core.model.TranslatableText

class ButtonSeeMandatoryPurposeLoader(private val theme: AppConsentTheme, private val language: String) :
    (List<TranslatableText>) -> Unit {

    override fun invoke(translatableTexts: List<TranslatableText>) {
        theme.buttonSeeMandatoryPurpose =
            AppConsentTheme.getTextValue(translatableTexts, language)
    }
}
