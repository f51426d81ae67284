package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.reducer.action.AllowAll

import kotlinx.coroutines.flow.FlowCollector

/**
 * Internal use.
 *
 * Emits when flow is collected.
 */
internal class AcceptAllAndQuitEmitter(
    private val excludeGeoloc: Boolean,
    private val core: AbstractCore
) {
    /**
     * Emits the accept all action, excluding the geolocation purposes when requested.
     *
     * @param collector In this case, flow after intent
     */
    suspend operator fun invoke(collector: FlowCollector<AllowAll>) =
        collector.emit(
            if (excludeGeoloc) {
                // As in the accept all emitter, the temporary state is read on collection and its
                // geolocation purposes are passed to AllowAll.
                val tempState = core.mStateDao.temporaryState
                AllowAll(core.tryToExtractPurposeGeolocFrom(tempState))
            } else AllowAll()
        )
}
