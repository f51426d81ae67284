/*
 * Models one settings text as a string resource, a literal string or Hidden. Each carries a
 * TextType that defaults to PRIMARY.
 */
package com.yandex.pay.base.presentation.features.usersettings

import androidx.annotation.StringRes

public sealed interface SettingsText {

    public val textType: TextType

    public data class ResText(
        @StringRes public val res: Int,
        public override val textType: TextType = TextType.PRIMARY,
    ) : SettingsText

    public data class Text(
        public val text: String,
        public override val textType: TextType = TextType.PRIMARY,
    ) : SettingsText

    /**
     * A singleton with no text, whose style is fixed at PRIMARY.
     */
    public object Hidden : SettingsText {
        public override val textType: TextType = TextType.PRIMARY
    }
}
