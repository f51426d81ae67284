/*
 * Writes the given string into the theme's header illustration URL, replacing it with no check.
 */
package com.fenmelio.appconsentv3.ui

internal class IllustrationHeaderSetter(private val theme: AppConsentTheme) : (String) -> Unit {
    override fun invoke(value: String) {
        theme.illustrationHeaderImageUrl = value
    }
}
