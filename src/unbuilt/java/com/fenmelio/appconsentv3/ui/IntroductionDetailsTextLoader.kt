/*
 * Callback that assigns the lookup for the stored language directly to the theme's introduction
 * details text. A null result overwrites whatever was there before.
 */
package com.fenmelio.appconsentv3.ui

import com.fenmelio.appconsent.core.model.TranslatableText

class IntroductionDetailsTextLoader(private val theme: AppConsentTheme, private val language : String) : Function1<List<TranslatableText>, Unit> {

    override fun invoke(translatableTexts: List<TranslatableText>) {
        theme.introductionDetailsText = AppConsentTheme.getTextValue(translatableTexts, language)
    }
}
