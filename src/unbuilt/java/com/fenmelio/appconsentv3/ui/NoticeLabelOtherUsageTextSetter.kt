/*
 * Sets the theme's other-usage notice label from a translation list for the constructor's
 * language, falling back to the current label on a null lookup.
 */
package com.fenmelio.appconsentv3.ui

import com.fenmelio.appconsent.core.model.TranslatableText

internal class NoticeLabelOtherUsageTextSetter(
    private val theme: AppConsentTheme,
    private val language: String
) : (List<TranslatableText>) -> Unit {

    override fun invoke(value: List<TranslatableText>) {
        theme.noticeLabelOtherUsageText =
            AppConsentTheme.getTextValue(value, language) ?: theme.noticeLabelOtherUsageText
    }

}
