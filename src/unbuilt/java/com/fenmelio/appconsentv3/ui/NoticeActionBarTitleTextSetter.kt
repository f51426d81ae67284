/*
 * Sets the theme's notice action bar title from a translation list for the stored language,
 * leaving the existing title when getTextValue returns null.
 */
package com.fenmelio.appconsentv3.ui

import com.fenmelio.appconsent.core.model.TranslatableText

internal class NoticeActionBarTitleTextSetter(
    private val theme: AppConsentTheme,
    private val language: String
) : (List<TranslatableText>) -> Unit {

    override fun invoke(value: List<TranslatableText>) {
        theme.noticeActionBarTitle =
            AppConsentTheme.getTextValue(value, language) ?: theme.noticeActionBarTitle
    }

}
