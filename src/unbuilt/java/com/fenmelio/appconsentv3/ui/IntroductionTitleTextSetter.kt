/*
 * Sets the theme's introduction title from a translation list for the constructor's language; if
 * getTextValue returns null, the current title stays.
 */
package com.fenmelio.appconsentv3.ui

import com.fenmelio.appconsent.core.model.TranslatableText

internal class IntroductionTitleTextSetter(
    private val theme: AppConsentTheme,
    private val language: String
) : (List<TranslatableText>) -> Unit {

    override fun invoke(value: List<TranslatableText>) {
        theme.introductionTitleText =
            AppConsentTheme.getTextValue(value, language) ?: theme.introductionTitleText
    }

}
