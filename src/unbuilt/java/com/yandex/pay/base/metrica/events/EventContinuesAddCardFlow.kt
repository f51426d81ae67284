/*
 * Defines fixed analytics events for the flow that starts with adding a card and then continues to
 * payment. Each event is a PayEvent singleton with a prefixed name and a description, and none
 * passes extra parameters. Because the objects take no arguments and hold no state, one instance
 * is reused every time an event is reported. The events fall into three groups: how the flow was
 * chosen at start, the 3DS check while adding the card, and the payment screen with its own 3DS
 * check.
 */
package com.yandex.pay.base.metrica.events

internal object EventContinuesAddCardFlow {
    /**
     * Every name below starts with this tag. Changing it renames all reported events, so
     * ExperimentEnable would no longer be "continue_add_card_screen_select_flow".
     */
    private const val EVENT_TAG = "continue_add_card_screen"

    object ExperimentEnable : PayEvent(
        name = "${EVENT_TAG}_select_flow",
        description = "Выбран длинный путь по эксперементу"
    )

    /**
     * Per its description, this marks the case where the experiment picked the long path but the
     * standard payment screen was shown because the user already has a card.
     */
    object SelectDefaultFlowByDataAvailable : PayEvent(
        name = "${EVENT_TAG}_select_default_flow_by_reach_data",
        description = "Длинный путь - выбран стандартный экран оплаты," +
                " так как у пользователя есть карта"
    )

    object AddCardScreenShown : PayEvent(
        name = "${EVENT_TAG}_at_start_shown",
        description = "Длинный путь - На старте выбран путь с добавлением карты и" +
                " оплатой одной кнопкой"
    )

    /**
     * This is the same start-of-flow choice as AddCardScreenShown, but it returns to the main
     * screen after adding a card because there is no contact.
     */
    object AddCardScreenWithoutContactShown : PayEvent(
        name = "${EVENT_TAG}_without_contact_at_start_shown",
        description = "Длинный путь - На старте выбран путь с добавлением карты" +
                " и возвращением на главный экран (так как нет контакта)"
    )

    /**
     * This event and the three that follow cover 3DS while adding the card. The Payment3ds group
     * further down covers 3DS during payment, so the two groups must stay apart in reports.
     */
    object ShowCard3Ds : PayEvent(
        name = "${EVENT_TAG}_card_3ds_shown",
        description = "Длинный путь с добавления карты на старте," +
                " показ 3ds при добавлении карты"
    )

    object SuccessCard3Ds : PayEvent(
        name = "${EVENT_TAG}_card_success_3ds",
        description = "Длинный путь с добавления карты на старте," +
                " успех 3ds при добавлении карты"
    )

    object ErrorCard3ds : PayEvent(
        name = "${EVENT_TAG}_card_error_3ds",
        description = "Длинный путь с добавления карты на старте," +
                " ошибка 3ds при добавлении карты"
    )

    /**
     * Cancel means leaving the 3DS screen by back navigation. That is a different outcome from
     * ErrorCard3ds.
     */
    object Cancel3ds : PayEvent(
        name = "${EVENT_TAG}_cancel_3ds",
        description = "Длинный путь с добавления карты на старте," +
                " отмена 3ds при добавлении карты (навигация назад)"
    )

    object PaymentShown : PayEvent(
        name = "${EVENT_TAG}_payment_shown",
        description = "Длинный путь с добавления карты на старте," +
                " показ экрана оплаты с одной кнопкой"
    )

    object Payment3ds : PayEvent(
        name = "${EVENT_TAG}_payment_3ds_shown",
        description = "Длинный путь с добавления карты на старте, показ 3ds оплаты"
    )

    object Payment3dsSuccess : PayEvent(
        name = "${EVENT_TAG}_payment_3ds_success",
        description = "Длинный путь с добавления карты на старте, успех 3ds оплаты"
    )

    object Payment3dsError : PayEvent(
        name = "${EVENT_TAG}_payment_3ds_error",
        description = "Длинный путь с добавления карты на старте," +
                " ошибка 3ds оплаты"
    )

    object Payment3dsCancel : PayEvent(
        name = "${EVENT_TAG}_payment_3ds_cancel",
        description = "Длинный путь с добавления карты на старте," +
                " отмена 3ds при оплате (навигация назад)"
    )
}
