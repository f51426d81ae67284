/*
 * Defines a closed set of analytics events for the payment flow, each implementing the Event
 * interface with a fixed event name, a human-readable description and a map of string parameters.
 * Parameterless events are singleton objects that share one instance. Events that carry values are
 * small classes that turn their constructor arguments into string entries of additionalParams when
 * they are built.
 */
package com.yandex.pay.base.metrica.events

import com.yandex.pay.core.network.metrica.Event

/**
 * Being sealed, every subtype is listed here, so a `when` over PayEvent can be exhaustive.
 * additionalParams defaults to an empty map, so objects that pass only name and description report
 * no parameters.
 */
sealed class PayEvent(
    override val name: String,
    override val additionalParams: Map<String, String> = emptyMap(),
    override val description: String,
) : Event {

    object CreatePaymentSession : PayEvent(
        name = "create_payment_session",
        description = "Платежная сессия создана",
    )

    object DeletePaymentSession : PayEvent(
        name = "remove_payment_session",
        description = "Платежная сессия удалена",
    )

    object StartPaymentForm : PayEvent(
        name = "start_payment_form",
        description = "Платежная форма открыта",
    )

    object ClosePaymentForm : PayEvent(
        name = "close_payment_form",
        description = "Платежная форма закрыта",
    )

    object PaySuccess : PayEvent(
        name = "pay_success",
        description = "Платеж прошел успешно",
    )

    object PayCancel : PayEvent(
        name = "pay_cancel",
        description = "Платеж отменен",
    )

    /**
     * A new instance is built per failure because the message varies. For example,
     * PayFailure("timeout") yields params {"error_message": "timeout"}.
     */
    class PayFailure(message: String): PayEvent(
        name = "pay_failure",
        additionalParams = mapOf("error_message" to message),
        description = "Платеж завершен с ошибкой",
    )

    object PayAuth : PayEvent(
        name = "pay_auth",
        description = "Требуется переавторизация",
    )

    /**
     * The time is kept as a private property and also copied into params as its decimal string, so
     * 1500L becomes {"time": "1500"}.
     */
    class ContractLaunchFromButton(
        private val time: Long
    ): PayEvent(
        name = "launch_contract_from_button",
        additionalParams = mapOf("time" to time.toString()),
        description = "Запуск контракта из кнопки",
    )

    object PaymentStart : PayEvent(
        name = "payment_start",
        description = "Клик по кнопке 'Оплатить' на внутренней форме оплаты",
    )

    object PaymentTransactionSuccessScreenShown : PayEvent(
        name = "payment_transaction_success_screen_shown",
        description = "Пользователь увидел экран успеха транзакции",
    )

    object PaymentTransactionFailureScreenShown : PayEvent(
        name = "payment_transaction_failure_screen_shown",
        description = "Пользователь увидел экран неуспеха транзакции",
    )

    object PaymentUnknownErrorScreenShown : PayEvent(
        name = "payment_transaction_failure_screen_shown",
        description = "Пользователь увидел экран неизвестной ошибки неуспешной транзакции",
    )

    object AuthorizationRequested : PayEvent(
        name = "authorization_requested",
        description = "Запрос авторизации",
    )

    object UserChangeAttempt : PayEvent(
        name = "user_change_attempt",
        description = "Переход на экран авторизации после тапа на аватар",
    )

    object AuthorizationHappenedGranted : PayEvent(
        name = "authorization_happened_granted",
        description = "Авторизация прошла успешно",
    )

    object AuthorizationHappenedCancelled : PayEvent(
        name = "authorization_happened_cancelled",
        description = "Авториазция отменена",
    )

    /**
     * Same encoding as ContractLaunchFromButton: one "time" key holding the Long's decimal string.
     */
    class PaymentScreenStartTime(time: Long) : PayEvent(
        name = "payment_screen_start_time",
        additionalParams = mapOf("time" to time.toString()),
        description = "Время загрузки экрана оплаты",
    )

    /**
     * Both durations go into one map under separate keys. For example, (300, 120) gives
     * {"portrait_time": "300", "landscape_time": "120"}.
     */
    class OrientationTimes(portraitTime: Long, landscapeTime: Long) : PayEvent(
        name = "screen_orientation_times",
        additionalParams = mapOf("portrait_time" to portraitTime.toString(), "landscape_time" to landscapeTime.toString()),
        description = "Время сессий в различных вариантах ориентации экрана",
    )

    /**
     * Carries no parameters, so the event name alone marks which flow was selected.
     */
    object AddCardAtStartSelectDefaultFlowExperiment : PayEvent(
        name = "add_card_at_start_select_default_flow",
        description = "Выбран стандартный флоу по эксперементу",
    )
}
