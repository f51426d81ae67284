package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.reducer.action.AllowAll

import kotlinx.coroutines.flow.FlowCollector

/**
 * Internal use.
 *
 * Emits when flow is collected.
 */
internal class AcceptAllEmitter(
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
                // Read at collection time, not construction, so the excluded geolocation purposes
                // reflect the temporary state as it is then.
                val tempState = core.mStateDao.temporaryState
                AllowAll(core.tryToExtractPurposeGeolocFrom(tempState))
            } else AllowAll()
        )
}
