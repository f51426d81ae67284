/*
 * Turns NFC scanner screen events into analytics events and uses the router to leave the screen on
 * scan completion, manual entry or back navigation. Opening the screen is reported once, at
 * construction. The view model is built through the assisted factory with no arguments.
 */
package com.yandex.pay.base.presentation.features.nfc

import androidx.lifecycle.ViewModel
import com.yandex.pay.base.architecture.boilerplates.viewmodel.IViewModelFactory
import com.yandex.pay.base.metrica.events.EventNfcReaderFeature
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouter
import com.yandex.pay.core.network.metrica.Metrica
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

internal class NfcScannerViewModel @AssistedInject constructor(
    private val router: FullscreenRouter,
    private val metrica: Metrica,
) : ViewModel() {

    /**
     * This is null until the first state report, and only that first value is stored, so it
     * records whether the adapter was on when the screen opened.
     */
    var isEnabled: Boolean? = null

    init {
        metrica.send(EventNfcReaderFeature.NfcScannerOpened)
    }

    fun onScanComplete() {
        metrica.send(EventNfcReaderFeature.SuccessScan)
        router.goBack()
    }

    fun onEnterManuallyRequest() {
        metrica.send(EventNfcReaderFeature.CancelScanByButton)
        router.goBack()
    }

    fun onUpdateEnableState(isEnabled: Boolean) {
        // This fires only when the adapter was off at start and an update reports it on, for
        // example false followed by true sends NfcAdapterTurnOn.
        if (this.isEnabled == false && isEnabled) {
            metrica.send(EventNfcReaderFeature.NfcAdapterTurnOn)
        }

        // The first report, true or false, sends NfcAdapterEnabledAtStart once, and later reports
        // skip this branch.
        if (this.isEnabled == null) {
            this.isEnabled = isEnabled
            metrica.send(EventNfcReaderFeature.NfcAdapterEnabledAtStart(isEnabled))
        }
    }

    fun onBackPressed() {
        router.goBack()
        metrica.send(EventNfcReaderFeature.CancelScanByNavigation)
    }

    fun onScanInProgressState() {
        metrica.send(EventNfcReaderFeature.CardDetected)
    }

    fun onOpenNfcSettings() {
        metrica.send(EventNfcReaderFeature.LeaveToSettings)
    }

    @AssistedFactory
    internal interface Factory : IViewModelFactory.IEmptyArgsViewModelFactory<NfcScannerViewModel>
}
