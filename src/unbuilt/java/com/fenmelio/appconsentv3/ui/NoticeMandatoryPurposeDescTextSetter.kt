/*
 * Sets the theme's mandatory purpose description from translations in the stored language; a null
 * result from getTextValue keeps the description already set.
 */
package com.fenmelio.appconsentv3.ui

import com.fenmelio.appconsent.core.model.TranslatableText

internal class NoticeMandatoryPurposeDescTextSetter(
    private val theme: AppConsentTheme,
    private val language: String
) : (List<TranslatableText>) -> Unit {

    override fun invoke(value: List<TranslatableText>) {
        theme.noticeMandatoryPurposeDesc =
            AppConsentTheme.getTextValue(value, language) ?: theme.noticeMandatoryPurposeDesc
    }

}
