/*
 * Defines a settings list row with an item id and a title. Its subtitle and third title stay
 * Hidden unless given.
 */
package com.yandex.pay.base.presentation.features.usersettings

public sealed interface UserSettingsItem {

    public data class ListItem(
        public val itemId: String,
        public val title: SettingsText,
        public val subtitle: SettingsText = SettingsText.Hidden,
        public val thirdTitle: SettingsText = SettingsText.Hidden,
    ) : UserSettingsItem
}
