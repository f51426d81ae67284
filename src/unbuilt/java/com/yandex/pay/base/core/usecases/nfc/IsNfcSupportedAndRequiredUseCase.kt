/*
 * Decides whether the NFC reader feature should be offered: true only when the hardware supports
 * NFC and the NFC experiment reads ENABLED. Both checks run on every call, and both results go to
 * metrics before the combined answer returns.
 */
package com.yandex.pay.base.core.usecases.nfc

import com.yandex.pay.base.architecture.usecases.UseCase
import com.yandex.pay.base.core.contracts.INfcHardWareContract
import com.yandex.pay.base.core.models.experiments.NfcExperiment
import com.yandex.pay.base.core.usecases.experiments.GetNfcExperimentUseCase
import com.yandex.pay.base.metrica.events.EventNfcReaderFeature
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.utils.coroutines.CoroutineDispatchers

import javax.inject.Inject

class IsNfcSupportedAndRequiredUseCase @Inject constructor(
    dispatchers: CoroutineDispatchers,
    private val nfcHardWareContract: INfcHardWareContract,
    private val getNfcExperimentUseCase: GetNfcExperimentUseCase,
    private val mertica: Metrica
) : UseCase<Unit, Boolean>(dispatchers.mainImmediate) {
    override suspend fun run(params: Unit): Boolean {
        val isNfcSupported = nfcHardWareContract.isNfcSupported()
        // Any experiment value other than ENABLED counts as off; the Unit params are forwarded
        // unchanged.
        val isNfcExperimentEnabled = getNfcExperimentUseCase.execute(params) == NfcExperiment.ENABLED
        // Both events are sent even when the result is false, so metrics record each input
        // separately.
        mertica.send(EventNfcReaderFeature.NfcSupported(isNfcSupported))
        mertica.send(EventNfcReaderFeature.ExperimentEnabled(isNfcExperimentEnabled))
        return isNfcSupported && isNfcExperimentEnabled
    }
}
