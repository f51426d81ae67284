/*
 * Sets the theme's data-collection notice label from translations in the stored language, falling
 * back to the current label when getTextValue returns null.
 */
package com.fenmelio.appconsentv3.ui

import com.fenmelio.appconsent.core.model.TranslatableText

internal class NoticeLabelDataCollectionTextSetter(
    private val theme: AppConsentTheme,
    private val language: String
) : (List<TranslatableText>) -> Unit {

    override fun invoke(value: List<TranslatableText>) {
        theme.noticeLabelDataCollectionText =
            AppConsentTheme.getTextValue(value, language) ?: theme.noticeLabelDataCollectionText
    }

}
