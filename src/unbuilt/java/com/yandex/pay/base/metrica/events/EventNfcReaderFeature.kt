/*
 * Declares analytics events for scanning a card over NFC, all named under one shared prefix. Three
 * are classes that take a Boolean and report it as a "true" or "false" string parameter, so a new
 * instance is built for each report. The rest are parameterless singletons. Together they trace
 * device support, the experiment switch, opening the scanner, adapter state, card detection, and
 * how a scan ends.
 */
package com.yandex.pay.base.metrica.events

internal object EventNfcReaderFeature {
    /**
     * Prepended to every event name here. For example, SuccessScan is reported as
     * "nfc_reader_feature_success_scan".
     */
    private const val EVENT_TAG = "nfc_reader_feature"

    /**
     * Boolean.toString gives only "true" or "false", so is_supported always carries one of those
     * two strings.
     */
    class NfcSupported(
        isSupported: Boolean
    ) : PayEvent(
        name = "${EVENT_TAG}_is_supported",
        additionalParams = mapOf(Pair("is_supported", isSupported.toString())),
        description = "Присутствие Nfc модуля на девайсе"
    )

    class ExperimentEnabled(
        isEnabled: Boolean
    ) : PayEvent(
        name = "${EVENT_TAG}_experiment_enabled",
        additionalParams = mapOf(Pair("is_enabled", isEnabled.toString())),
        description = "Nfc эксперимент включен/выключен"
    )

    object NfcScannerOpened : PayEvent(
        name = "${EVENT_TAG}_nfc_scanner_opened",
        description = "Открыт экран Nfc"
    )

    /**
     * Records the adapter state on entering the scan screen. NfcAdapterTurnOn is a separate event
     * with no parameter for the adapter being switched on.
     */
    class NfcAdapterEnabledAtStart(
        isEnabled: Boolean
    ) : PayEvent(
        name = "${EVENT_TAG}_nfc_adapter_enabled_at_start",
        additionalParams = mapOf(Pair("is_enabled", isEnabled.toString())),
        description = "Nfc adapter включен при входе на экран сканирования"
    )

    object NfcAdapterTurnOn : PayEvent(
        name = "${EVENT_TAG}_nfc_adapter_turn_on",
        description = "Nfc adapter включен"
    )

    object LeaveToSettings : PayEvent(
        name = "${EVENT_TAG}_leave_to_settings",
        description = "пользователь открыл настройки для включения Nfc"
    )

    object CardDetected : PayEvent(
        name = "${EVENT_TAG}_card_detected",
        description = "Пользователь поднес карту"
    )

    object SuccessScan : PayEvent(
        name = "${EVENT_TAG}_success_scan",
        description = "Успешное распознавание"
    )

    /**
     * The two cancel events separate leaving by back navigation from leaving through the
     * manual-entry button.
     */
    object CancelScanByNavigation : PayEvent(
        name = "${EVENT_TAG}_cancel_scan_by_navigation",
        description = "Процесс сканирования прерван переходом назад"
    )

    object CancelScanByButton : PayEvent(
        name = "${EVENT_TAG}_cancel_scan_by_button",
        description = "Процесс сканирования прерван переходом через кнопку - 'Ввести вручную'"
    )
}
