/*
 * Defines cart screen open and close analytics events. Both are parameterless singleton objects
 * that rely on the empty default for additionalParams.
 */
package com.yandex.pay.base.metrica.events

open class EventCart(
    override val name: String,
    override val additionalParams: Map<String, String> = emptyMap(),
    override val description: String
) : PayEvent(name, additionalParams, description) {

    object ShowScreen : EventCart(
        name = "cart_show_screen",
        description = "Пользователь открыл экран корзины",
    )

    object CloseScreen : EventCart(
        name = "cart_close_screen",
        description = "Пользователь закрыл экран корзины",
    )
}
