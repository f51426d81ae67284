/*
 * Sets the theme's mandatory feature title from a translation list for the constructor's language;
 * when getTextValue returns null, the existing title is kept.
 */
package com.fenmelio.appconsentv3.ui

import com.fenmelio.appconsent.core.model.TranslatableText

internal class NoticeMandatoryFeatureTitleTextSetter(
    private val theme: AppConsentTheme,
    private val language: String
) : (List<TranslatableText>) -> Unit {

    override fun invoke(value: List<TranslatableText>) {
        theme.noticeMandatoryFeatureTitle =
            AppConsentTheme.getTextValue(value, language) ?: theme.noticeMandatoryFeatureTitle
    }

}
