/*
 * Writes the given string into the theme's success illustration URL, replacing it with no check.
 */
package com.fenmelio.appconsentv3.ui

internal class IllustrationSuccessSetter(private val theme: AppConsentTheme) : (String) -> Unit {
    override fun invoke(value: String) {
        theme.illustrationSuccessImageUrl = value
    }
}
