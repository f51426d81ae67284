/*
 * Sets the theme's noticeConsentableDetailLabel1 from translations in the constructor's language;
 * a null lookup result keeps the label already on the theme.
 */
package com.fenmelio.appconsentv3.ui

import com.fenmelio.appconsent.core.model.TranslatableText

internal class NoticeConsentableDetailLabel1TextSetter(
    private val theme: AppConsentTheme,
    private val language: String
) : (List<TranslatableText>) -> Unit {

    override fun invoke(value: List<TranslatableText>) {
        theme.noticeConsentableDetailLabel1 =
            AppConsentTheme.getTextValue(value, language) ?: theme.noticeConsentableDetailLabel1
    }

}
