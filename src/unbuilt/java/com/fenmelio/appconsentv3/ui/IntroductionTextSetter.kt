/*
 * Sets the theme's introduction text from translations in the stored language, keeping the old
 * text on a null lookup, then copies the result into the notice information list title.
 */
package com.fenmelio.appconsentv3.ui

import com.fenmelio.appconsent.core.model.TranslatableText

internal class IntroductionTextSetter(
    private val theme: AppConsentTheme,
    private val language: String
) : (List<TranslatableText>) -> Unit {

    override fun invoke(value: List<TranslatableText>) {
        theme.introductionText =
            AppConsentTheme.getTextValue(value, language) ?: theme.introductionText
        // Must run after the assignment above so the list title gets the new text; on a null
        // lookup it copies the kept old value.
        theme.noticeInformationListTitleText = theme.introductionText
    }

}
