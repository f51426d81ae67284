package com.yandex.pay.base.presentation.features.usersettings

/**
 * Determines [SettingsText] text style.
 */
public enum class TextType {

    /**
     * Default style for both ResText and Text when none is given.
     */
    PRIMARY,

    SECONDARY,

    POSITIVE,

    NEGATIVE,
}
