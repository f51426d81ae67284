/*
 * Defines the analytics events for the payment process, each nested subclass fixing its event name
 * and description and turning its typed constructor arguments into the string map that PayEvent
 * carries. Every subclass writes the flow under "payment_type" using PaymentType.flowName. All but
 * the started event also record a Long as "time_from_begin". Values are stored only as their
 * toString() form, so consumers read "true" or "1500" rather than typed values.
 */
package com.yandex.pay.base.metrica.events

/**
 * Open so the nested event classes can pass fixed names and prebuilt parameter maps straight
 * through to PayEvent's constructor.
 */
open class EventPaymentProcess(
    override val name: String,
    override val additionalParams: Map<String, String>,
    override val description: String
) : PayEvent(name, additionalParams, description) {

    /**
     * flowName is the exact string reported under "payment_type", so renaming a constant does not
     * change the analytics value but editing flowName does.
     */
    enum class PaymentType(val flowName: String) {
        URL_FLOW("url_flow"),
        CART_FLOW("cart_flow")
    }

    /**
     * The only event without a time, for example CART_FLOW with isSplit true gives
     * {"payment_type"="cart_flow", "is_split"="true"}.
     */
    class EventPaymentProcessStarted(
        private val paymentType: PaymentType,
        private val isSplit: Boolean
    ) : EventPaymentProcess(
        name = "payment_process_started",
        additionalParams = mapOf(
            "payment_type" to paymentType.flowName,
            "is_split" to isSplit.toString()
        ),
        description = "Начат процесс оплаты"
    )

    /**
     * The time is not converted, only stringified, so 1500 becomes "1500" and the unit is whatever
     * the caller passes.
     */
    class EventPaymentProcessChallenge(
        private val paymentType: PaymentType,
        private val time: Long
    ) : EventPaymentProcess(
        name = "payment_process_challenge",
        additionalParams = mapOf(
            "payment_type" to paymentType.flowName,
            "time_from_begin" to time.toString()
        ),
        description = "Начался челлендж пользователя"
    )

    class EventPaymentProcessFingerprinting(
        private val paymentType: PaymentType,
        private val time: Long
    ) : EventPaymentProcess(
        name = "payment_process_fingerprinting",
        additionalParams = mapOf(
            "payment_type" to paymentType.flowName,
            "time_from_begin" to time.toString()
        ),
        description = "Началась проверка отпечатка фингерпринтинг"
    )

    class EventPaymentProcessChallengeFinished(
        private val paymentType: PaymentType,
        private val time: Long
    ) : EventPaymentProcess(
        name = "payment_process_finished",
        additionalParams = mapOf(
            "payment_type" to paymentType.flowName,
            "time_from_begin" to time.toString()
        ),
        description = "Челлендж пользователя завершен"
    )

    class EventPaymentProcessFinishLoading(
        private val paymentType: PaymentType,
        private val time: Long
    ) : EventPaymentProcess(
        name = "payment_process_finish_loading",
        additionalParams = mapOf(
            "payment_type" to paymentType.flowName,
            "time_from_begin" to time.toString()
        ),
        description = "Завершаем процесс оплаты"
    )

    /**
     * isSuccess is a plain constructor parameter rather than a property, so it is only readable
     * through additionalParams as "true" or "false".
     */
    class EventPaymentProcessFinished(
        private val paymentType: PaymentType,
        private val time: Long,
        isSuccess: Boolean
    ) : EventPaymentProcess(
        name = "payment_process_finished",
        additionalParams = mapOf(
            "payment_type" to paymentType.flowName,
            "time_from_begin" to time.toString(),
            "is_success" to isSuccess.toString()
        ),
        description = "Процесс оплаты завершен"
    )
}
