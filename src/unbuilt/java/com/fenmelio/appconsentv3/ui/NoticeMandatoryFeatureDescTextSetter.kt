/*
 * Sets the theme's mandatory feature description from translations in the stored language; when
 * getTextValue returns null, the existing description is kept.
 */
package com.fenmelio.appconsentv3.ui

import com.fenmelio.appconsent.core.model.TranslatableText

internal class NoticeMandatoryFeatureDescTextSetter(
    private val theme: AppConsentTheme,
    private val language: String
) : (List<TranslatableText>) -> Unit {

    override fun invoke(value: List<TranslatableText>) {
        theme.noticeMandatoryFeatureDesc =
            AppConsentTheme.getTextValue(value, language) ?: theme.noticeMandatoryFeatureDesc
    }

}
