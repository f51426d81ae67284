/*
 * Sets the theme's mandatory purpose title from a translation list for the constructor's language;
 * a null result from getTextValue keeps the title already set.
 */
package com.fenmelio.appconsentv3.ui

import com.fenmelio.appconsent.core.model.TranslatableText

internal class NoticeMandatoryPurposeTitleTextSetter(
    private val theme: AppConsentTheme,
    private val language: String
) : (List<TranslatableText>) -> Unit {

    override fun invoke(value: List<TranslatableText>) {
        theme.noticeMandatoryPurposeTitle =
            AppConsentTheme.getTextValue(value, language) ?: theme.noticeMandatoryPurposeTitle
    }

}
