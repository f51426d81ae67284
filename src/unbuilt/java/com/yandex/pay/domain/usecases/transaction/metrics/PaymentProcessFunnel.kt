/*
 * Maps transaction states to payment-process metric events and sends them through Metrica, adding
 * the payment type and timing. Callers pass each state change to send, which converts it, skips it
 * if it equals the last sent event and sends only non-null results. Every elapsed time is measured
 * from one mark taken when the funnel is created.
 */
package com.yandex.pay.domain.usecases.transaction.metrics

import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.metrica.events.EventPaymentProcess
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.models.time.TimeMark
import com.yandex.pay.core.network.utils.markNow

/**
 * Используется для отправки метрики процесса оплаты по [TransactionState], остальные данные ([marker], [paymentType])
 * используются для дозаполнения нужных параметров
 *
 * @param metrica отправитель метрик
 * @param paymentType тип оплаты, для которого собирается воронка
 */
@Suppress("MemberVisibilityCanBePrivate")
internal class PaymentProcessFunnel(
    val metrica: Metrica,
    val paymentType: EventPaymentProcess.PaymentType,
    val isSplit: Boolean,
) {
    /**
     * This mark is never reset, so timeMs values keep growing from the funnel's creation.
     */
    private var marker: TimeMark = markNow()

    @Volatile
    private var lastEvent: EventPaymentProcess? = EventPaymentProcess.EventPaymentProcessStarted(
        paymentType = paymentType,
        isSplit = isSplit,
    )

    internal fun send(state: TransactionState) {
        val process = state.toMetric()
        // lastEvent starts as the same start event that Initial maps to, so a first Initial state
        // is skipped whenever these events compare equal.
        if (lastEvent == process) return

        // NotStarted maps to null, which passes the check above because lastEvent is never null,
        // and it is dropped here without updating lastEvent.
        if (process != null) {
            lastEvent = process
            metrica.send(process)
        }
    }

    private fun TransactionState.toMetric(): EventPaymentProcess? = when (this) {
        TransactionState.NotStarted -> null
        TransactionState.Initial -> EventPaymentProcess.EventPaymentProcessStarted(
            paymentType = paymentType,
            isSplit = isSplit,
        )

        is TransactionState.Error -> EventPaymentProcess.EventPaymentProcessFinished(
            paymentType = paymentType,
            timeMs = marker.elapsedNow().inWholeMilliseconds,
            isSuccessful = false,
        )

        is TransactionState.Fingerprinting -> EventPaymentProcess.EventPaymentProcessFingerprinting(
            paymentType = paymentType,
            timeMs = marker.elapsedNow().inWholeMilliseconds,
        )

        is TransactionState.Loading -> EventPaymentProcess.EventPaymentProcessFinishLoading(
            paymentType = paymentType,
            timeMs = marker.elapsedNow().inWholeMilliseconds,
        )

        // Authorized and Success both report a successful finish, while Error sends the same event
        // type with isSuccessful false.
        TransactionState.Authorized, is TransactionState.Success -> EventPaymentProcess.EventPaymentProcessFinished(
            paymentType = paymentType,
            timeMs = marker.elapsedNow().inWholeMilliseconds,
            isSuccessful = true,
        )

        is TransactionState.ThreeDSChallenge -> EventPaymentProcess.EventPaymentProcessChallenge(
            paymentType = paymentType,
            timeMs = marker.elapsedNow().inWholeMilliseconds,
        )
    }
}
