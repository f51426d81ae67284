/*
 * Declares fixed events for result screens whose shown state does not match the transaction state.
 * Being sealed, the set of subclasses is closed to these two objects.
 */
package com.yandex.pay.base.metrica.events

/**
 * Parameter order differs from PayEvent's, but the call below passes them on in PayEvent's order.
 */
sealed class EventUnreachedState(
    override val name: String,
    override val description: String,
    override val additionalParams: Map<String, String> = emptyMap()
) : PayEvent(
    name,
    additionalParams,
    description
) {
    object PaymentResultFailWrongState : EventUnreachedState(
        name = "payment_result_fail_wrong_state",
        description = "Пользователь попал на экран ошибки оплаты, но состояние транзакции не является ошибкой"
    )

    object PaymentResultSuccessWrongState : EventUnreachedState(
        name = "payment_result_fail_success_state",
        description = "Пользователь попал на экран успешной оплаты, но состояние транзакции не является успешным"
    )
}
