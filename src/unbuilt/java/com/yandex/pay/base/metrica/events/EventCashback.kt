/*
 * Defines cashback screen show and close events as parameterless singletons with fixed names and
 * descriptions.
 */
package com.yandex.pay.base.metrica.events

/**
 * The open base class passes its name, parameters and description through to PayEvent unchanged.
 */
open class EventCashback(
    override val name: String,
    override val additionalParams: Map<String, String> = emptyMap(),
    override val description: String
) : PayEvent(name, additionalParams, description) {

    object ShowScreen : EventCart(
        name = "casdhback_show_screen",
        description = "Пользователь открыл экран корзины",
    )

    object CloseScreen : EventCart(
        name = "cashback_close_screen",
        description = "Пользователь закрыл экран корзины",
    )
}
