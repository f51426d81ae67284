/*
 * Defines analytics events for the add-card flow: start, challenge, loading and finished. Each
 * subtype fixes its event name and description and passes them, with its parameters, to PayEvent.
 * Each stage after the start records the elapsed time as a time_from_begin string, so 1500 becomes
 * "1500".
 */
package com.yandex.pay.base.metrica.events

open class EventAddCardProcess(
    override val name: String,
    override val additionalParams: Map<String, String> = emptyMap(),
    override val description: String
) : PayEvent(name, additionalParams, description) {

    object Start : EventAddCardProcess(
        name = "add_card_start",
        additionalParams = emptyMap(),
        description = "Начинаем добавление карты",
    )

    class Challenge(timeMillis: Long) : EventAddCardProcess(
        name = "add_card_challenge",
        additionalParams = mapOf("time_from_begin" to timeMillis.toString()),
        description = "Начинаем челлендж пользователя при добавлении карты",
    )

    /**
     * Marks the stage after the 3-D Secure success or failure arrives, while the flow waits for
     * polling to update the status.
     */
    class Loading(timeMillis: Long) : EventAddCardProcess(
        name = "add_card_loading",
        additionalParams = mapOf("time_from_begin" to timeMillis.toString()),
        description = "Получили success/fail по 3дс и ждем обновления статуса от поллинга",
    )

    /**
     * Being a data class, two Finished events with the same outcome and time compare equal.
     * isSuccess and timeMillis also stay readable as properties, unlike the constructor arguments
     * of Challenge and Loading.
     */
    data class Finished(
        val isSuccess: Boolean,
        val timeMillis: Long
    ) : EventAddCardProcess(
        name = "add_card_finished",
        additionalParams = mapOf(
            "is_success" to isSuccess.toString(),
            "time_from_begin" to timeMillis.toString(),
        ),
        description = "Завершаем добавление карты",
    )
}
