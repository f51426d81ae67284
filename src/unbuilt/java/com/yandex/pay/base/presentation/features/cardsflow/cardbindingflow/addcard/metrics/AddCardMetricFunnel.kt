/*
 * Turns the stream of card-binding states into add-card funnel events for Metrica, timing each
 * event from the first started state and dropping an event whose name matches the one sent before
 * it.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.metrics

import com.yandex.pay.base.core.models.cards.CardBindingState
import com.yandex.pay.base.metrica.events.EventAddCardProcess
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.network.models.time.TimeMark
import com.yandex.pay.core.network.utils.markNow

internal class AddCardMetricFunnel(
    private val metrica: Metrica,
) {

    @Volatile
    private var lastEvent: EventAddCardProcess? = null
    private var marker: TimeMark? = null

    fun send(addCardState: CardBindingState) {
        // The timer starts only once, on the first state other than NotStarted, and nothing is
        // sent until then.
        if (marker == null && lastEvent == null && addCardState != CardBindingState.NotStarted) {
            marker = markNow()
        }

        marker?.let { nonNullMarker ->
            val event = toMetric(addCardState, nonNullMarker)
            if (event != null) {
                // An event whose name equals the last sent one is dropped, so only changes in name
                // reach Metrica.
                if (lastEvent == null || lastEvent?.name != event.name) {
                    lastEvent = event
                    metrica.send(event)
                }
            }
        }
    }

    /**
     * Maps each state to its event, with elapsed time in milliseconds since the marker; NotStarted
     * yields no event.
     */
    private fun toMetric(state: CardBindingState, marker: TimeMark): EventAddCardProcess? = when (state) {
        is CardBindingState.Authorized,
        is CardBindingState.Success,
        -> {
            EventAddCardProcess.Finished(
                isSuccess = true,
                timeElapsed = marker.elapsedNow().inWholeMilliseconds
            )
        }

        is CardBindingState.Error -> {
            EventAddCardProcess.Finished(
                isSuccess = false,
                timeElapsed = marker.elapsedNow().inWholeMilliseconds
            )
        }

        CardBindingState.NotStarted -> null
        CardBindingState.Loading -> {
            EventAddCardProcess.Loading(timeElapsed = marker.elapsedNow().inWholeMilliseconds)
        }

        // Start carries no elapsed time, unlike the other events.
        CardBindingState.Initial -> EventAddCardProcess.Start
        is CardBindingState.ThreeDSChallenge -> {
            EventAddCardProcess.Challenge(timeElapsed = marker.elapsedNow().inWholeMilliseconds)
        }
    }
}
