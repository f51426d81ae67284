package com.yandex.pay.base.metrica.events

open class EventUserSettings(
    override val name: String,
    override val additionalParams: Map<String, String> = emptyMap(),
    override val description: String
) : PayEvent(name, additionalParams, description) {

    /**
     * These objects extend EventUserSettings, so a type check against
     * EventUserSettings will match them.
     */
    object ShowScreen : EventUserSettings(
        name = "user_settings_show_screen",
        description = "Пользователь открыл экран настроек"
    )

    object CloseScreen : EventUserSettings(
        name = "user_settings_close_screen",
        description = "Пользователь закрыл экран настроек"
    )
}
