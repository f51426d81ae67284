/*
 * Writes the given string into the theme's footer illustration URL, replacing it with no check.
 */
package com.fenmelio.appconsentv3.ui

internal class IllustrationFooterSetter(private val theme: AppConsentTheme) : (String) -> Unit {

    override fun invoke(value: String) {
        theme.illustrationFooterImageUrl = value
    }
}
