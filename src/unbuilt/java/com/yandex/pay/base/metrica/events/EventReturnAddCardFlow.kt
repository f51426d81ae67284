/*
 * Groups the analytics events for the flow that starts by adding a card and then returns to the
 * main screen. Each event is a singleton PayEvent whose name is built from one shared prefix. None
 * of them pass additionalParams, so they rely on PayEvent's default for that argument and carry no
 * per-call data.
 */
package com.yandex.pay.base.metrica.events

internal object EventReturnAddCardFlow {
    /**
     * Prefix for every event name in this object, so Show3Ds is reported as
     * "return_add_card_screen_3ds_shown".
     */
    private const val EVENT_TAG = "return_add_card_screen"

    object ExperimentEnable : PayEvent(
        name = "${EVENT_TAG}_select_flow",
        description = "Выбран короткий путь по эксперементу"
    )

    object SelectDefaultFlowByDataAvailable : PayEvent(
        name = "${EVENT_TAG}_select_default_flow_by_reach_data",
        description = "Короткий путь - выбран стандартный экран оплаты, " +
                "так как у пользователя есть карта"
    )

    object AddCardScreenShown : PayEvent(
        name = "${EVENT_TAG}_at_start_shown",
        description = "Короткий путь - На старте выбран путь с добавлением карты и возвращением на " +
                "главный экран"
    )

    /**
     * Unlike the 3ds events, the name has the suffix "loading_after_3ds", giving
     * "return_add_card_screen_loading_after_3ds".
     */
    object Loading : PayEvent(
        name = "${EVENT_TAG}_loading_after_3ds",
        description = "Короткий путь - показываем экран загрузки после 3дса"
    )

    object Show3Ds : PayEvent(
        name = "${EVENT_TAG}_3ds_shown",
        description = "Короткий путь с добавления карты на старте, показ 3ds"
    )

    object Success3Ds : PayEvent(
        name = "${EVENT_TAG}_success_3ds",
        description = "Короткий путь с добавления карты на старте, успех 3ds"
    )

    object Error3ds : PayEvent(
        name = "${EVENT_TAG}_error_3ds",
        description = "Короткий путь с добавления карты на старте, ошибка 3ds"
    )

    object Cancel3ds : PayEvent(
        name = "${EVENT_TAG}_cancel_3ds",
        description = "Короткий путь с добавления карты на старте, отмена 3ds (навигация назад)"
    )
}
