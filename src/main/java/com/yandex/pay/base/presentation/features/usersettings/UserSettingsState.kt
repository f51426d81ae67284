package com.yandex.pay.base.presentation.features.usersettings

/** Экран с настройками аккаунта узера и контактов */
sealed interface UserSettingsState {

    /** Контент */
    data class UserSettingsList(val items: List<UserSettingsItem>) : UserSettingsState

    /** Лоадер */
    object Loading : UserSettingsState
}
