/*
 * Defines analytics events for the pay button: being shown, finishing personalization, being
 * clicked, and the result of waiting for payment data from the host app. Events with arguments are
 * classes that turn their inputs into string parameters, using each model's value property or
 * toString. Events without arguments are singletons. The nested events extend PayEvent directly
 * rather than EventPayButton, so the outer class only groups them by name.
 */
package com.yandex.pay.base.metrica.events

import com.yandex.pay.base.api.bolt.PaymentData
import com.yandex.pay.base.metrica.models.MetricaYPayButtonTheme
import com.yandex.pay.base.metrica.models.MetricaYPayButtonType
import com.yandex.pay.base.metrica.models.MetricaYandexPayButtonSizeRange

/**
 * Overrides name, additionalParams and description while also passing the same values to the
 * PayEvent constructor, so the override and the parent receive identical arguments.
 */
open class EventPayButton(
    override val name: String,
    override val additionalParams: Map<String, String>,
    override val description: String,
) : PayEvent(name, additionalParams, description) {

    class Shown(theme: MetricaYPayButtonTheme, size: MetricaYandexPayButtonSizeRange) : PayEvent(
        name = "pay_button_shown",
        additionalParams = mapOf(
            Pair("theme", theme.value),
            Pair("size", size.value)
        ),
        description = "Кнопка показана пользователю"
    )

    /**
     * cash_back_amount carries the number as text when it is present, for example 150 gives "150".
     * A null amount gives "no_cashback", so the parameter is never missing.
     */
    class PersonalizationFinished(
        theme: MetricaYPayButtonTheme,
        size: MetricaYandexPayButtonSizeRange,
        type: MetricaYPayButtonType,
        hasAvatar: Boolean,
        isCashBackShown: Boolean,
        cashBackAmount: Int?
    ) : PayEvent(
        name = "pay_button_personalization_finished",
        additionalParams = mapOf(
            Pair("theme", theme.value),
            Pair("size", size.value),
            Pair("type", type.value),
            Pair("has_avatar", hasAvatar.toString()),
            Pair("cash_back_shown", isCashBackShown.toString()),
            Pair("cash_back_amount", cashBackAmount?.toString() ?: "no_cashback"),
        ),
        description = "Кнопка завершила персонализацию"
    )

    object Click : PayEvent(
        name = "pay_button_click",
        description = "Клик по кнопке 'Yandex Pay'. Начато ожидание данных от хост-приложения"
    )

    object DataReceiving {
        /**
         * data_type reports only the simple name of the payload's runtime class, not its contents.
         * For a class without a simple name, toString on the null result gives "null". time is
         * sent as Long text in whatever unit the caller supplies.
         */
        class DataReceived(
            private val data: PaymentData,
            private val time: Long
        ) : PayEvent(
            name = "pay_data_received",
            additionalParams = mapOf(
                Pair("data_type", data::class.simpleName.toString()),
                Pair("time", time.toString())
            ),
            description = "Хост предоставил данные"
        )

        object DataReceiveTimeout : PayEvent(
            name = "pay_data_receive_error",
            description = "Таймаут на получение данных от хост-приложения"
        )

        /**
         * Kept separate from the timeout event so that data that never arrived can be told apart
         * from data that arrived and was rejected.
         */
        object DataValidationError : PayEvent(
            name = "pay_data_validation_error",
            description = "Данные хост-приложения не прошли валидацию"
        )
    }
}
