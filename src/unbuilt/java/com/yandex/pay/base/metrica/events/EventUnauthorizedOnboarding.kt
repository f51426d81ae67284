/*
 * Declares the events for onboarding shown to a user who is not signed in, using fixed names and
 * no parameters.
 */
package com.yandex.pay.base.metrica.events

open class EventUnauthorizedOnboarding(
    override val name: String,
    override val additionalParams: Map<String, String> = emptyMap(),
    override val description: String
) : PayEvent(name, additionalParams, description) {

    /**
     * These objects extend PayEvent directly, not EventUnauthorizedOnboarding, so an "is
     * EventUnauthorizedOnboarding" check will not match them.
     */
    object Shown : PayEvent(
        name = "unauthorized_onboarding_shown",
        description = "Показали онбординг для неавторизованного пользователя"
    )

    object Cancelled : PayEvent(
        name = "unauthorized_onboarding_cancelled",
        description = "Пользователь смахнул онбординг"
    )

    object Success : PayEvent(
        name = "unauthorized_onboarding_success",
        description = "Пользователь нажал 'Войти и Оплатиить' на экране онбоардинга"
    )
}
