/*
 * Callback that sets the theme's finish-screen description text from a translatable-text list for
 * the stored language, keeping the current text when the lookup returns null.
 */
package com.fenmelio.appconsentv3.ui

import com.fenmelio.appconsent.core.model.TranslatableText

class FinishDescriptionTextLoader(private val theme: AppConsentTheme, private val language : String) :
    (List<TranslatableText>) -> Unit {

    override fun invoke(translatableTexts: List<TranslatableText>) {
        theme.finishDescriptionText =
            AppConsentTheme.getTextValue(translatableTexts, language) ?: theme.finishDescriptionText
    }
}
